/*
 * Base response handler that saves the auth values found in every response's headers, on success
 * and on failure alike, before handing the response to the subclass. Tokens, session and secret
 * are stored as strings. The token extension is stored as a long, and the server clock offset is
 * stored as Ebiz-TimeDiffer.
 */
package com.beldelin.ebiz.util.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.beldelin.ebiz.entity.Content;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 带认证的请求回调：保存服务器返回的令牌、会话、密钥及时间差（_ebiz_auth），
 * 供 HttpClient.setAuthHeader 下次请求时使用
 */
public abstract class EbizAuthHttpResponseHandler extends TextHttpResponseHandler {

    /**
     * Names are matched case-insensitively but saved under these exact spellings, which is how
     * readers must look them up.
     */
    private static final String[] STRING_KEYS = {"Ebiz-Access-Token", "Ebiz-Refresh-Token", "Ebiz-Session", "Ebiz-Secret"};

    private final Context context;

    public EbizAuthHttpResponseHandler(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract void success(int statusCode, Header[] headers, String responseString);

    public abstract void failure(int statusCode, Header[] headers, String responseString, Throwable throwable);

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        // Saving comes before the subclass callback, so that callback can already use the new
        // values.
        saveAuthHeaders(headers);
        success(statusCode, headers, responseString);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        saveAuthHeaders(headers);
        failure(statusCode, headers, responseString, throwable);
    }

    private void saveAuthHeaders(Header[] headers) {
        if (headers == null) {
            return;
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(Content.SHARED_EBIZ_AUTH_NAME,
                Context.MODE_PRIVATE).edit();
        // Zero means "not found" for both times.
        long serverTime = 0;
        long dateTime = 0;
        for (Header header : headers) {
            String name = header.getName();
            String value = header.getValue();
            for (String key : STRING_KEYS) {
                if (key.equalsIgnoreCase(name)) {
                    editor.putString(key, value);
                }
            }
            if ("Ebiz-AToken-Ext".equalsIgnoreCase(name)) {
                // A value that is not a decimal long throws NumberFormatException before commit(),
                // so nothing from that response is saved.
                editor.putLong("Ebiz-AToken-Ext", Long.parseLong(value.trim()));
            } else if ("Ebiz-Timestamp".equalsIgnoreCase(name)) {
                serverTime = Long.parseLong(value.trim());
            } else if ("Date".equalsIgnoreCase(name)) {
                dateTime = parseHttpDate(value);
            }
        }
        // Ebiz-Timestamp wins; the Date header is used only when it is absent.
        if (serverTime == 0) {
            serverTime = dateTime;
        }
        // With neither time present, the previous offset is kept. For example, a server time of
        // 1,000,500 ms against a local 1,000,000 ms stores 500.
        if (serverTime != 0) {
            editor.putLong("Ebiz-TimeDiffer", serverTime - System.currentTimeMillis());
        }
        editor.commit();
    }

    private static long parseHttpDate(String value) {
        // RFC 1123 date in English with GMT; Locale.US keeps day and month names from following
        // the device language. A new instance is made on each call because SimpleDateFormat keeps
        // mutable parsing state.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            return format.parse(value).getTime();
        } catch (ParseException e) {
            // Zero is read by the caller as "no date".
            return 0;
        }
    }
}
