/*
 * Message body for the message centre: text, title, type code, customer entity ID, a read marker
 * held as a string, a creation time as a long, a dictionary name, a message ID and an unread
 * count. Setters and getters copy values straight through, and toString lists all nine fields.
 */
package com.beldelin.ebiz.entity;

/**
 * 消息中心的消息体
 */

public class CenterMsg {

    private String Msg;
    private int CustomerEntityID;
    /**
     * Kept as a String, so read status is whatever text the source supplies. No boolean conversion
     * happens here.
     */
    private String IsReaded;
    /**
     * A long, unlike the string dates in CategoryID. This class does not fix the unit.
     */
    private long CreatedDate;
    private String Title;
    private int MsgType;
    private String dicName;
    private int MsgID;
    /**
     * Stored on each message rather than computed from IsReaded. Nothing in this class updates it
     * when a message is read.
     */
    private int UnReadNum;

    @Override
    public String toString() {
        return "CenterMsg{" +
                "Msg='" + Msg + '\'' +
                ", CustomerEntityID=" + CustomerEntityID +
                ", IsReaded='" + IsReaded + '\'' +
                ", CreatedDate=" + CreatedDate +
                ", Title='" + Title + '\'' +
                ", MsgType=" + MsgType +
                ", dicName='" + dicName + '\'' +
                ", MsgID=" + MsgID +
                ", UnReadNum=" + UnReadNum +
                '}';
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setCustomerEntityID(int CustomerEntityID) {
        this.CustomerEntityID = CustomerEntityID;
    }

    public void setIsReaded(String IsReaded) {
        this.IsReaded = IsReaded;
    }

    public void setCreatedDate(long CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setMsgType(int MsgType) {
        this.MsgType = MsgType;
    }

    public void setDicName(String dicName) {
        this.dicName = dicName;
    }

    public void setMsgID(int MsgID) {
        this.MsgID = MsgID;
    }

    public void setUnReadNum(int UnReadNum) {
        this.UnReadNum = UnReadNum;
    }

    public String getMsg() {
        return Msg;
    }

    public int getCustomerEntityID() {
        return CustomerEntityID;
    }

    public String getIsReaded() {
        return IsReaded;
    }

    public long getCreatedDate() {
        return CreatedDate;
    }

    public String getTitle() {
        return Title;
    }

    public int getMsgType() {
        return MsgType;
    }

    public String getDicName() {
        return dicName;
    }

    public int getMsgID() {
        return MsgID;
    }

    public int getUnReadNum() {
        return UnReadNum;
    }
}
