/*
 * Reads a properties file from the app's assets and returns it as a Properties object. Each public
 * getter names one asset file. The server and Bugly getters use the application context, so they
 * need no Activity, while the OSS getter takes the caller's context. A file that is missing or
 * cannot be read is logged and gives an empty Properties object.
 */
package com.beldelin.ebiz.util;

import android.content.Context;

import com.beldelin.ebiz.activity.ExampleApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 读取assets下的配置文件
 * Never returns null: a file that cannot be read gives empty Properties.
 */
public class ProperUtil {

    /**
     * 服务器地址配置 (assets/app.properties)
     */
    public static Properties getAppProperties() {
        return loadProperties(ExampleApplication.getAppContext(), "app.properties");
    }

    /**
     * Bugly配置 (assets/bugly.properties)
     */
    public static Properties getAppBugly() {
        return loadProperties(ExampleApplication.getAppContext(), "bugly.properties");
    }

    /**
     * 阿里云OSS配置 (assets/oss.properties)
     */
    public static Properties getProperties(Context context) {
        return loadProperties(context, "oss.properties");
    }

    private static Properties loadProperties(Context context, String fileName) {
        Properties properties = new Properties();
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(fileName);
            properties.load(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream stays null when open() fails, so the close is skipped in that case.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return properties;
    }
}
