/*
 * Holds one address record with contact name, mobile, address lines, delivery cost fields and an
 * id, exposed through plain getters and setters with no checks or derived values.
 */
package com.beldelin.ebiz.entity;

public class AddressDefut {

    private String AddressName;
    private String AddressLine2;
    private String AddressLine1;
    private String DeliveryCostTemplate;
    /**
     * IsPrimary is a String, not a boolean, so callers have to compare its text.
     */
    private String IsPrimary;
    /**
     * DeliveryCostAmt is kept as a String, so any sum that uses it has to parse it first.
     */
    private String DeliveryCostAmt;
    /**
     * AddressID is the only int field and reads 0 until set; every String field reads null until
     * set.
     */
    private int AddressID;
    private String ContactName;
    private String Mobile;

    public String getAddressName() {
        return AddressName;
    }

    public void setAddressName(String AddressName) {
        this.AddressName = AddressName;
    }

    public String getAddressLine2() {
        return AddressLine2;
    }

    public void setAddressLine2(String AddressLine2) {
        this.AddressLine2 = AddressLine2;
    }

    public String getAddressLine1() {
        return AddressLine1;
    }

    public void setAddressLine1(String AddressLine1) {
        this.AddressLine1 = AddressLine1;
    }

    public String getDeliveryCostTemplate() {
        return DeliveryCostTemplate;
    }

    public void setDeliveryCostTemplate(String DeliveryCostTemplate) {
        this.DeliveryCostTemplate = DeliveryCostTemplate;
    }

    public String getIsPrimary() {
        return IsPrimary;
    }

    public void setIsPrimary(String IsPrimary) {
        this.IsPrimary = IsPrimary;
    }

    public String getDeliveryCostAmt() {
        return DeliveryCostAmt;
    }

    public void setDeliveryCostAmt(String DeliveryCostAmt) {
        this.DeliveryCostAmt = DeliveryCostAmt;
    }

    public int getAddressID() {
        return AddressID;
    }

    public void setAddressID(int AddressID) {
        this.AddressID = AddressID;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String ContactName) {
        this.ContactName = ContactName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }
}
