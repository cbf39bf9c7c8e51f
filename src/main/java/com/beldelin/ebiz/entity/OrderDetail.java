/*
 * Holds one order line: item code, name, spec and unit name, quantity, price, weight, order and
 * item IDs and a created-date string, with plain accessors and a toString of all fields.
 */
package com.beldelin.ebiz.entity;

public class OrderDetail {

    /**
     * ItemCode : 9000000118
     * OrderQty : 1
     * ItemSpec : 件
     * ItemPrice : 200.0
     * OrderID : 37
     * ItemID : 8884
     * UMName : 件
     */

    private String ItemCode;
    /**
     * Quantity is a double, so fractional amounts such as 1.5 can be stored.
     */
    private double OrderQty;
    private String ItemSpec;
    private double ItemPrice;
    /**
     * Kept as text; no date parsing happens here.
     */
    private String CreatedDate;
    private String ItemName;
    private int OrderID;
    private int ItemID;
    private String UMName;
    private double GrossWeight;

    /**
     * Prints GrossWeight before UMName, unlike the field order, and quotes only string fields.
     */
    @Override
    public String toString() {
        return "OrderDetail{" +
                "ItemCode='" + ItemCode + '\'' +
                ", OrderQty=" + OrderQty +
                ", ItemSpec='" + ItemSpec + '\'' +
                ", ItemPrice=" + ItemPrice +
                ", CreatedDate='" + CreatedDate + '\'' +
                ", ItemName='" + ItemName + '\'' +
                ", OrderID=" + OrderID +
                ", ItemID=" + ItemID +
                ", GrossWeight=" + GrossWeight +
                ", UMName='" + UMName + '\'' +
                '}';
    }

    public double getGrossWeight() {
        return GrossWeight;
    }

    /**
     * Assigns the capitalised field directly; the parameter name differs only in case, so no this.
     * prefix is needed.
     */
    public void setGrossWeight(double grossWeight) {
        GrossWeight = grossWeight;
    }

    /**
     * One of two setItemPrice overloads; Java picks this one for double arguments, e.g.
     * setItemPrice(200.5) stores 200.5.
     */
    public void setItemPrice(double ItemPrice) {
        this.ItemPrice = ItemPrice;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String ItemCode) {
        this.ItemCode = ItemCode;
    }

    public double getOrderQty() {
        return OrderQty;
    }

    public void setOrderQty(double OrderQty) {
        this.OrderQty = OrderQty;
    }

    public String getItemSpec() {
        return ItemSpec;
    }

    public void setItemSpec(String ItemSpec) {
        this.ItemSpec = ItemSpec;
    }

    public double getItemPrice() {
        return ItemPrice;
    }

    /**
     * Int overload: an int argument such as setItemPrice(200) matches here exactly and is widened,
     * so the field holds 200.0, the same as the double overload would store.
     */
    public void setItemPrice(int ItemPrice) {
        this.ItemPrice = ItemPrice;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public int getOrderID() {
        return OrderID;
    }

    public void setOrderID(int OrderID) {
        this.OrderID = OrderID;
    }

    public int getItemID() {
        return ItemID;
    }

    public void setItemID(int ItemID) {
        this.ItemID = ItemID;
    }

    public String getUMName() {
        return UMName;
    }

    public void setUMName(String UMName) {
        this.UMName = UMName;
    }
}
