/*
 * Setter-only holder of the registration form, all as strings: the mobile, user name and gender,
 * the entity name, the region and city codes, two address lines, three certificate fields and a
 * licence code, two code fields and a shop image. It implements Serializable, so a filled form can
 * be put into an Intent or Bundle as one extra.
 */
package com.beldelin.ebiz.entity;

import java.io.Serializable;

/**
 * 注册提交内容（baRegistration）
 */
public class RegisterData implements Serializable {

    private String validateCode;
    private String mobile;
    private String userName;
    private String gender;
    private String entityName;
    /**
     * The region and city codes are text here, while Popupwind_city hands them out as ints, so
     * they must be turned into strings before being set. For example, 110000 becomes "110000".
     */
    private String regionCode;
    private String cityCode;
    private String address1;
    private String address2;
    private String corporateLicense;
    private String taxCertifacate;
    private String organizationCertificate;
    private String corporateLicenseCode;
    private String smscode;
    private String shopImage;

    /**
     * No setter checks its input: null and empty strings are stored as given, and each call
     * replaces the previous value.
     */
    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public void setCorporateLicense(String corporateLicense) {
        this.corporateLicense = corporateLicense;
    }

    public void setTaxCertifacate(String taxCertifacate) {
        this.taxCertifacate = taxCertifacate;
    }

    public void setOrganizationCertificate(String organizationCertificate) {
        this.organizationCertificate = organizationCertificate;
    }

    public void setCorporateLicenseCode(String corporateLicenseCode) {
        this.corporateLicenseCode = corporateLicenseCode;
    }

    public void setSmscode(String smscode) {
        this.smscode = smscode;
    }

    public void setShopImage(String shopImage) {
        this.shopImage = shopImage;
    }
}
