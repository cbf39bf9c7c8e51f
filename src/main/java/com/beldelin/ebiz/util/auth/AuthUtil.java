/*
 * Helpers that read the stored auth values and load a WebView page with the same auth headers that
 * HttpClient builds for that URL.
 */
package com.beldelin.ebiz.util.auth;

import android.content.Context;
import android.webkit.WebView;

import com.beldelin.ebiz.entity.Content;
import com.beldelin.ebiz.util.HttpClient;

import org.apache.http.Header;

import java.util.HashMap;
import java.util.Map;

/**
 * 网页请求认证：读取本地认证信息，带与 HttpClient 相同的认证请求头加载网页
 */
public class AuthUtil {

    public static String getStringValue(Context context, String key) {
        // Returns null when the key has never been saved.
        return context.getSharedPreferences(Content.SHARED_EBIZ_AUTH_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    public static void loadUrlWithAuth(WebView webView, Context context, String url) {
        Map<String, String> headers = new HashMap<>();
        for (Header header : HttpClient.authHeaders(url, context)) {
            // If two headers share a name, the later one overwrites the earlier in the map.
            headers.put(header.getName(), header.getValue());
        }
        webView.loadUrl(url, headers);
    }
}
