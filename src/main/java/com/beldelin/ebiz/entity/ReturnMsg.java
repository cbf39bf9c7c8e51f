/*
 * Wraps one message string, stored in msg but exposed through getMessage and setMessage and
 * labelled message by toString.
 */
package com.beldelin.ebiz.entity;

public class ReturnMsg {

    private String msg;

    @Override
    public String toString() {
        return "ReturnMsg{" +
                "message='" + msg + '\'' +
                '}';
    }

    public String getMessage() {
        return msg;
    }

    public void setMessage(String msg) {
        this.msg = msg;
    }
}
