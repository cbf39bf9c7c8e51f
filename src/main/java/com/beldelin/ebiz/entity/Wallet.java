/*
 * Models one customer wallet record: audit fields (id, delete flag, new-record flag, creator,
 * updater, dates, version), the wallet and company identifiers, received, paid and balance
 * amounts, a reason code with its display name, an accounting date and the related document's
 * code, ID and date. Every field has a setter and a getter that pass the value through unchanged,
 * and toString prints all twenty fields. Money is held in double, so a caller summing 0.1 and 0.2
 * gets 0.30000000000000004, not 0.3.
 */
package com.beldelin.ebiz.entity;

/**
 * 客户钱包实体类
 */
public class Wallet {

    private String id;
    private String delFlag;
    /**
     * The accessors are getIsNewRecord and setIsNewRecord, so bean introspection names this
     * property isNewRecord.
     */
    private boolean isNewRecord;
    private String createdUserID;
    private String updatedUserID;
    /**
     * createdDate is a long while updatedDate below is a String, so the two timestamps need
     * different handling when they are compared or formatted.
     */
    private long createdDate;
    private String updatedDate;
    private String version;
    private String walletID;
    /**
     * entityID is a String here, unlike the int entityID in UserMsg.
     */
    private String entityID;
    private String entityName;// 公司名称
    /**
     * The received, paid and balance amounts are stored independently, and no method derives one
     * from the others.
     */
    private double walletAmtRecieved;
    private double walletAmtPayed;
    private double walletAmount;
    /**
     * reason holds a numeric code and reasonName holds its text; each is set separately, so
     * nothing here keeps the two consistent.
     */
    private int reason;
    /**
     * accDate and relatedDocDate are longs like createdDate, while relatedDocID is an int and
     * relatedDocCode is a String.
     */
    private long accDate;
    private String relatedDocCode;
    private int relatedDocID;
    private long relatedDocDate;
    private String reasonName;


    public void setId(String id) {
        this.id = id;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public void setCreatedUserID(String createdUserID) {
        this.createdUserID = createdUserID;
    }

    public void setUpdatedUserID(String updatedUserID) {
        this.updatedUserID = updatedUserID;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public void setUpdatedDate(String updatedDate) {
        this.updatedDate = updatedDate;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWalletID(String walletID) {
        this.walletID = walletID;
    }

    public void setEntityID(String entityID) {
        this.entityID = entityID;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public void setWalletAmtRecieved(double walletAmtRecieved) {
        this.walletAmtRecieved = walletAmtRecieved;
    }

    public void setWalletAmtPayed(double walletAmtPayed) {
        this.walletAmtPayed = walletAmtPayed;
    }

    public void setWalletAmount(double walletAmount) {
        this.walletAmount = walletAmount;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public void setAccDate(long accDate) {
        this.accDate = accDate;
    }

    public void setRelatedDocCode(String relatedDocCode) {
        this.relatedDocCode = relatedDocCode;
    }

    public void setRelatedDocID(int relatedDocID) {
        this.relatedDocID = relatedDocID;
    }

    public void setRelatedDocDate(long relatedDocDate) {
        this.relatedDocDate = relatedDocDate;
    }

    public void setReasonName(String reasonName) {
        this.reasonName = reasonName;
    }



    public String getId() {
        return id;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public boolean getIsNewRecord() {
        return isNewRecord;
    }

    public String getCreatedUserID() {
        return createdUserID;
    }

    public String getUpdatedUserID() {
        return updatedUserID;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public String getVersion() {
        return version;
    }

    public String getWalletID() {
        return walletID;
    }

    public String getEntityID() {
        return entityID;
    }

    public String getEntityName() {
        return entityName;
    }

    public double getWalletAmtRecieved() {
        return walletAmtRecieved;
    }

    public double getWalletAmtPayed() {
        return walletAmtPayed;
    }

    public double getWalletAmount() {
        return walletAmount;
    }

    public int getReason() {
        return reason;
    }

    public long getAccDate() {
        return accDate;
    }

    public String getRelatedDocCode() {
        return relatedDocCode;
    }

    public int getRelatedDocID() {
        return relatedDocID;
    }

    public long getRelatedDocDate() {
        return relatedDocDate;
    }

    public String getReasonName() {
        return reasonName;
    }

    /**
     * Numeric and boolean fields print bare and strings print quoted, so createdDate appears as a
     * raw long while updatedDate appears as a quoted string.
     */
    @Override
    public String toString() {
        return "Wallet{" +
                "id='" + id + '\'' +
                ", delFlag='" + delFlag + '\'' +
                ", isNewRecord=" + isNewRecord +
                ", createdUserID='" + createdUserID + '\'' +
                ", updatedUserID='" + updatedUserID + '\'' +
                ", createdDate=" + createdDate +
                ", updatedDate='" + updatedDate + '\'' +
                ", version='" + version + '\'' +
                ", walletID='" + walletID + '\'' +
                ", entityID='" + entityID + '\'' +
                ", entityName='" + entityName + '\'' +
                ", walletAmtRecieved=" + walletAmtRecieved +
                ", walletAmtPayed=" + walletAmtPayed +
                ", walletAmount=" + walletAmount +
                ", reason=" + reason +
                ", accDate=" + accDate +
                ", relatedDocCode='" + relatedDocCode + '\'' +
                ", relatedDocID=" + relatedDocID +
                ", relatedDocDate=" + relatedDocDate +
                ", reasonName='" + reasonName + '\'' +
                '}';
    }


}
