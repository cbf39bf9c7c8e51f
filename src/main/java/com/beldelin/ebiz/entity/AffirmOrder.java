/*
 * Holds one order item line with code, name, id, price, quantity, state, unit code and name, gross
 * weight, image URL and packing spec, through plain getters and setters with no checks.
 */
package com.beldelin.ebiz.entity;

public class AffirmOrder {

    private String ItemCode;
    /**
     * ItemPrice and GrossWeight are doubles while ItemQty is an int, so a product such as price
     * times quantity is worked out in double, e.g. 2.5 times 3 gives 7.5.
     */
    private double ItemPrice;
    private String umName;
    private int ItemQty;
    private String ItemName;
    private int ItemID;
    /**
     * ItemState is a plain int with no range checked here; it reads 0 until set.
     */
    private int ItemState;
    private String umCode;
    private double GrossWeight;
    private String ItemUrl;
    private String ItemPackingSpec;

    /**
     * Lists all eleven fields on one line; doubles print in Java's default form, so a price of 12
     * shows as 12.0.
     */
    @Override
    public String toString() {
        return "AffirmOrder{" +
                "ItemCode='" + ItemCode + '\'' +
                ", ItemPrice=" + ItemPrice +
                ", umName='" + umName + '\'' +
                ", ItemQty=" + ItemQty +
                ", ItemName='" + ItemName + '\'' +
                ", ItemID=" + ItemID +
                ", ItemState=" + ItemState +
                ", umCode='" + umCode + '\'' +
                ", GrossWeight=" + GrossWeight +
                ", ItemUrl='" + ItemUrl + '\'' +
                ", ItemPackingSpec='" + ItemPackingSpec + '\'' +
                '}';
    }

    public double getGrossWeight() {
        return GrossWeight;
    }

    /**
     * The parameter differs from the field only in the case of its first letter, so a plain
     * assignment reaches the field without this.
     */
    public void setGrossWeight(double grossWeight) {
        GrossWeight = grossWeight;
    }

    public String getUmCode() {
        return umCode;
    }

    public void setUmCode(String umCode) {
        this.umCode = umCode;
    }

    public String getUmName() {
        return umName;
    }

    public void setUmName(String umName) {
        this.umName = umName;
    }

    public String getItemUrl() {
        return ItemUrl;
    }

    public void setItemUrl(String itemUrl) {
        ItemUrl = itemUrl;
    }

    public int getItemState() {
        return ItemState;
    }

    public void setItemState(int itemState) {
        ItemState = itemState;
    }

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

    public int getItemQty() {
        return ItemQty;
    }

    public void setItemQty(int itemQty) {
        ItemQty = itemQty;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public int getItemID() {
        return ItemID;
    }

    public void setItemID(int itemID) {
        ItemID = itemID;
    }

    public String getItemPackingSpec() {
        return ItemPackingSpec;
    }

    public void setItemPackingSpec(String itemPackingSpec) {
        ItemPackingSpec = itemPackingSpec;
    }
}
