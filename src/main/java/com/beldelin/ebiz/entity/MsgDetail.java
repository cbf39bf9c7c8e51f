/*
 * Holds a message header title and a list of message records, each a MessageListBean with text,
 * title, type, IDs, a read flag and two date strings; the outer object only stores and returns
 * these values.
 */
package com.beldelin.ebiz.entity;

import java.util.List;

public class MsgDetail {

    /**
     * msgHeadTitle : 您收到一条新消息！
     */

    private String msgHeadTitle;
    /**
     * Stays null until setMessageList runs; the getter returns this same list reference, so a
     * caller's changes to it show here.
     */
    private List<MessageListBean> messageList;

    public void setMsgHeadTitle(String msgHeadTitle) {
        this.msgHeadTitle = msgHeadTitle;
    }

    public void setMessageList(List<MessageListBean> messageList) {
        this.messageList = messageList;
    }

    public String getMsgHeadTitle() {
        return msgHeadTitle;
    }

    public List<MessageListBean> getMessageList() {
        return messageList;
    }

    /**
     * Static nested class, so records can be created without an outer MsgDetail instance.
     */
    public static class MessageListBean {
        /**
         * Msg : 消息内容1
         * CustomerEntityID : 1
         * IsReaded : N
         * Title : 消息标题1
         * MsgType : 1
         * MsgID : 1
         */

        private String Msg;
        private int CustomerEntityID;
        /**
         * The read flag is kept as text, as in the sample value N, so checks must compare strings
         * rather than booleans.
         */
        private String IsReaded;
        /**
         * Both dates stay strings; nothing here parses or validates them.
         */
        private String UpdatedDate;
        private String CreatedDate;
        private String Title;
        /**
         * Int fields default to 0 when never set, so 0 cannot be told apart from a missing value.
         */
        private int MsgType;
        private int MsgID;

        public void setMsg(String Msg) {
            this.Msg = Msg;
        }

        public void setCustomerEntityID(int CustomerEntityID) {
            this.CustomerEntityID = CustomerEntityID;
        }

        public void setIsReaded(String IsReaded) {
            this.IsReaded = IsReaded;
        }

        public void setUpdatedDate(String UpdatedDate) {
            this.UpdatedDate = UpdatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public void setTitle(String Title) {
            this.Title = Title;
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

        public int getMsgType() {
            return MsgType;
        }

        public int getMsgID() {
            return MsgID;
        }
    }
}
