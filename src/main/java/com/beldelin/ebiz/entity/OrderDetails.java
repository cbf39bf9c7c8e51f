/*
 * Bundles two lists for an order: tpmID entries of code strings, a partner name and a freight
 * amount, and history entries of an event, a status and a time string. The outer class and both
 * nested classes implement Serializable, so an instance can be written by Java serialization as
 * long as the list objects given to the setters are serializable too. Setters store the given
 * lists without copying.
 */
package com.beldelin.ebiz.entity;

import java.io.Serializable;
import java.util.List;

public class OrderDetails implements Serializable {

    private List<TpmIDBean> tpmID;
    private List<HistoryBean> history;

    /**
     * The output begins with DataBean, not the class name, followed by each list's own toString.
     */
    @Override
    public String toString() {
        return "DataBean{" +
                "tpmID=" + tpmID +
                ", history=" + history +
                '}';
    }

    public List<TpmIDBean> getTpmID() {
        return tpmID;
    }

    /**
     * Stores the given list reference; later changes by the caller show through getTpmID.
     */
    public void setTpmID(List<TpmIDBean> tpmID) {
        this.tpmID = tpmID;
    }

    public List<HistoryBean> getHistory() {
        return history;
    }

    public void setHistory(List<HistoryBean> history) {
        this.history = history;
    }

    /**
     * Static nested, so entries can exist without an OrderDetails instance; none of these classes
     * declares a serialVersionUID, so the JVM derives one from the class shape and changing fields
     * changes it.
     */
    public static class TpmIDBean implements Serializable {

        private String SdDnCode;
        private String DnCode;
        private String SdOrderCode;
        private String DnPartnerName;
        /**
         * Freight is a double, yet toString wraps it in quotes, e.g. Freight='12.5'.
         */
        private double Freight;

        @Override
        public String toString() {
            return "TpmIDBean{" +
                    "SdDnCode='" + SdDnCode + '\'' +
                    ", DnCode='" + DnCode + '\'' +
                    ", SdOrderCode='" + SdOrderCode + '\'' +
                    ", DnPartnerName='" + DnPartnerName + '\'' +
                    ", Freight='" + Freight + '\'' +
                    '}';
        }

        public double getFreight() {
            return Freight;
        }

        /**
         * Parameter names differ from the capitalised fields only in case, so plain assignment
         * reaches the field.
         */
        public void setFreight(double freight) {
            Freight = freight;
        }

        public String getDnPartnerName() {
            return DnPartnerName;
        }

        public void setDnPartnerName(String dnPartnerName) {
            DnPartnerName = dnPartnerName;
        }

        public String getSdDnCode() {
            return SdDnCode;
        }

        public void setSdDnCode(String sdDnCode) {
            SdDnCode = sdDnCode;
        }

        public String getDnCode() {
            return DnCode;
        }

        public void setDnCode(String dnCode) {
            DnCode = dnCode;
        }

        public String getSdOrderCode() {
            return SdOrderCode;
        }

        public void setSdOrderCode(String sdOrderCode) {
            SdOrderCode = sdOrderCode;
        }
    }

    public static class HistoryBean implements Serializable {
        /**
         * id : 16
         * isNewRecord : false
         * orderID : 2389
         * orderCode : YMC1603120136379
         * event : 受理订单和分配配送中心
         * orderStatus : 1
         */

        private int id;
        /**
         * Defaults to false; the getter is isIsNewRecord and the setter setIsNewRecord, names that
         * any reflective access must match.
         */
        private boolean isNewRecord;
        private int orderID;
        private String orderCode;
        private String event;
        /**
         * Status is an int with no range check; the sample shows 1.
         */
        private int orderStatus;
        /**
         * The time is kept as text and is not parsed here.
         */
        private String orderHistoryTime;

        @Override
        public String toString() {
            return "HistoryBean{" +
                    "id=" + id +
                    ", isNewRecord=" + isNewRecord +
                    ", orderID=" + orderID +
                    ", orderCode='" + orderCode + '\'' +
                    ", event='" + event + '\'' +
                    ", orderStatus=" + orderStatus +
                    ", orderHistoryTime='" + orderHistoryTime + '\'' +
                    '}';
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public int getOrderID() {
            return orderID;
        }

        public void setOrderID(int orderID) {
            this.orderID = orderID;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public String getOrderHistoryTime() {
            return orderHistoryTime;
        }

        public void setOrderHistoryTime(String orderHistoryTime) {
            this.orderHistoryTime = orderHistoryTime;
        }
    }
}
