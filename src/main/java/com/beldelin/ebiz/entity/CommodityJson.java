/*
 * Setter-only holder of one review's id, score and text, so its values are only read when the
 * object is written out, for example as JSON.
 */
package com.beldelin.ebiz.entity;

/**
 * 商品评价提交内容（crmitemRevice）
 */
public class CommodityJson {

    private int id;
    private float reviewScore;
    private String content;

    public void setId(int id) {
        this.id = id;
    }

    public void setReviewScore(float reviewScore) {
        this.reviewScore = reviewScore;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
