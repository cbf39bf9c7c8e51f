/*
 * Holds one city entry with int city, region and parent city codes, a name and a UI flag, through
 * plain getters and setters.
 */
package com.beldelin.ebiz.entity;

public class BaCity {

    private int cityCode;
    private int regionCode;
    /**
     * parentCityCode is an int like cityCode, so comparing the two needs no conversion; like every
     * code here it reads 0 until set.
     */
    private int parentCityCode;
    private String CityName;

    // 为标记“选择城市”按键状态所用
    private boolean aBoolean = false;

    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }

    /**
     * Prints the three codes and the name but not aBoolean, so the flag's state never shows in
     * this output.
     */
    @Override
    public String toString() {
        return "BaCity{" +
                "cityCode=" + cityCode +
                ", regionCode=" + regionCode +
                ", parentCityCode=" + parentCityCode +
                ", CityName='" + CityName + '\'' +
                '}';
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public int getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
    }

    public int getParentCityCode() {
        return parentCityCode;
    }

    public void setParentCityCode(int parentCityCode) {
        this.parentCityCode = parentCityCode;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }
}
