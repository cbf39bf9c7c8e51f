/*
 * Finishes the tracked activities. exitClient empties webList and then activityList, and also
 * finishes the given context if it is an activity. exitClients does the same as exitClient, and
 * webClient only empties webList.
 */
package com.beldelin.ebiz.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 关闭界面：activityList 与 AppManager 共用同一集合，webList 为物流跟踪网页
 */
public class CloseActivityClass {

    public static List<Activity> activityList = AppManager.getManagerActivityList();

    public static List<Activity> webList = new ArrayList<>();

    /**
     * 关闭所有已打开的界面（不结束进程，调用前打开的界面保留）
     */
    public static void exitClient(Context context) {
        finishAll(webList);
        finishAll(activityList);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 关闭所有界面，回到主页
     */
    public static void exitClients(Context context) {
        exitClient(context);
    }

    /**
     * 关闭物流跟踪网页
     */
    public static void webClient(Context context) {
        finishAll(webList);
    }

    private static void finishAll(List<Activity> activities) {
        // Loops over a copy, so a list that changes while activities finish cannot break the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
