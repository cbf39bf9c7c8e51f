/*
 * Holds an order review record: order code and status, entity and user IDs, date and version
 * strings, a pack grade, several loosely typed fields, and a list of ItemReviewListBean entries
 * that tie item IDs and codes to review IDs. Accessors only store and return values; the class is
 * not Serializable and has no toString, so printing an instance shows only the default Object
 * text.
 */
package com.beldelin.ebiz.entity;

import java.util.List;

public class OrderService {

    /**
     * id : 684148
     * delFlag : null
     * isNewRecord : false
     * createdUserID : 1
     * updatedUserID : 1
     * version : null
     * orderCode : YMC1603100126731
     * packGrade : 0
     * content : null
     * entityID : 1
     * orderStatus : 1
     * speedGrade : null
     * mannerGrade : null
     * crmItemReview : null
     * itemReviewList : [{"OrderCode":"YMC1603100126731","CrmItemReviewID":684149,"ItemID":24753,"ItemCode":"4607031110164RP"}]
     */

    private int id;
    /**
     * Object-typed, as are content, speedGrade, mannerGrade and crmItemReview below; any value,
     * including null as in the sample, can be stored, so readers must check for null and cast.
     */
    private Object delFlag;
    private boolean isNewRecord;
    private int createdUserID;
    private int updatedUserID;
    /**
     * Dates and version are strings and are not parsed here.
     */
    private String createdDate;
    private String updatedDate;
    private String version;
    private String orderCode;
    /**
     * packGrade is an int, so unlike the Object grades below it can never be null and reads 0 when
     * unset.
     */
    private int packGrade;
    private Object content;
    private int entityID;
    /**
     * orderStatus is an int with no range check; the sample shows 1.
     */
    private int orderStatus;
    private Object speedGrade;
    private Object mannerGrade;
    private Object crmItemReview;
    /**
     * Null until setItemReviewList runs; the getter hands back the stored list itself.
     */
    private List<ItemReviewListBean> itemReviewList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Object delFlag) {
        this.delFlag = delFlag;
    }

    /**
     * The getter is isIsNewRecord and the setter setIsNewRecord; name-based or reflective access
     * must use these names.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public int getCreatedUserID() {
        return createdUserID;
    }

    public void setCreatedUserID(int createdUserID) {
        this.createdUserID = createdUserID;
    }

    public int getUpdatedUserID() {
        return updatedUserID;
    }

    public void setUpdatedUserID(int updatedUserID) {
        this.updatedUserID = updatedUserID;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getPackGrade() {
        return packGrade;
    }

    public void setPackGrade(int packGrade) {
        this.packGrade = packGrade;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public int getEntityID() {
        return entityID;
    }

    public void setEntityID(int entityID) {
        this.entityID = entityID;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * Returns whatever object was stored, possibly null; callers must cast it themselves.
     */
    public Object getSpeedGrade() {
        return speedGrade;
    }

    public void setSpeedGrade(Object speedGrade) {
        this.speedGrade = speedGrade;
    }

    public Object getMannerGrade() {
        return mannerGrade;
    }

    public void setMannerGrade(Object mannerGrade) {
        this.mannerGrade = mannerGrade;
    }

    public Object getCrmItemReview() {
        return crmItemReview;
    }

    public void setCrmItemReview(Object crmItemReview) {
        this.crmItemReview = crmItemReview;
    }

    public List<ItemReviewListBean> getItemReviewList() {
        return itemReviewList;
    }

    public void setItemReviewList(List<ItemReviewListBean> itemReviewList) {
        this.itemReviewList = itemReviewList;
    }

    /**
     * Static nested entry; each links an order code, a review ID, an item ID and an item code,
     * matching the sample in itemReviewList above.
     */
    public static class ItemReviewListBean {
        /**
         * OrderCode : YMC1603100126731
         * CrmItemReviewID : 684149
         * ItemID : 24753
         * ItemCode : 4607031110164RP
         */

        private String OrderCode;
        /**
         * Int IDs default to 0 when unset.
         */
        private int CrmItemReviewID;
        private int ItemID;
        private String ItemCode;

        public String getItemCode() {
            return ItemCode;
        }

        /**
         * Parameter names differ from the capitalised fields only in case, so plain assignment
         * sets the field.
         */
        public void setItemCode(String itemCode) {
            ItemCode = itemCode;
        }

        public String getOrderCode() {
            return OrderCode;
        }

        public void setOrderCode(String orderCode) {
            OrderCode = orderCode;
        }

        public int getCrmItemReviewID() {
            return CrmItemReviewID;
        }

        public void setCrmItemReviewID(int crmItemReviewID) {
            CrmItemReviewID = crmItemReviewID;
        }

        public int getItemID() {
            return ItemID;
        }

        public void setItemID(int itemID) {
            ItemID = itemID;
        }
    }
}
