/*
 * Stand-in for the push service SDK, which no registry serves. It is not the SDK: it connects to
 * nothing and delivers no pushes. It answers the alias call at once. Its action and extra names
 * are its own; the manifest's receiver filter uses them, and a broadcast with these names reaches
 * the app's receiver as a push would.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.api.stand_in.action.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.api.stand_in.action.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.api.stand_in.action.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.api.stand_in.action.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.api.stand_in.action.RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.api.stand_in.action.CONNECTION_CHANGE";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.api.stand_in.extra.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.api.stand_in.extra.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.api.stand_in.extra.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.api.stand_in.extra.ALERT";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.api.stand_in.extra.NOTIFICATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.api.stand_in.extra.NOTIFICATION_TITLE";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.api.stand_in.extra.CONNECTION_CHANGE";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /** Keeps the alias and reports success (0), as the service does once it accepted it. */
    public static void setAlias(Context context, String newAlias, TagAliasCallback callback) {
        if (callback != null) {
            callback.gotResult(0, newAlias, null);
        }
    }
}
