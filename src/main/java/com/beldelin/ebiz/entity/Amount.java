/*
 * Serializable holder for one item line of quantity, unit price, item id and unit code, which lets
 * instances go into an Intent or Bundle as Serializable extras.
 */
package com.beldelin.ebiz.entity;

import java.io.Serializable;

public class Amount implements Serializable{

    /**
     * itemQty and itemID read 0 and umCode reads null until set, so a fresh instance prints as
     * zeros and null.
     */
    private int itemQty;
    private double unitPrice;
    private int itemID;
    private String umCode;

    @Override
    public String toString() {
        return "Amount{" +
                "itemQty=" + itemQty +
                ", unitPrice=" + unitPrice +
                ", itemID=" + itemID +
                ", umCode=" + umCode +
                '}';
    }

    public int getItemQty() {
        return itemQty;
    }

    public void setItemQty(int itemQty) {
        this.itemQty = itemQty;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getItemID() {
        return itemID;
    }

    public void setItemID(int itemID) {
        this.itemID = itemID;
    }

    public String getUmCode() {
        return umCode;
    }

    public void setUmCode(String umCode) {
        this.umCode = umCode;
    }
}
