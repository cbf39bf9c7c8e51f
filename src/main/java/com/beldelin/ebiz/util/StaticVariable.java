/*
 * Process-wide static values shared between screens: an address id that starts at -1, a subscript
 * and a main id that both start at 0, and the public key string SHARED_MAIN_ID.
 */
package com.beldelin.ebiz.util;

public class StaticVariable {
    //个人中心修改成功后
    private static int addressid = -1;
    /**
     * Public constant key string; it is not tied to the mainId field by any code here.
     */
    public final static String SHARED_MAIN_ID = "clssify_main_id";
    private static int subscript = 0;
    private static int mainId = 0;

    public static int getAddressid() {
        return addressid;
    }

    public static void setAddressid(int addressid) {
        StaticVariable.addressid = addressid;
    }

    /**
     * 拍照取数据后修改后的值
     */
    public static int getSubscript() {
        return subscript;
    }

    public static void setSubscript(int subscript) {
        StaticVariable.subscript = subscript;
    }

    public static int getMainId() {
        return mainId;
    }

    public static void setMainId(int mainId) {
        StaticVariable.mainId = mainId;
    }
}
