/*
 * Holds one order address with both codes and display names for region, city and county, plus
 * address lines, a recipient and the orderID and orderAddressID integers. Each code and its
 * matching name are separate fields set independently, so nothing keeps CityCode and cityName in
 * step. With no toString override, printing an instance shows only the default Object form.
 */
package com.beldelin.ebiz.entity;

public class LocationAddress {

    /**
     * Field names mix capitalized and lower-case starts, but every accessor follows JavaBean
     * naming, so introspection sees addressName and cityCode while field reflection sees
     * AddressName and CityCode.
     */
    private String AddressName;
    private String CityCode;
    private String AddressLine2;
    private String AddressLine1;
    private String countyCode;
    private String cityName;
    private String RegionCode;
    /**
     * The int IDs default to 0, so an unset ID reads as 0 rather than null.
     */
    private int orderID;
    private String regionName;
    private int orderAddressID;
    private String Recipient;
    private String countyName;

    public String getAddressName() {
        return AddressName;
    }

    public void setAddressName(String AddressName) {
        this.AddressName = AddressName;
    }

    public String getCityCode() {
        return CityCode;
    }

    public void setCityCode(String CityCode) {
        this.CityCode = CityCode;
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

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getRegionCode() {
        return RegionCode;
    }

    public void setRegionCode(String RegionCode) {
        this.RegionCode = RegionCode;
    }

    public int getOrderID() {
        return orderID;
    }

    public void setOrderID(int orderID) {
        this.orderID = orderID;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getOrderAddressID() {
        return orderAddressID;
    }

    public void setOrderAddressID(int orderAddressID) {
        this.orderAddressID = orderAddressID;
    }

    public String getRecipient() {
        return Recipient;
    }

    public void setRecipient(String Recipient) {
        this.Recipient = Recipient;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }
}
