/*
 * Link record made of audit fields (ID, delete flag, creator, updater, dates, version) typed as
 * Object, plus link fields for group, name, type, display type, target object ID, four address
 * strings, a visibility marker and an expiry time. Getters and setters pass values through
 * unchanged, and toString prints every field.
 */
package com.beldelin.ebiz.entity;

public class CmsLink {

    /**
     * These Object-typed fields accept any value, whether boxed number, string or null. Readers
     * must cast, and a cast to the wrong type fails with ClassCastException.
     */
    private Object id;
    private Object delFlag;
    /**
     * The accessors are setIsNewRecord and getIsNewRecord rather than isNewRecord, so the property
     * name keeps the is prefix.
     */
    private boolean isNewRecord;
    private Object createdUserID;
    private Object updatedUserID;
    private Object createdDate;
    private Object updatedDate;
    private Object version;
    private int linkGroup;
    private String linkName;
    private int linkType;
    private int displayType;
    /**
     * Defaults to 0 until set, so an unset link cannot be told apart from one explicitly pointing
     * at ID 0.
     */
    private int linkObjectID = 0;
    private String linkAddress;
    private String imageAddress;
    private String webAddress;
    private String insideAddress;
    /**
     * A String rather than a boolean. Visibility is whatever text is stored here.
     */
    private String isVisible;
    /**
     * Reads 0 until set. This class does not fix the time unit.
     */
    private long expireDate;

    public void setId(Object id) {
        this.id = id;
    }

    public void setDelFlag(Object delFlag) {
        this.delFlag = delFlag;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public void setCreatedUserID(Object createdUserID) {
        this.createdUserID = createdUserID;
    }

    public void setUpdatedUserID(Object updatedUserID) {
        this.updatedUserID = updatedUserID;
    }

    public void setCreatedDate(Object createdDate) {
        this.createdDate = createdDate;
    }

    public void setUpdatedDate(Object updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setVersion(Object version) {
        this.version = version;
    }

    public void setLinkGroup(int linkGroup) {
        this.linkGroup = linkGroup;
    }

    public void setLinkName(String linkName) {
        this.linkName = linkName;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public void setLinkObjectID(int linkObjectID) {
        this.linkObjectID = linkObjectID;
    }

    public void setLinkAddress(String linkAddress) {
        this.linkAddress = linkAddress;
    }

    public void setImageAddress(String imageAddress) {
        this.imageAddress = imageAddress;
    }

    public void setWebAddress(String webAddress) {
        this.webAddress = webAddress;
    }

    public void setInsideAddress(String insideAddress) {
        this.insideAddress = insideAddress;
    }

    public void setIsVisible(String isVisible) {
        this.isVisible = isVisible;
    }

    public void setExpireDate(long expireDate) {
        this.expireDate = expireDate;
    }

    public Object getId() {
        return id;
    }

    public Object getDelFlag() {
        return delFlag;
    }

    public boolean getIsNewRecord() {
        return isNewRecord;
    }

    public Object getCreatedUserID() {
        return createdUserID;
    }

    public Object getUpdatedUserID() {
        return updatedUserID;
    }

    public Object getCreatedDate() {
        return createdDate;
    }

    public Object getUpdatedDate() {
        return updatedDate;
    }

    public Object getVersion() {
        return version;
    }

    public int getLinkGroup() {
        return linkGroup;
    }

    public String getLinkName() {
        return linkName;
    }

    public int getLinkType() {
        return linkType;
    }

    public int getDisplayType() {
        return displayType;
    }

    public int getLinkObjectID() {
        return linkObjectID;
    }

    public String getLinkAddress() {
        return linkAddress;
    }

    public String getImageAddress() {
        return imageAddress;
    }

    public String getWebAddress() {
        return webAddress;
    }

    public String getInsideAddress() {
        return insideAddress;
    }

    public String getIsVisible() {
        return isVisible;
    }

    public long getExpireDate() {
        return expireDate;
    }

    @Override
    public String toString() {
        // The Object fields print through their own toString, and null ones print as "null".
        return "CmsLink{" +
                "id=" + id +
                ", delFlag=" + delFlag +
                ", isNewRecord=" + isNewRecord +
                ", createdUserID=" + createdUserID +
                ", updatedUserID=" + updatedUserID +
                ", createdDate=" + createdDate +
                ", updatedDate=" + updatedDate +
                ", version=" + version +
                ", linkGroup=" + linkGroup +
                ", linkName='" + linkName + '\'' +
                ", linkType=" + linkType +
                ", displayType=" + displayType +
                ", linkObjectID=" + linkObjectID +
                ", linkAddress='" + linkAddress + '\'' +
                ", imageAddress='" + imageAddress + '\'' +
                ", webAddress='" + webAddress + '\'' +
                ", insideAddress=" + insideAddress +
                ", isVisible='" + isVisible + '\'' +
                ", expireDate=" + expireDate +
                '}';
    }
}
