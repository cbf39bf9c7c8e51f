/*
 * Holds one order as listed in an order query: IDs, order code, request and created date strings,
 * total and delivery amounts, status, payment codes and name, review and parent order IDs, and its
 * list of OrderDetail lines. It implements Serializable, and toString prints every field including
 * the detail list. Accessors only store and return values.
 */
package com.beldelin.ebiz.entity;

import java.io.Serializable;
import java.util.List;

public class OrderQuery implements Serializable {

    /**
     * id : 2761
     * isNewRecord : false
     * orderCode : SO1605050140250
     * totalAmount : 58.05
     * status : 04
     * orderID : 83835
     * deliveryCostAmt : 0
     * paymentMethodCode : 412
     * dicName : 送货到家，货到付款
     * paymenTypeCode : 193234
     * crmOrderReviewID : 0
     * parentOrderID : 0
     */

    private int id;
    /**
     * Accessors for this boolean are named isNewRecord and setNewRecord, not isIsNewRecord and
     * setIsNewRecord as in OrderDetails and OrderService.
     */
    private boolean isNewRecord;
    private String orderCode;
    private String requestDate;
    /**
     * Amounts are doubles; the sample 58.05 has no exact binary form, so sums of amounts can show
     * tiny rounding errors.
     */
    private double totalAmount;
    /**
     * An int, so a status written with a leading zero such as the sample 04 is held as 4 and
     * prints as 4.
     */
    private int status;
    private int orderID;
    private String createdDate;
    private double deliveryCostAmt;
    /**
     * This zero initialiser, like those on crmOrderReviewID and parentOrderID below, equals the
     * int default, so an unset code and a code of 0 look alike.
     */
    private int paymentMethodCode=0;
    private String dicName;
    private int paymenTypeCode;
    private int crmOrderReviewID=0;
    private int parentOrderID=0;
    /**
     * Null until setOrderDetail runs; the getter returns the stored reference, not a copy.
     */
    private List<OrderDetail> orderDetail;

    @Override
    public String toString() {
        return "OrderQuery{" +
                "id=" + id +
                ", isNewRecord=" + isNewRecord +
                ", orderCode='" + orderCode + '\'' +
                ", requestDate='" + requestDate + '\'' +
                ", totalAmount=" + totalAmount +
                ", status=" + status +
                ", orderID=" + orderID +
                ", createdDate='" + createdDate + '\'' +
                ", deliveryCostAmt=" + deliveryCostAmt +
                ", paymentMethodCode=" + paymentMethodCode +
                ", dicName='" + dicName + '\'' +
                ", paymenTypeCode=" + paymenTypeCode +
                ", crmOrderReviewID=" + crmOrderReviewID +
                ", parentOrderID=" + parentOrderID +
                ", orderDetail=" + orderDetail +
                '}';
    }

    public int getOrderID() {
        return orderID;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public int getParentOrderID() {
        return parentOrderID;
    }

    public void setParentOrderID(int parentOrderID) {
        this.parentOrderID = parentOrderID;
    }

    public List<OrderDetail> getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(List<OrderDetail> orderDetail) {
        this.orderDetail = orderDetail;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public void setRequestDate(String requestDate) {
        this.requestDate = requestDate;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Stored as given; no check rejects negative amounts.
     */
    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Stores any int; no status range is enforced.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public double getDeliveryCostAmt() {
        return deliveryCostAmt;
    }

    public void setDeliveryCostAmt(double deliveryCostAmt) {
        this.deliveryCostAmt = deliveryCostAmt;
    }

    public int getPaymentMethodCode() {
        return paymentMethodCode;
    }

    /**
     * No check links this code to dicName; the two are set independently.
     */
    public void setPaymentMethodCode(int paymentMethodCode) {
        this.paymentMethodCode = paymentMethodCode;
    }

    public String getDicName() {
        return dicName;
    }

    public void setDicName(String dicName) {
        this.dicName = dicName;
    }

    public int getPaymenTypeCode() {
        return paymenTypeCode;
    }

    /**
     * paymenTypeCode and paymentMethodCode are separate ints; the sample shows different values
     * for them, 193234 and 412.
     */
    public void setPaymenTypeCode(int paymenTypeCode) {
        this.paymenTypeCode = paymenTypeCode;
    }

    public int getCrmOrderReviewID() {
        return crmOrderReviewID;
    }

    public void setCrmOrderReviewID(int crmOrderReviewID) {
        this.crmOrderReviewID = crmOrderReviewID;
    }

}
