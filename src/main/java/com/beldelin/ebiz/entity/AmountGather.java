/*
 * Holds order totals, namely an overall amount, item amount, discount amount and delivery cost,
 * plus a coupon count, as plain getters and setters. Nothing here derives one total from the
 * others, so each value is exactly what was last set.
 */
package com.beldelin.ebiz.entity;

public class AmountGather {
    /**
     * All money fields are doubles that start at 0.0, so an unset total reads as zero, not null.
     */
    private double Amount;
    private double ItemAmount;
    private double DiscountAmount;
    private double DeliveryCostAmt;
    /**
     * CouponNum is an int count that reads 0 until set.
     */
    private int CouponNum;

    public int getCouponNum() {
        return CouponNum;
    }

    public void setCouponNum(int couponNum) {
        CouponNum = couponNum;
    }

    @Override
    public String toString() {
        return "AmountGather{" +
                "Amount=" + Amount +
                ", ItemAmount=" + ItemAmount +
                ", DiscountAmount=" + DiscountAmount +
                ", DeliveryCostAmt=" + DeliveryCostAmt +
                ", CouponNum=" + CouponNum +
                '}';
    }

    public double getAmount() {
        return Amount;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public double getItemAmount() {
        return ItemAmount;
    }

    public void setItemAmount(double itemAmount) {
        ItemAmount = itemAmount;
    }

    public double getDiscountAmount() {
        return DiscountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        DiscountAmount = discountAmount;
    }

    public double getDeliveryCostAmt() {
        return DeliveryCostAmt;
    }

    public void setDeliveryCostAmt(double deliveryCostAmt) {
        DeliveryCostAmt = deliveryCostAmt;
    }
}
