/*
 * Holds one message as a flat record: text, title, read flag, type and ID, the customer entity,
 * the creating and updating user IDs, and two date strings; toString prints every field.
 */
package com.beldelin.ebiz.entity;

public class MsgDetailDialog {

    /**
     * Msg : 消息内容1
     * CustomerEntityID : 1
     * CreatedUserID : 1
     * IsReaded : N
     * Title : 消息标题1
     * UpdatedUserID : 1
     * MsgType : 1
     * MsgID : 1
     */
    private String Msg;
    private int CustomerEntityID;
    /**
     * The two user-ID ints default to 0 when unset, which looks the same as an explicit 0.
     */
    private int CreatedUserID;
    /**
     * Kept as text; the sample shows N, and no conversion to boolean happens here.
     */
    private String IsReaded;
    private String UpdatedDate;
    private String CreatedDate;
    private String Title;
    private int UpdatedUserID;
    private int MsgType;
    private int MsgID;

    /**
     * Builds the text by concatenation: string fields are wrapped in single quotes and a null one
     * prints as null inside them, e.g. Title='null', while int fields print bare, e.g. MsgID=1.
     */
    @Override
    public String toString() {
        return "MsgDetailDialog{" +
                "Msg='" + Msg + '\'' +
                ", CustomerEntityID=" + CustomerEntityID +
                ", CreatedUserID=" + CreatedUserID +
                ", IsReaded='" + IsReaded + '\'' +
                ", UpdatedDate='" + UpdatedDate + '\'' +
                ", CreatedDate='" + CreatedDate + '\'' +
                ", Title='" + Title + '\'' +
                ", UpdatedUserID=" + UpdatedUserID +
                ", MsgType=" + MsgType +
                ", MsgID=" + MsgID +
                '}';
    }

    /**
     * Setters only assign; no field is checked for null, range or format.
     */
    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setCustomerEntityID(int CustomerEntityID) {
        this.CustomerEntityID = CustomerEntityID;
    }

    public void setCreatedUserID(int CreatedUserID) {
        this.CreatedUserID = CreatedUserID;
    }

    public void setIsReaded(String IsReaded) {
        this.IsReaded = IsReaded;
    }

    /**
     * Dates are stored exactly as given, with no parsing.
     */
    public void setUpdatedDate(String UpdatedDate) {
        this.UpdatedDate = UpdatedDate;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public void setUpdatedUserID(int UpdatedUserID) {
        this.UpdatedUserID = UpdatedUserID;
    }

    public void setMsgType(int MsgType) {
        this.MsgType = MsgType;
    }

    public void setMsgID(int MsgID) {
        this.MsgID = MsgID;
    }

    public String getMsg() {
        return Msg;
    }

    public int getCustomerEntityID() {
        return CustomerEntityID;
    }

    public int getCreatedUserID() {
        return CreatedUserID;
    }

    public String getIsReaded() {
        return IsReaded;
    }

    public String getUpdatedDate() {
        return UpdatedDate;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public String getTitle() {
        return Title;
    }

    public int getUpdatedUserID() {
        return UpdatedUserID;
    }

    public int getMsgType() {
        return MsgType;
    }

    public int getMsgID() {
        return MsgID;
    }
}
