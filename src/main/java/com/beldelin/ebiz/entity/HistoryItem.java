/*
 * Setter-only holder of one item's name, time and number, all kept as strings; PerchaseHistory
 * lists these.
 */
package com.beldelin.ebiz.entity;

/**
 * 购买历史中的一个商品
 */
public class HistoryItem {

    private String name;
    private String time;
    private String number;

    public void setName(String name) {
        this.name = name;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
