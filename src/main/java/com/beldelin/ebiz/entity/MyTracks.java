/*
 * Holds one browsed item: codes, IDs, name, spec, unit name, weight and prices, start and end
 * values, browse time, plus two extra strings, date and boolData, that start empty rather than
 * null. The setters only assign and the getters only return; toString lists the fields, showing
 * boolData under the label aBoolean.
 */
package com.beldelin.ebiz.entity;

public class MyTracks {

    /**
     * ItemCode : 9000000199
     * browseID : 185720
     * GrossWeight : 3
     * ItemSpec : 包
     * ItemPrice : 0
     * ItemID : 947313
     * EndDate : 1462809112754
     * UMName : 包
     * StartDate : 1462808929752
     * UnitPrice : 1
     * BrowseTime : 4
     * ItemName : 测试商品3-求女友分离
     * StdItemID : 9000000199
     */

    private String date="";
    //是否全选
    private String boolData="";
    /**
     * ItemCode is text while StdItemID below is a long, although the sample shows the same digits
     * for both.
     */
    private String ItemCode;
    private int browseID;
    private double GrossWeight;
    private String ItemSpec;
    /**
     * Prices and weight are doubles, so a value like 0.1 is stored as the nearest binary fraction,
     * not exactly.
     */
    private double ItemPrice;
    private int ItemID;
    /**
     * EndDate and StartDate are longs because sample values such as 1462809112754 exceed the int
     * maximum of 2147483647 and could not fit in an int.
     */
    private long EndDate;
    private String UMName;
    private long StartDate;
    private double UnitPrice;
    private long BrowseTime;
    private String ItemName;
    /**
     * A long, since the sample 9000000199 is above the int maximum 2147483647.
     */
    private long StdItemID;

    @Override
    public String toString() {
        // Prints date and every item field, then boolData last under the label aBoolean, so
        // searching the output for boolData finds nothing.
        return "MyTracks{" +
                "date='" + date + '\'' +
                ", ItemCode='" + ItemCode + '\'' +
                ", browseID=" + browseID +
                ", GrossWeight=" + GrossWeight +
                ", ItemSpec='" + ItemSpec + '\'' +
                ", ItemPrice=" + ItemPrice +
                ", ItemID=" + ItemID +
                ", EndDate=" + EndDate +
                ", UMName='" + UMName + '\'' +
                ", StartDate=" + StartDate +
                ", UnitPrice=" + UnitPrice +
                ", BrowseTime=" + BrowseTime +
                ", ItemName='" + ItemName + '\'' +
                ", StdItemID=" + StdItemID +
                ", aBoolean=" + boolData +
                '}';
    }

    public String getBoolData() {
        return boolData;
    }

    /**
     * The parameter is a String named Boolean; passing null replaces the empty-string default,
     * after which toString prints aBoolean=null.
     */
    public void setBoolData(String Boolean) {
        boolData = Boolean;
    }

    /**
     * date starts as an empty string, so getDate returns "" rather than null until this runs.
     */
    public void setDate(String date) {
        this.date = date;
    }

    public void setItemCode(String ItemCode) {
        this.ItemCode = ItemCode;
    }

    public void setBrowseID(int browseID) {
        this.browseID = browseID;
    }

    public void setGrossWeight(double GrossWeight) {
        this.GrossWeight = GrossWeight;
    }

    public void setItemSpec(String ItemSpec) {
        this.ItemSpec = ItemSpec;
    }

    public void setItemPrice(double ItemPrice) {
        this.ItemPrice = ItemPrice;
    }

    public void setItemID(int ItemID) {
        this.ItemID = ItemID;
    }

    public void setEndDate(long EndDate) {
        this.EndDate = EndDate;
    }

    public void setUMName(String UMName) {
        this.UMName = UMName;
    }

    public void setStartDate(long StartDate) {
        this.StartDate = StartDate;
    }

    public void setUnitPrice(double UnitPrice) {
        this.UnitPrice = UnitPrice;
    }

    public void setBrowseTime(long BrowseTime) {
        this.BrowseTime = BrowseTime;
    }

    public void setItemName(String ItemName) {
        this.ItemName = ItemName;
    }

    public void setStdItemID(long StdItemID) {
        this.StdItemID = StdItemID;
    }

    public String getDate() {
        return date;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public int getBrowseID() {
        return browseID;
    }

    public double getGrossWeight() {
        return GrossWeight;
    }

    public String getItemSpec() {
        return ItemSpec;
    }

    public double getItemPrice() {
        return ItemPrice;
    }

    public int getItemID() {
        return ItemID;
    }

    public long getEndDate() {
        return EndDate;
    }

    public String getUMName() {
        return UMName;
    }

    public long getStartDate() {
        return StartDate;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public long getBrowseTime() {
        return BrowseTime;
    }

    public String getItemName() {
        return ItemName;
    }

    public long getStdItemID() {
        return StdItemID;
    }
}
