/*
 * Carries one collected item: owning entity, category and collection ids, item ids, code and name,
 * packing spec, unit code and name, unit and item prices, gross weight, a created date, a price
 * difference, and a presale flag with start and end dates. Each of the eighteen fields has a
 * getter and a setter that store or return it unchanged. toString lists every field in declaration
 * order.
 */
package com.beldelin.ebiz.entity;

public class SelectFacorite {

    private int EntityID;
    private int CategoryID;
    private double UnitPrice;
    private String ItemCode;
    /**
     * CollectionID and the other int ids read 0 until set, so an unset id looks the same as an id
     * of 0.
     */
    private int CollectionID;
    /**
     * ItemPrice and UnitPrice are doubles, so binary rounding applies when they are summed: for
     * example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double ItemPrice;
    private String ItemName;
    private int StdItemID;
    private String UMCode;
    private int ItemID;
    private String ItemPackingSpec;
    private String UMName;
    private double GrossWeight;
    /**
     * Dates stay Strings with no parsing, so their format is whatever was stored.
     */
    private String CreatedDate;
    /**
     * Kept as a String rather than a double like the prices, so any arithmetic on it needs parsing
     * first, and a null or non-numeric value must be handled at that point.
     */
    private String PriceDifference;
    private int PreSaleFlag;
    private String StartDate;
    private String EndDate;

    /**
     * Prints strings quoted and numbers bare; an unset string shows as 'null' inside the quotes,
     * e.g. ItemCode='null'.
     */
    @Override
    public String toString() {
        return "SelectFacorite{" +
                "EntityID=" + EntityID +
                ", CategoryID=" + CategoryID +
                ", UnitPrice=" + UnitPrice +
                ", ItemCode='" + ItemCode + '\'' +
                ", CollectionID=" + CollectionID +
                ", ItemPrice=" + ItemPrice +
                ", ItemName='" + ItemName + '\'' +
                ", StdItemID=" + StdItemID +
                ", UMCode='" + UMCode + '\'' +
                ", ItemID=" + ItemID +
                ", ItemPackingSpec='" + ItemPackingSpec + '\'' +
                ", UMName='" + UMName + '\'' +
                ", GrossWeight=" + GrossWeight +
                ", CreatedDate='" + CreatedDate + '\'' +
                ", PriceDifference='" + PriceDifference + '\'' +
                ", PreSaleFlag=" + PreSaleFlag +
                ", StartDate='" + StartDate + '\'' +
                ", EndDate='" + EndDate + '\'' +
                '}';
    }

    public int getPreSaleFlag() {
        return PreSaleFlag;
    }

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

    public String getPriceDifference() {
        return PriceDifference;
    }

    public void setPriceDifference(String priceDifference) {
        PriceDifference = priceDifference;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public double getGrossWeight() {
        return GrossWeight;
    }

    public void setGrossWeight(double grossWeight) {
        GrossWeight = grossWeight;
    }

    public int getEntityID() {
        return EntityID;
    }

    /**
     * From here on, each setter's parameter has the field's exact name, so this is required;
     * without it the parameter would be assigned to itself and the field would stay unchanged.
     */
    public void setEntityID(int EntityID) {
        this.EntityID = EntityID;
    }

    public int getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(int CategoryID) {
        this.CategoryID = CategoryID;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(double UnitPrice) {
        this.UnitPrice = UnitPrice;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String ItemCode) {
        this.ItemCode = ItemCode;
    }

    public int getCollectionID() {
        return CollectionID;
    }

    public void setCollectionID(int CollectionID) {
        this.CollectionID = CollectionID;
    }

    public double getItemPrice() {
        return ItemPrice;
    }

    public void setItemPrice(double ItemPrice) {
        this.ItemPrice = ItemPrice;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public int getStdItemID() {
        return StdItemID;
    }

    public void setStdItemID(int StdItemID) {
        this.StdItemID = StdItemID;
    }

    public String getUMCode() {
        return UMCode;
    }

    public void setUMCode(String UMCode) {
        this.UMCode = UMCode;
    }

    public int getItemID() {
        return ItemID;
    }

    public void setItemID(int ItemID) {
        this.ItemID = ItemID;
    }

    public String getItemPackingSpec() {
        return ItemPackingSpec;
    }

    public void setItemPackingSpec(String ItemPackingSpec) {
        this.ItemPackingSpec = ItemPackingSpec;
    }

    public String getUMName() {
        return UMName;
    }

    public void setUMName(String UMName) {
        this.UMName = UMName;
    }
}
