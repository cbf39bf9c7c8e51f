/*
 * Collects a user id with device and app details, such as product name, model, brand, SDK and
 * release versions, CPU ABI, tags, screen size, serialNo and wifiMaxAddress, all as String fields
 * with getters and setters. toString prints all fifteen fields on one line, but puts serialNo and
 * wifiMaxAddress last instead of following the order of declaration.
 */
package com.beldelin.ebiz.entity;

public class AppApplyInfo {
    /**
     * userID is a String here, so any numeric id has to be turned into text before it is stored.
     */
    private String userID;
    private String productName;
    /**
     * The field keeps its underscore, so its accessors are getCpu_abi and setCpu_abi.
     */
    private String cpu_abi;
    private String tags;
    /**
     * Version values are Strings even when they hold numbers, so ordering them needs numeric
     * parsing; compared as text, 10 sorts before 9.
     */
    private String versionCodes;
    private String model;
    private String versionSDK;
    private String versionRelease;
    private String brand;
    private String serialNo;
    private String appVersionCode;
    private String appVersionRelease;
    /**
     * Screen sizes are Strings too, so a width of 1080 has to be parsed before any arithmetic.
     */
    private String widthPixels;
    private String heightPixels;
    private String wifiMaxAddress;

    /**
     * Every value is wrapped in single quotes, so an unset field shows as 'null'.
     */
    @Override
    public String toString() {
        return "AppApplyInfo{" +
                "userID='" + userID + '\'' +
                ", productName='" + productName + '\'' +
                ", cpu_abi='" + cpu_abi + '\'' +
                ", tags='" + tags + '\'' +
                ", versionCodes='" + versionCodes + '\'' +
                ", model='" + model + '\'' +
                ", versionSDK='" + versionSDK + '\'' +
                ", versionRelease='" + versionRelease + '\'' +
                ", brand='" + brand + '\'' +
                ", appVersionCode='" + appVersionCode + '\'' +
                ", appVersionRelease='" + appVersionRelease + '\'' +
                ", widthPixels='" + widthPixels + '\'' +
                ", heightPixels='" + heightPixels + '\'' +
                ", serialNo='" + serialNo + '\'' +
                ", wifiMaxAddress='" + wifiMaxAddress + '\'' +
                '}';
    }

    public String getWifiMaxAddress() {
        return wifiMaxAddress;
    }

    public void setWifiMaxAddress(String wifiMaxAddress) {
        this.wifiMaxAddress = wifiMaxAddress;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getCpu_abi() {
        return cpu_abi;
    }

    public void setCpu_abi(String cpu_abi) {
        this.cpu_abi = cpu_abi;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getVersionCodes() {
        return versionCodes;
    }

    public void setVersionCodes(String versionCodes) {
        this.versionCodes = versionCodes;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getVersionSDK() {
        return versionSDK;
    }

    public void setVersionSDK(String versionSDK) {
        this.versionSDK = versionSDK;
    }

    public String getVersionRelease() {
        return versionRelease;
    }

    public void setVersionRelease(String versionRelease) {
        this.versionRelease = versionRelease;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(String appVersionCode) {
        this.appVersionCode = appVersionCode;
    }

    public String getAppVersionRelease() {
        return appVersionRelease;
    }

    public void setAppVersionRelease(String appVersionRelease) {
        this.appVersionRelease = appVersionRelease;
    }

    public String getWidthPixels() {
        return widthPixels;
    }

    public void setWidthPixels(String widthPixels) {
        this.widthPixels = widthPixels;
    }

    public String getHeightPixels() {
        return heightPixels;
    }

    public void setHeightPixels(String heightPixels) {
        this.heightPixels = heightPixels;
    }
}
