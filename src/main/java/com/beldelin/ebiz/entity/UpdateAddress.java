/*
 * Setter-only; addressID is an int, so an ID that was never set goes out as 0.
 */
package com.beldelin.ebiz.entity;

/**
 * 修改收货地址提交内容（baAddressVO），比新增多地址ID
 */
public class UpdateAddress extends UpdateAddress1 {

    private int addressID;

    public void setAddressID(int addressID) {
        this.addressID = addressID;
    }
}
