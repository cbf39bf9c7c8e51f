/*
 * Eagerly created singleton with no state of its own; addActivity only hands the activity to
 * AppManager.getApp().
 */
package com.beldelin.ebiz.govern;

import android.app.Activity;

import com.beldelin.ebiz.util.AppManager;

/**
 * Activity 管理，保存在 AppManager 的集合中
 */
public class AbActivityManager {

    private static final AbActivityManager INSTANCE = new AbActivityManager();

    public static AbActivityManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        AppManager.getApp().addActivity(activity);
    }
}
