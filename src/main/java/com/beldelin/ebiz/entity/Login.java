/*
 * Holds two entity strings, an int payment type and a user ID string, each with a plain setter and
 * getter; the class implements Serializable, so all four fields are written when an instance is
 * serialized.
 */
package com.beldelin.ebiz.entity;

import java.io.Serializable;

/**
 * 用户ID，
 * 付款方式等参数
 */
public class Login implements Serializable {
    /**
     * 用户ID
     */
    private String entityCode;
    /**
     * 用户姓名
     */
    private String entityName;
    /**
     * 付款方式
     */
    private int paymenType;

    public void setEntityCode(String entityCode) {
        this.entityCode = entityCode;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setPaymenType(int paymenType) {
        this.paymenType = paymenType;
    }

    /**
     * userId is declared below the getters; Java fields are visible anywhere in the class, so this
     * assignment compiles.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getEntityName()
    {
        return entityName;
    }

    public int getPaymenType() {
        return paymenType;
    }
    public String getUserId()
    {
        return userId;
    }
    /**
     * 自营商店Id
     */
    private String userId;
    public String getEntityCode()
    {
        return entityCode;
    }
}
