/*
 * Carries one recently bought item: item ids, code, name, spec and detail text, a buy date, a
 * volume, unit and item prices, two unit names, gross weight, and a presale flag with start and
 * end dates. Each of the sixteen private fields has a getter and a setter that store or return the
 * value unchanged, with no checks. Unset numbers read as zero and unset strings as null. toString
 * lists every field in declaration order.
 */
package com.beldelin.ebiz.entity;

/**
 * 常购
 */
public class RecentBuy {

    /**
     * Field names start with a capital while most setter parameters start lowercase, so those
     * setters assign without this; setUMName is the exception because its parameter has the same
     * name as its field.
     */
    private String ItemCode;
    private String BuyDate;
    /**
     * Volume, UnitPrice, ItemPrice and GrossWeight are doubles, so an unset value reads 0.0 and
     * cannot be told apart from a real zero.
     */
    private double Volume;
    private double UnitPrice;
    private String ItemSpec;
    private double ItemPrice;
    private String ItemName;
    private int StdItemID;
    private String ItemDetailDesc;
    private int ItemID;
    private String UMName;
    private String BuyUMName;
    private double GrossWeight;
    /**
     * Stored as an int, so it reads 0 until setPreSaleFlag runs.
     */
    private int PreSaleFlag;
    /**
     * StartDate, EndDate and BuyDate stay Strings with no parsing or ordering check, so an end
     * date earlier than the start date is stored as given.
     */
    private String StartDate;
    private String EndDate;

    @Override
    public String toString() {
        return "RecentBuy{" +
                "ItemCode='" + ItemCode + '\'' +
                ", BuyDate='" + BuyDate + '\'' +
                ", Volume=" + Volume +
                ", UnitPrice=" + UnitPrice +
                ", ItemSpec='" + ItemSpec + '\'' +
                ", ItemPrice=" + ItemPrice +
                ", ItemName='" + ItemName + '\'' +
                ", StdItemID=" + StdItemID +
                ", ItemDetailDesc='" + ItemDetailDesc + '\'' +
                ", ItemID=" + ItemID +
                ", UMName='" + UMName + '\'' +
                ", BuyUMName='" + BuyUMName + '\'' +
                ", GrossWeight=" + GrossWeight +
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

    public String getBuyUMName() {
        return BuyUMName;
    }

    public void setBuyUMName(String buyUMName) {
        BuyUMName = buyUMName;
    }

    public String getBuyDate() {
        return BuyDate;
    }

    public void setBuyDate(String buyDate) {
        BuyDate = buyDate;
    }

    public double getVolume() {
        return Volume;
    }

    public void setVolume(double volume) {
        Volume = volume;
    }

    public double getGrossWeight() {
        return GrossWeight;
    }

    public void setGrossWeight(double grossWeight) {
        GrossWeight = grossWeight;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public void setUnitPrice(double unitPrice) {
        UnitPrice = unitPrice;
    }

    public void setItemSpec(String itemSpec) {
        ItemSpec = itemSpec;
    }

    public void setItemPrice(double itemPrice) {
        ItemPrice = itemPrice;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public void setStdItemID(int stdItemID) {
        StdItemID = stdItemID;
    }

    public void setItemDetailDesc(String itemDetailDesc) {
        ItemDetailDesc = itemDetailDesc;
    }

    public void setItemID(int itemID) {
        ItemID = itemID;
    }

    /**
     * Needs this because the parameter is spelled exactly like the field; without it the parameter
     * would be assigned to itself and UMName would stay null.
     */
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
