/*
 * Adds a success flag to ReturnMsg; getMsg just returns the inherited getMessage.
 */
package com.beldelin.ebiz.entity;

/**
 * 返回结果：{"success":..,"msg":..}
 */
public class Message extends ReturnMsg {

    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return getMessage();
    }
}
