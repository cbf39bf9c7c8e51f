package com.beldelin.ebiz.util;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 应用程序Activity管理：用于Activity管理及应用程序退出
 */
public class AppManager extends Application {
	// 管理集合
	private static final List<Activity> LIST_ACTIVITY = new ArrayList<>();
	private static AppManager app;

	private AppManager() {
	}

	// 获取实例
	public static AppManager getApp() {
		if (app == null) {
			app = new AppManager();
		}
		return app;
	}

	// 添加Activity到堆栈
	public void addActivity(Activity activity) {
		for (Iterator<Activity> it = LIST_ACTIVITY.iterator(); it.hasNext(); ) {
			if (it.next().isFinishing()) {
				it.remove();
			}
		}
		LIST_ACTIVITY.add(activity);
	}

	// 返回所有的activityList
	public static List<Activity> getManagerActivityList() {
		return LIST_ACTIVITY;
	}


	/**
	 * 退出应用程序
	 */
	public void exit() {
		// Every tracked activity is finished and then the process ends. The list is static;
		// finishing entries are dropped when another activity is added.
		for (Activity activity : LIST_ACTIVITY) {
			activity.finish();
		}
		LIST_ACTIVITY.remove(this);
		System.exit(0);
	}

}
