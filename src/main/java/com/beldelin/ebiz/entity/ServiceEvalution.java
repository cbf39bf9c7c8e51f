/*
 * Holds one service evaluation record for an order: an id, creating and updating user ids and
 * dates, a version, the order code and status, an entity id, three grades, content, and review
 * data. Six fields are typed Object, so their shape depends only on whatever fills them, and
 * callers must check or cast before using them. Every field has a getter and a setter that pass
 * the value through unchanged. toString prints each field through its own toString.
 */
package com.beldelin.ebiz.entity;

public class ServiceEvalution {

    private int id;
    private Object delFlag;
    /**
     * Its getter is named isIsNewRecord, so JavaBeans-style introspection derives the property
     * name isNewRecord from it.
     */
    private boolean isNewRecord;
    private int createdUserID;
    private int updatedUserID;
    private String createdDate;
    private String updatedDate;
    /**
     * Held as a String, so a numeric comparison needs parsing first.
     */
    private String version;
    private String orderCode;
    /**
     * packGrade is an int while speedGrade and mannerGrade are Object, so the three grades cannot
     * share one numeric code path without casting.
     */
    private int packGrade;
    private Object content;
    private int entityID;
    /**
     * A plain int that reads 0 until set.
     */
    private int orderStatus;
    private Object speedGrade;
    private Object mannerGrade;
    private Object crmItemReview;
    /**
     * Typed Object, so a list assigned here comes back as Object and needs a cast such as
     * (List<?>) before it can be iterated.
     */
    private Object itemReviewList;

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
     * Returns the stored flag, which is false until setIsNewRecord runs.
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

    public Object getItemReviewList() {
        return itemReviewList;
    }

    public void setItemReviewList(Object itemReviewList) {
        this.itemReviewList = itemReviewList;
    }

    /**
     * Object fields print through their runtime toString, or as null when unset; string fields
     * appear in quotes.
     */
    @Override
    public String toString() {
        return "ServiceEvalution{" +
                "id=" + id +
                ", delFlag=" + delFlag +
                ", isNewRecord=" + isNewRecord +
                ", createdUserID=" + createdUserID +
                ", updatedUserID=" + updatedUserID +
                ", createdDate='" + createdDate + '\'' +
                ", updatedDate='" + updatedDate + '\'' +
                ", version='" + version + '\'' +
                ", orderCode='" + orderCode + '\'' +
                ", packGrade=" + packGrade +
                ", content=" + content +
                ", entityID=" + entityID +
                ", orderStatus=" + orderStatus +
                ", speedGrade=" + speedGrade +
                ", mannerGrade=" + mannerGrade +
                ", crmItemReview=" + crmItemReview +
                ", itemReviewList=" + itemReviewList +
                '}';
    }
}
