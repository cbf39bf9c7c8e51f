/*
 * Mutable holder for a new delivery address: the recipient, the recipient's phone, an address
 * label and two address lines. Each has a getter and setter and no checks. Unlike UpdateAddress1,
 * which has only setters, every field here can be read back.
 */
package com.beldelin.ebiz.entity;

/**
 * 新增收货地址时用户输入的信息
 */
public class RestaurantAdd {

    private String recipient;
    private String recipentPhone;
    private String addressName;
    private String addressLine1;
    private String addressLine2;

    public String getRecipient() {
        return recipient;
    }

    public void setRecipient(String recipient) {
        this.recipient = recipient;
    }

    public String getRecipentPhone() {
        return recipentPhone;
    }

    public void setRecipentPhone(String recipentPhone) {
        this.recipentPhone = recipentPhone;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    /**
     * Each getter returns whatever was last set, or null if its setter was never called.
     */
    public String getAddressLine2() {
        return addressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }
}
