/*
 * Read-only code and name pair; it is Serializable, so it can go into an Intent or Bundle.
 */
package com.beldelin.ebiz.entity;

import java.io.Serializable;

/**
 * 取消订单原因
 */
public class Reason implements Serializable {

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
