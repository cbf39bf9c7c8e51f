/*
 * Setter-only holder of three totals kept as strings plus HistoryItem rows. setList keeps the
 * given list object itself, so later changes to that list show here.
 */
package com.beldelin.ebiz.entity;

import java.util.List;

/**
 * 购买历史
 */
public class PerchaseHistory {

    private String itemNumber;
    private String blanketOrder;
    private String totalNumber;
    private List<HistoryItem> list;

    public void setItemNumber(String itemNumber) {
        this.itemNumber = itemNumber;
    }

    public void setBlanketOrder(String blanketOrder) {
        this.blanketOrder = blanketOrder;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setList(List<HistoryItem> list) {
        this.list = list;
    }
}
