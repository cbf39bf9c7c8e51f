package com.beldelin.ebiz.util.auth;

import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;

import com.beldelin.ebiz.entity.Content;
import com.beldelin.ebiz.util.ElseUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页请求认证：读取本地认证信息，按 HttpClient.setAuthHeader 的规则带请求头加载网页
 */
public class AuthUtil {

    public static String getStringValue(Context context, String key) {
        return getCache(context).getString(key, null);
    }

    public static void loadUrlWithAuth(WebView webView, Context context, String url) {
        SharedPreferences cache = getCache(context);
        long now = System.currentTimeMillis() + cache.getLong("Ebiz-TimeDiffer", 0);
        Map<String, String> headers = new HashMap<>();

        if (cache.contains("Ebiz-Secret")) {
            String plantText = "{\"url\":\"" + url + "\",\"timestamp\":" + now + "}";
            try {
                headers.put("Ebiz-Sign", EncryptUtil.aesEncrypt(plantText, cache.getString("Ebiz-Secret", null)));
                headers.put("Ebiz-APP-VersionName", ElseUtil.getVersion());
                headers.put("Ebiz-APP-Model", "Android");
                headers.put("Ebiz-APP-Android", android.os.Build.MODEL);
            } catch (Exception e) {
                ElseUtil.pringErrorMsg("签名加密异常：", e.getMessage());
            }
        }
        if (cache.contains("Ebiz-Session")) {
            headers.put("Ebiz-Session", cache.getString("Ebiz-Session", null));
        }
        // 令牌过期前五分钟改用刷新令牌
        boolean refresh = cache.contains("Ebiz-AToken-Ext")
                ? now > cache.getLong("Ebiz-AToken-Ext", 0) - 300000
                : !cache.contains("Ebiz-Access-Token");
        String tokenKey = refresh ? "Ebiz-Refresh-Token" : "Ebiz-Access-Token";
        if (cache.contains(tokenKey)) {
            headers.put(tokenKey, cache.getString(tokenKey, null));
        }
        webView.loadUrl(url, headers);
    }

    private static SharedPreferences getCache(Context context) {
        return context.getSharedPreferences(Content.SHARED_EBIZ_AUTH_NAME, Context.MODE_PRIVATE);
    }
}
