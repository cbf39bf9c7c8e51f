/*
 * Plain holder of an order number and a URL string, with no checks, so either one may be null.
 */
package com.beldelin.ebiz.entity;

/**
 * 订单动态：订单编号及签收图片地址
 */
public class Dynamic {

    private String orderNo;
    private String aqcUrl;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAqcUrl() {
        return aqcUrl;
    }

    public void setAqcUrl(String aqcUrl) {
        this.aqcUrl = aqcUrl;
    }
}
