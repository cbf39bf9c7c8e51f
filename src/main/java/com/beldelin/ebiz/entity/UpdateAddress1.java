/*
 * Setter-only holder of the address form: city and region codes, two address lines, a label, a
 * contact name and a mobile, all as strings. UpdateAddress extends it with the address ID, so new
 * and changed addresses share these fields.
 */
package com.beldelin.ebiz.entity;

/**
 * 新增收货地址提交内容（baAddressVO）
 */
public class UpdateAddress1 {

    /**
     * The codes are strings here, while Popupwind_city returns ints, so they need converting
     * before being set.
     */
    private String cityCode;
    private String regionCode;
    private String addressLine1;
    private String addressLine2;
    private String addressName;
    private String contactName;
    private String mobile;

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setAddressLine1(String addressLine1) {
        this.addressLine1 = addressLine1;
    }

    public void setAddressLine2(String addressLine2) {
        this.addressLine2 = addressLine2;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
