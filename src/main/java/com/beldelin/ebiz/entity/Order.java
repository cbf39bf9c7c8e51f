/*
 * Holds order data: address and contact IDs, total amount, delivery cost, a time string, comments,
 * a shipment term, coupon ID text and a list of AffirmOrder entries kept in the field body.
 * getList and setList are the only accessors for that list, and toString prints every field
 * including the list.
 */
package com.beldelin.ebiz.entity;

import java.util.List;

public class Order
{
    private int addressID;
    private int contactID;
    /**
     * 订单总金额
     */
    private String amount;
    /**
     * Stored as plain text like the amount fields; no format is enforced here, so callers must
     * convert before any arithmetic.
     */
    private String toTime;
    /**
     * 运费
     */
    private String deliveryCostAmt;
    /**
     * 备注
     */
    private String comments;
    private int shipmentTerm;
    /**
     * A single string rather than a list; how coupon IDs are joined inside it is not set by this
     * class.
     */
    private String couponIDArray;
    public String getComments() {
        return comments;
    }
    public void setComments(String comments) {
        this.comments = comments;
    }
    public int getShipmentTerm() {
        return shipmentTerm;
    }
    public void setShipmentTerm(int shipmentTerm) {
        this.shipmentTerm = shipmentTerm;
    }
    public String getCouponIDArray() {
        return couponIDArray;
    }
    public void setCouponIDArray(String couponIDArray) {
        this.couponIDArray = couponIDArray;
    }
    public String getDeliveryCostAmt() {
        return deliveryCostAmt;
    }
    public void setDeliveryCostAmt(String deliveryCostAmt) {
        this.deliveryCostAmt = deliveryCostAmt;
    }
    /**
     * Reads the field body, declared below; the list is returned by reference, not copied.
     */
    public List<AffirmOrder> getList() {
        return body;
    }
    public void setList(List<AffirmOrder> body) {
        this.body = body;
    }
    /**
     * 存放商品实体类集合
     */
    private List<AffirmOrder> body;
    public int getAddressID()
    {
        return addressID;
    }
    public void setAddressID(int addressID)
    {
        this.addressID = addressID;
    }
    public int getContactID()
    {
        return contactID;
    }
    public void setContactID(int contactID)
    {
        this.contactID = contactID;
    }
    public String getAmount()
    {
        return amount;
    }
    public void setAmount(String amount)
    {
        this.amount = amount;
    }
    public String getToTime()
    {
        return toTime;
    }
    public void setToTime(String toTime)
    {
        this.toTime = toTime;
    }
    /**
     * The list is appended through its own toString, so each AffirmOrder entry prints in its own
     * format.
     */
    @Override
    public String toString() {
        return "Order{" +
                "addressID=" + addressID +
                ", contactID=" + contactID +
                ", amount='" + amount + '\'' +
                ", toTime='" + toTime + '\'' +
                ", deliveryCostAmt='" + deliveryCostAmt + '\'' +
                ", comments='" + comments + '\'' +
                ", shipmentTerm=" + shipmentTerm +
                ", couponIDArrayl='" + couponIDArray + '\'' +
                ", body=" + body +
                '}';
    }
}
