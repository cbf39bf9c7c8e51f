/*
 * getList returns null, not an empty list, when the reply had no list; ListBean only names
 * OrderQuery as the row type.
 */
package com.beldelin.ebiz.entity;

import java.util.List;

/**
 * 订单列表：{"list":[..]}，每行同 {@link OrderQuery}
 */
public class Totalorder {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends OrderQuery {
    }
}
