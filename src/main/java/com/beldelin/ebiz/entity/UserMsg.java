/*
 * Holds a customer's details as a Serializable bean: member code, name and ID, a salesperson's
 * name and code, and a payment type number. Values are stored and returned unchanged with no
 * validation. No serialVersionUID is declared, so the serialized identifier is computed from the
 * class shape, and changing the fields breaks reading of older serialized copies.
 */
package com.beldelin.ebiz.entity;

import java.io.Serializable;

/**
 * 功能描述：用户信息
 */

public class UserMsg implements Serializable {

    /**
     * 客户会员码
     */
    private String entityCode;
    /**
     * 客户名称
     */
    private String entityName;
    /**
     * 客户会员ID
     */
    private int entityID;
    /**
     * 业务员名称
     */
    private String shortName;
    /**
     * 业务员编码
     */
    private int bgID;
    /**
     * paymenType is an int code with no range check; it reads 0 until set.
     */
    private int paymenType;


    /**
     * entityID, bgID and paymenType print unquoted, while the string fields print inside single
     * quotes.
     */
    @Override
    public String toString() {
        return "UserMsg{" +
                "entityCode='" + entityCode + '\'' +
                ", entityName='" + entityName + '\'' +
                ", entityID=" + entityID +
                ", shortName='" + shortName + '\'' +
                ", bgID=" + bgID +
                ", paymenType=" + paymenType +
                '}';
    }

    public int getPaymenType() {
        return paymenType;
    }

    public void setPaymenType(int paymenType) {
        this.paymenType = paymenType;
    }

    public void setEntityCode(String entityCode) {
        this.entityCode = entityCode;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setEntityID(int entityID) {
        this.entityID = entityID;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setBgID(int bgID) {
        this.bgID = bgID;
    }

    public String getEntityCode() {
        return entityCode;
    }

    public String getEntityName() {
        return entityName;
    }

    public int getEntityID() {
        return entityID;
    }

    public String getShortName() {
        return shortName;
    }

    public int getBgID() {
        return bgID;
    }

}
