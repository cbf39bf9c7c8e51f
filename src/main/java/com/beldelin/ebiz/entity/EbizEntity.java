/*
 * Has no setters, so every value comes from Gson parsing. DataFactory.getJsonEntityDate and
 * getJsonDate turn data into typed objects, and getJsonDateFailed reads data and type on a failed
 * reply.
 */
package com.beldelin.ebiz.entity;

/**
 * 服务器统一返回格式：{"status":"success|failed","data":..,"count":..,"type":..}
 * data 由 Gson 按 Object 解析（对象为 LinkedTreeMap，数组为 ArrayList，数字为 Double）。
 */
public class EbizEntity {

    private String status;
    private Object data;
    /**
     * This is an int, so a reply without a count reads as 0.
     */
    private int count;
    private String type;

    public String getStatus() {
        return status;
    }

    public Object getData() {
        return data;
    }

    public int getCount() {
        return count;
    }

    public String getType() {
        return type;
    }

    @Override
    public String toString() {
        return "EbizEntity{" +
                "status='" + status + '\'' +
                ", data=" + data +
                ", count=" + count +
                ", type='" + type + '\'' +
                '}';
    }
}
