/*
 * Holds one region row as an int code and a text field. Popupwind_city shows getCountryCode as the
 * province name and keeps getRegionCode as its code.
 */
package com.beldelin.ebiz.entity;

/**
 * 省份（city.db 表 ba_region）
 */
public class BaRegion {

    private int regionCode;
    private String countryCode;

    public int getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public String toString() {
        return "BaRegion{" +
                "regionCode=" + regionCode +
                ", countryCode='" + countryCode + '\'' +
                '}';
    }
}
