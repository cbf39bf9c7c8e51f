/*
 * Configures a subclass's webView once the BaseActivity start has run: JavaScript and DOM storage
 * on, no HTTP cache, UTF-8 text, file access, and an application cache in the app's cache
 * directory. It exposes JavaScriptInterface under jsInterfaceName so that page script can write
 * keys into localStorage.
 */
package com.beldelin.ebiz.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * 加载H5端的WebView
 */

public abstract class BaseWebActivity extends BaseActivity {
    // A subclass sets these after its layout and before super.onCreate, the order the screens here use.
    protected String jsInterfaceName;
    private WebSettings webSettings;
    private JavaScriptInterface jsInterface;
    protected WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView runs inside this call, so webView may also be assigned there, but it must be
        // non-null when this call returns.
        super.onCreate(savedInstanceState);
        //获取WebView设置
        webSettings = webView.getSettings();
        //开启javascript功能
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  //允许js自动打开窗口
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存:
        //加载JS
        jsInterface = new JavaScriptInterface();
        webView.addJavascriptInterface(jsInterface, jsInterfaceName);
        webSettings.setDomStorageEnabled(true);
        //其他细节操作
        String dir = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(dir); //设置  Application  Caches  缓存目录
        webSettings.setAllowFileAccess(true);       //设置可以访问文件
        webSettings.setAppCacheEnabled(true);       //启用应用缓存
    }

    @Override
    public void onClick(View v) {

    }

    public class JavaScriptInterface {
        JavaScriptInterface() {
        }

        @JavascriptInterface
        public void setAuthValue(final String key, final String value) {
            // Bridge calls arrive on a WebView background thread, while loadUrl must run on the UI
            // thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 转义为 JS 字符串字面量，防止脚本注入
                    webView.loadUrl("javascript:localStorage.setItem(" + JSONObject.quote(String.valueOf(key)) + ","
                            + JSONObject.quote(String.valueOf(value)) + ");");
                }
            });
        }

        @JavascriptInterface
        public void setAuthValue(final String key, final long value) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // 转义为 JS 字符串字面量，防止脚本注入
                    webView.loadUrl("javascript:localStorage.setItem(" + JSONObject.quote(String.valueOf(key)) + "," + (value) + ");");
                }
            });
        }
    }
}
