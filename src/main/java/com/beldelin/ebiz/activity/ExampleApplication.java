/*
 * Application subclass that keeps the application Context in a static field for getAppContext. It
 * starts Bugly crash reporting only while the stored server path equals Content.getPATH(), and it
 * initializes JPush with debug mode off.
 */
package com.beldelin.ebiz.activity;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import cn.jpush.android.api.JPushInterface;

import com.beldelin.ebiz.entity.Content;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.ProperUtil;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Properties;

public class ExampleApplication extends Application {
    /**
     * Assigned in onCreate; getAppContext returns null before then.
     */
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        ElseUtil.printMsg("JPush","[ExampleApplication] onCreate");

        //获取Bugly后台设置的AppID
        Properties appBugly = ProperUtil.getAppBugly();

        SharedPreferences prefrence = getAppContext().getSharedPreferences("url", Context.MODE_PRIVATE);
        String url_path = prefrence.getString("path", Content.getPATH());

        // With no saved "path", the default equals Content.getPATH(), so crash reporting starts;
        // any other saved path skips it.
        if (url_path.equals(Content.getPATH())){
            //Bugly异常捕获
            CrashReport.initCrashReport(getApplicationContext(), appBugly.getProperty("AppID"), false);
        }


        JPushInterface.setDebugMode(false);   // usage: To set the Debug Mode, we need to call the API in the onCreate method of the Application.
        JPushInterface.init(this);       //Initialize the Jpush
    }

    public static Context getAppContext() {
        return appContext;
    }
}
