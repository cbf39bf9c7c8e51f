/*
 * Holds only a success flag; a reply without it reads as false.
 */
package com.beldelin.ebiz.entity;

/**
 * 返回结果：{"success":..}
 */
public class Success {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
