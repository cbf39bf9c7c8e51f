/*
 * Holds one address record with city, region and county codes and names, contact details, address
 * lines and an id, plus two boolean flags that default to false. Every field is reached through
 * its own getter and setter. toString lists all fifteen fields on one line for logging.
 */
package com.beldelin.ebiz.entity;

public class AddressMsg {

    /**
     * Codes here are Strings, while BaCity keeps its city and region codes as ints, so matching
     * the two needs a conversion.
     */
    private String CityCode;
    private String RegionCode;
    private String CityName;
    private String Mobile;
    private String AddressName;
    private String AddressLine2;
    private String AddressLine1;
    private String countyCode;
    private String RegionName;
    /**
     * IsPrimary is a String, not a boolean, so callers have to compare its text.
     */
    private String IsPrimary;
    /**
     * AddressID is the only int field and reads 0 until set; the String fields read null until
     * set.
     */
    private int AddressID;
    private String ContactName;
    private String countyName;
    // 为标记地址选中状态所用
    private boolean aBoolean;

    /**
     * A second flag kept apart from aBoolean; nothing here keeps the two in step, so each has to
     * be set on its own.
     */
    private boolean booleanCheck;

    /**
     * Each String is wrapped in single quotes, so an unset field prints as 'null' and an empty one
     * as two quotes.
     */
    @Override
    public String toString() {
        return "ModelBean{" +
                "CityCode='" + CityCode + '\'' +
                ", RegionCode='" + RegionCode + '\'' +
                ", CityName='" + CityName + '\'' +
                ", Mobile='" + Mobile + '\'' +
                ", AddressName='" + AddressName + '\'' +
                ", AddressLine2='" + AddressLine2 + '\'' +
                ", AddressLine1='" + AddressLine1 + '\'' +
                ", countyCode='" + countyCode + '\'' +
                ", RegionName='" + RegionName + '\'' +
                ", IsPrimary='" + IsPrimary + '\'' +
                ", AddressID=" + AddressID +
                ", ContactName='" + ContactName + '\'' +
                ", countyName='" + countyName + '\'' +
                ", aBoolean=" + aBoolean +
                ", booleanCheck=" + booleanCheck +
                '}';
    }

    public boolean isBooleanCheck() {
        return booleanCheck;
    }

    public void setBooleanCheck(boolean booleanCheck) {
        this.booleanCheck = booleanCheck;
    }

    /**
     * The accessor names keep the field's lowercase a, so callers use isaBoolean and setaBoolean.
     */
    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String CityCode) {
        this.CityCode = CityCode;
    }

    public String getRegionCode() {
        return RegionCode;
    }

    public void setRegionCode(String RegionCode) {
        this.RegionCode = RegionCode;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getAddressName() {
        return AddressName;
    }

    public void setAddressName(String AddressName) {
        this.AddressName = AddressName;
    }

    public String getAddressLine2() {
        return AddressLine2;
    }

    public void setAddressLine2(String AddressLine2) {
        this.AddressLine2 = AddressLine2;
    }

    public String getAddressLine1() {
        return AddressLine1;
    }

    public void setAddressLine1(String AddressLine1) {
        this.AddressLine1 = AddressLine1;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionName(String RegionName) {
        this.RegionName = RegionName;
    }

    public String getIsPrimary() {
        return IsPrimary;
    }

    public void setIsPrimary(String IsPrimary) {
        this.IsPrimary = IsPrimary;
    }

    public int getAddressID() {
        return AddressID;
    }

    public void setAddressID(int AddressID) {
        this.AddressID = AddressID;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String ContactName) {
        this.ContactName = ContactName;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }
}
