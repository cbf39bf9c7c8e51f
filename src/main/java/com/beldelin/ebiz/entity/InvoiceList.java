/*
 * Represents one invoice entry as a flat bean: audit fields (id, delete flag, new-record flag,
 * user IDs, dates, version), an entityID, and the title, contact and postal details. Every field
 * has a plain setter and getter with no validation or derived values, and toString prints them
 * all. Audit types differ from Details.SdOrderAddressBean: user IDs are int here, and dates and
 * version are long.
 */
package com.beldelin.ebiz.entity;

public class InvoiceList {

    private int id;
    private String delFlag;
    /**
     * Read through getIsNewRecord, a get-prefixed boolean getter, so JavaBean introspection
     * reports the property as isNewRecord.
     */
    private boolean isNewRecord;
    private int createdUserID;
    private int updatedUserID;
    /**
     * Dates are stored as long values exactly as set; no conversion to or from a date type happens
     * here.
     */
    private long createdDate;
    private long updatedDate;
    /**
     * A long, unlike the String version in SdOrderAddressBean; nothing increments it when other
     * setters run.
     */
    private long version;
    private int entityID;
    private String alias;
    private String title;
    private String contactName;
    private String mobile;
    private String postAddress;
    /**
     * A String rather than a boolean, so it holds whatever text was set and this class does not
     * interpret it.
     */
    private String isPrimary;

    public void setId(int id) {
        this.id = id;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public void setCreatedUserID(int createdUserID) {
        this.createdUserID = createdUserID;
    }

    public void setUpdatedUserID(int updatedUserID) {
        this.updatedUserID = updatedUserID;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setUpdatedDate(long updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setVersion(long version) {
        this.version = version;
    }

    public void setEntityID(int entityID) {
        this.entityID = entityID;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPostAddress(String postAddress) {
        this.postAddress = postAddress;
    }

    public void setIsPrimary(String isPrimary) {
        this.isPrimary = isPrimary;
    }

    public int getId() {
        return id;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public boolean getIsNewRecord() {
        return isNewRecord;
    }

    public int getCreatedUserID() {
        return createdUserID;
    }

    public int getUpdatedUserID() {
        return updatedUserID;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public long getUpdatedDate() {
        return updatedDate;
    }

    public long getVersion() {
        return version;
    }

    public int getEntityID() {
        return entityID;
    }

    public String getAlias() {
        return alias;
    }

    public String getTitle() {
        return title;
    }

    public String getContactName() {
        return contactName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPostAddress() {
        return postAddress;
    }

    public String getIsPrimary() {
        return isPrimary;
    }

    @Override
    public String toString() {
        // Numeric fields print bare and String fields quoted, so a null alias prints as
        // alias='null'.
        return "InvoiceList{" +
                "id=" + id +
                ", delFlag='" + delFlag + '\'' +
                ", isNewRecord=" + isNewRecord +
                ", createdUserID=" + createdUserID +
                ", updatedUserID=" + updatedUserID +
                ", createdDate=" + createdDate +
                ", updatedDate=" + updatedDate +
                ", version=" + version +
                ", entityID=" + entityID +
                ", alias='" + alias + '\'' +
                ", title='" + title + '\'' +
                ", contactName='" + contactName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", postAddress='" + postAddress + '\'' +
                ", isPrimary='" + isPrimary + '\'' +
                '}';
    }
}
