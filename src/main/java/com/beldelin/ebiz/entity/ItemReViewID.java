/*
 * Pairs an item's code, name and price with a CrmItemReviewID integer, each stored and returned as
 * given.
 */
package com.beldelin.ebiz.entity;

public class ItemReViewID {
    private String ItemCode;
    private String ItemName;
    private double ItemPrice;
    /**
     * An int defaulting to 0, so an object never given an ID reports 0 rather than null.
     */
    private int CrmItemReviewID;

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public double getItemPrice() {
        return ItemPrice;
    }

    public void setItemPrice(double itemPrice) {
        ItemPrice = itemPrice;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public int getCrmItemReviewID() {
        return CrmItemReviewID;
    }

    public void setCrmItemReviewID(int crmItemReviewID) {
        CrmItemReviewID = crmItemReviewID;
    }
}
