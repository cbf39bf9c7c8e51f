/*
 * Wraps a customer-service phone number in an envelope carrying a count, an array flag, and type
 * and status strings. The number itself sits in the nested DataBean held in data. Both classes
 * implement Serializable, which Java serialization of the outer object requires, since it writes
 * the nested DataBean too.
 */
package com.beldelin.ebiz.entity;

import java.io.Serializable;

/**
 * 联系客服 ph
 */

public class CustomerServicePhone implements Serializable {

    /**
     * Null until setData is called, and getData().getCustomerPhone() throws a NullPointerException
     * then.
     */
    private DataBean data;
    private int count;
    private boolean isArray;
    private String type;
    private String status;

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setIsArray(boolean isArray) {
        this.isArray = isArray;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public DataBean getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    public boolean getIsArray() {
        return isArray;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Static nested, so it can be created on its own, and Serializable so it can be written as
     * part of the outer object.
     */
    public static class DataBean implements Serializable {

        private String customerPhone;

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }
    }
}
