/*
 * Holds one address record: region, city and county codes with their names, two address lines, an
 * address name, a contact name and mobile, a primary marker and a numeric id. Each field has a
 * plain getter and setter that store or return the value unchanged. toString prints every field in
 * declaration order.
 */
package com.beldelin.ebiz.entity;

public class Restaurant {
    private String CityCode;
    private String RegionCode;
    private String CityName;
    private String Mobile;
    private String AddressName;
    private String AddressLine2;
    private String AddressLine1;
    /**
     * countyCode and countyName start lowercase, unlike the other fields, so their setters share
     * the parameter name and must assign through this to reach the field.
     */
    private String countyCode;
    private String RegionName;
    /**
     * Held as a String rather than a boolean, so testing for a primary address means comparing
     * against whatever text the source supplies.
     */
    private String IsPrimary;
    /**
     * An int that reads 0 until setAddressID runs, which looks the same as a real id of 0.
     */
    private int AddressID;
    private String ContactName;
    private String countyName;

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String cityCode) {
        CityCode = cityCode;
    }

    public String getRegionCode() {
        return RegionCode;
    }

    public void setRegionCode(String regionCode) {
        RegionCode = regionCode;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getAddressName() {
        return AddressName;
    }

    public void setAddressName(String addressName) {
        AddressName = addressName;
    }

    public String getAddressLine2() {
        return AddressLine2;
    }

    public void setAddressLine2(String addressLine2) {
        AddressLine2 = addressLine2;
    }

    public String getAddressLine1() {
        return AddressLine1;
    }

    public void setAddressLine1(String addressLine1) {
        AddressLine1 = addressLine1;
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

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }

    public String getIsPrimary() {
        return IsPrimary;
    }

    /**
     * Stores the text as given; nothing here normalizes its case or value.
     */
    public void setIsPrimary(String isPrimary) {
        IsPrimary = isPrimary;
    }

    public int getAddressID() {
        return AddressID;
    }

    public void setAddressID(int addressID) {
        AddressID = addressID;
    }

    public String getContactName() {
        return ContactName;
    }

    public void setContactName(String contactName) {
        ContactName = contactName;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }

    /**
     * Prints every field in declaration order, with unset strings shown as the text null.
     */
    @Override
    public String toString() {
        return "Restaurant{" +
                ", CityCode='" + CityCode + '\'' +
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
                '}';
    }
}
