/*
 * Shared constants: the app package name, status strings, state codes, local table names, key
 * names for shared storage, and two paths read from application properties. The static properties
 * field is declared before PATH and PATH_WEB because static initialisers run in textual order. If
 * it moved below them, it would still be null when they run, and class loading would throw a
 * NullPointerException. The class also keeps one mutable global flag, allPrintState.
 */
package com.beldelin.ebiz.entity;

import com.beldelin.ebiz.util.ProperUtil;

import java.util.Properties;

public class Content {

    /**
     * Loaded once, when the class first initialises. Both path constants below read from it.
     */
    private static Properties properties = ProperUtil.getAppProperties();
    public static final String PAGE_NAME = "com.beldelin.ebiz";
    public static final int MAP_HAVE_DATA_STATE = 29;
    public static final int MAP_NOT_DATA_STATE = 30;
    public static final String FAILED = "failed";
    public static final String SUCCESS = "success";
    public static final String TEL = "tel";
    public static final String COUPON = "coupon";
    public static final String PERSONAL_STORES = "personalStores";
    public static final int INTCHECK_DYNAMIC_TESTING = 30;
    /**
     * Properties.getProperty returns null for a missing key, so PATH, and likewise PATH_WEB, is
     * null when the key is absent.
     */
    public static final String PATH = properties.getProperty("appPath");
    public static final String PATH_WEB = properties.getProperty("webPath");
    public static final String SHARED_XML_NAME = "User";
    public static final String SHARED_EBIZ_AUTH_NAME = "_ebiz_auth";
    public static final String SHARED_URl_NAME = "url";

    public static final String TABLE_SEARCH = "recent_search";
    public static final String TABLE_ADDRESS = "address_information";
    public static final String TABLE_NAME = "shop_cart";
    public static final String TABLE_CATEGROY = "classify_categroy";
    public static final String COUPON_SQL = "coupons";
    public static final String KG = "kg";


    public static boolean isAllPrintState() {
        return allPrintState;
    }

    public static void setAllPrintState(boolean allPrintState) {
        Content.allPrintState = allPrintState;
    }

    /**
     * Public and mutable, so it can change through setAllPrintState or by direct assignment. It is
     * declared after its accessors but is still set to true when the class loads.
     */
    public static boolean allPrintState = true;

    public static String getDefaultMessage() {
        return "default";
    }

    public static String getPATH() {
        return PATH;
    }

    public static String getPathWeb() {
        return PATH_WEB;
    }
}
