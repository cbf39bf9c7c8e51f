/*
 * Despite its name, holds an item record: codes, name, description, unit name, two prices, gross
 * weight, a presale flag, start and end dates held as strings, and a counter field nub. Every
 * field has a plain getter and setter with no checks, and toString prints all fourteen fields in
 * declaration order.
 */
package com.beldelin.ebiz.entity;

public class CategoryID {

    private String ItemCode;
    /**
     * UnitPrice and ItemPrice are stored separately. Nothing here derives one from the other.
     */
    private double UnitPrice;
    private String ItemSpec;
    private double ItemPrice;
    private String ItemName;
    private int StdItemID;
    private String ItemDetailDesc;
    private int ItemID;
    private String UMName;
    /**
     * Starts at 0. setNub stores any int, including negatives, with no bound.
     */
    private int nub = 0;
    private double GrossWeight;
    /**
     * An int rather than a boolean. This class gives no meaning to its values.
     */
    private int PreSaleFlag;
    /**
     * The start and end dates are raw strings, so any parsing or date comparison is left to
     * callers.
     */
    private String StartDate;
    private String EndDate;


    @Override
    public String toString() {
        return "CategoryID{" +
                "ItemCode='" + ItemCode + '\'' +
                ", UnitPrice=" + UnitPrice +
                ", ItemSpec='" + ItemSpec + '\'' +
                ", ItemPrice=" + ItemPrice +
                ", ItemName='" + ItemName + '\'' +
                ", StdItemID=" + StdItemID +
                ", ItemDetailDesc='" + ItemDetailDesc + '\'' +
                ", ItemID=" + ItemID +
                ", UMName='" + UMName + '\'' +
                ", nub=" + nub +
                ", GrossWeight=" + GrossWeight +
                ", PreSaleFlag=" + PreSaleFlag +
                ", StartDate='" + StartDate + '\'' +
                ", EndDate='" + EndDate + '\'' +
                '}';
    }

    public int getPreSaleFlag() {
        return PreSaleFlag;
    }

    /**
     * Assigns without this because the parameter name differs in case from the field, so there is
     * no shadowing. The other new-style setters below follow the same pattern.
     */
    public void setPreSaleFlag(int preSaleFlag) {
        PreSaleFlag = preSaleFlag;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public double getGrossWeight() {
        return GrossWeight;
    }

    public void setGrossWeight(double grossWeight) {
        GrossWeight = grossWeight;
    }

    public int getNub() {
        return nub;
    }

    public void setNub(int nub) {
        this.nub = nub;
    }

    public void setItemCode(String ItemCode) {
        this.ItemCode = ItemCode;
    }

    public void setUnitPrice(double UnitPrice) {
        this.UnitPrice = UnitPrice;
    }

    public void setItemSpec(String ItemSpec) {
        this.ItemSpec = ItemSpec;
    }

    public void setItemPrice(double ItemPrice) {
        this.ItemPrice = ItemPrice;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public void setStdItemID(int StdItemID) {
        this.StdItemID = StdItemID;
    }

    public void setItemDetailDesc(String ItemDetailDesc) {
        this.ItemDetailDesc = ItemDetailDesc;
    }

    public void setItemID(int ItemID) {
        this.ItemID = ItemID;
    }

    public void setUMName(String UMName) {
        this.UMName = UMName;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public String getItemSpec() {
        return ItemSpec;
    }

    public double getItemPrice() {
        return ItemPrice;
    }

    public String getItemName() {
        return ItemName;
    }

    public int getStdItemID() {
        return StdItemID;
    }

    public String getItemDetailDesc() {
        return ItemDetailDesc;
    }

    public int getItemID() {
        return ItemID;
    }

    public String getUMName() {
        return UMName;
    }
}
