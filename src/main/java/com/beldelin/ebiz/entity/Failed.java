/*
 * Carries error details as four independent String fields, code, Name, message and msg, each set
 * and read through its own accessor. message and msg are separate, so setting one leaves the other
 * null; toString prints all four.
 */
package com.beldelin.ebiz.entity;

public class Failed {
    private String code;
    private String Name;
    private String message;
    private String msg;


    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return Name;
    }

    public String getMessage() {
        return message;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "Failed{" +
                "code='" + code + '\'' +
                ", Name='" + Name + '\'' +
                ", message='" + message + '\'' +
                ", msg='" + msg + '\'' +
                '}';
    }
}
