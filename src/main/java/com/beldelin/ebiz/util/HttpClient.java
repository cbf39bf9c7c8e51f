/*
 * Wraps one shared AsyncHttpClient with a 12-second timeout for GET, POST, PUT and DELETE.
 * Overloads that take an EbizAuthHttpResponseHandler attach headers that authHeaders builds from
 * the "_ebiz_auth" SharedPreferences, and the other overloads send requests without them. The
 * remaining helpers turn JSON text into objects, lists or maps with Gson and turn a Map into
 * RequestParams; parse errors are printed rather than thrown.
 */
package com.beldelin.ebiz.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.BinaryHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.util.auth.EbizAuthHttpResponseHandler;
import com.beldelin.ebiz.util.auth.EncryptUtil;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * HttpClient请求类
 * @ClassName: HttpClient
 */
public class HttpClient {

	private static PersistentCookieStore cookieStore;
	
	/**
	 * Every request and every setCookieStore call uses this one instance, so a cookie store change
	 * applies to all later requests.
	 */
	private static AsyncHttpClient client = new AsyncHttpClient();


	/**
	 * Read once, when the class is initialized.
	 */
	private static final String HANDLER_NAME = ElseUtil.getVersion();

	public static PersistentCookieStore getCookieStore() {
		return cookieStore;
	}

	public static void setCookieStore(PersistentCookieStore cookieStore) {
		HttpClient.cookieStore = cookieStore;
		client.setCookieStore(cookieStore);
	}
	static {
		client.setTimeout(12000);
	}

	/**
	 * 获取
	 */
	public static void get(String url, EbizAuthHttpResponseHandler responseHandler) {
		client.get(null, url, setAuthHeader(url, responseHandler), null, responseHandler);
	}
	
	/**
	 * 更新时获取
	 */
	public static void getUpdate(String url, BaseJsonHttpResponseHandler responseHandler) {
		client.get(url, responseHandler);
	}

	/**
	 * 删除资源
	 */
	public static void delete(String url, EbizAuthHttpResponseHandler responseHandler) {
		client.delete(null, url, setAuthHeader(url, responseHandler), responseHandler);
	}

	/**
	 * 带参数删除资源
	 */
	public static void delete(Context context, String url, RequestParams params, EbizAuthHttpResponseHandler responseHandler) {
		client.delete(context, url, setAuthHeader(url, responseHandler), params, responseHandler);
	}

	/**
	 * 带参数get请求
	 */
	public static void get(String url, RequestParams params, EbizAuthHttpResponseHandler responseHandler) {
		Header[] headers = setAuthHeader(url, responseHandler);
		// Clears the shared client's cookie store, which also applies to every later request until
		// setCookieStore is called again.
		client.setCookieStore(null);
		client.get(null, url, headers, params, responseHandler);
	}
	public static void get(String url, RequestParams params, BaseJsonHttpResponseHandler responseHandler) {
		client.get(url, params, responseHandler);
	}

	/**
	 * 二进制信息get请求
	 */
	public static void get(String url, BinaryHttpResponseHandler responseHandler) {
		client.get(url, responseHandler);
	}

	/**
	 * 获取客户端
	 */
	public static AsyncHttpClient getClient() {
		return client;
	}

	/**
	 * 不带参post请求
	 */
	public static void post(String url, EbizAuthHttpResponseHandler responseHandler) {
		client.post(null, url, setAuthHeader(url, responseHandler), (RequestParams) null, null, responseHandler);
	}
	public static void post(String url, BaseJsonHttpResponseHandler responseHandler) {
		client.post(url, responseHandler);
	}
	public static void post(String url, AsyncHttpResponseHandler responseHandler) {
		client.post(url, responseHandler);
	}

	/**
	 * 带参数post请求
	 */
	public static void post(String url, RequestParams params, EbizAuthHttpResponseHandler responseHandler) {
		client.post(null, url, setAuthHeader(url, responseHandler), params, null, responseHandler);
	}
	
	/**
	 * Put请求
	 */
	public static void put(String url, RequestParams params, EbizAuthHttpResponseHandler responseHandler) {
		Header[] headers = setAuthHeader(url, responseHandler);
		try {
			// The entity is built through the handler; an IOException is reported through
			// sendFailureMessage with status 0 instead of being thrown.
			client.put(null, url, headers, params == null ? null : params.getEntity(responseHandler), null, responseHandler);
		} catch (IOException e) {
			responseHandler.sendFailureMessage(0, null, null, e);
		}
	}
	public static void post(String url, RequestParams params, BaseJsonHttpResponseHandler responseHandler) {
		client.post(url, params, responseHandler);
	}

	/**
	 * 传递二进制信息
	 */
	public static void post(String url, BinaryHttpResponseHandler responseHandler) {
		client.post(url, responseHandler);
	}

	/**
	 * 根据本地缓存生成本次请求的签名及令牌请求头（每个请求各带一份，并发请求的签名互不覆盖）
	 */
	protected static Header[] setAuthHeader(String url, EbizAuthHttpResponseHandler responseHandler) {
		// Builds a fresh header array on each call, so concurrent requests never share one.
		return authHeaders(url, responseHandler.getContext());
	}

	/**
	 * 签名及令牌请求头，网页请求（AuthUtil）同样使用
	 */
	public static Header[] authHeaders(String url, Context context) {

		SharedPreferences cache = context.getSharedPreferences("_ebiz_auth",
				Context.MODE_PRIVATE);
		List<Header> headers = new ArrayList<Header>();

		if (cache.contains("Ebiz-Secret")) {
			// The timestamp is corrected by the stored server offset. For example, local time
			// 1000000 with Ebiz-TimeDiffer 500 gives 1000500.
			String plantText = "{\"url\":\"" + url + "\",\"timestamp\":"
					+ (System.currentTimeMillis() + cache.getLong("Ebiz-TimeDiffer", 0)) + "}";
			try {
				
				ElseUtil.pringErrorMsg("签名：", plantText);
				// If encryption throws, the catch skips the sign and version headers, but the
				// session and token headers are still added.
				String sign = EncryptUtil.aesEncrypt(plantText, cache.getString("Ebiz-Secret", null));
				
				ElseUtil.pringErrorMsg("签名加密成功：", sign);
				headers.add(new BasicHeader("Ebiz-Sign", sign));
				// The version and device headers are sent only when a secret is stored.
				headers.add(new BasicHeader("Ebiz-APP-VersionName", HANDLER_NAME));
				headers.add(new BasicHeader("Ebiz-APP-Model", "Android"));
				headers.add(new BasicHeader("Ebiz-APP-Android", android.os.Build.MODEL));
				ElseUtil.pringErrorMsg("app版本：", HANDLER_NAME);
				ElseUtil.pringErrorMsg("app版本：", android.os.Build.MODEL);
				ElseUtil.pringErrorMsg("app版本：", "Android");
			} catch (Exception e) {
				ElseUtil.pringErrorMsg("签名加密异常：", e.getMessage());
				e.printStackTrace();
			}
		}

		if (cache.contains("Ebiz-Session")) {
			headers.add(new BasicHeader("Ebiz-Session", cache.getString("Ebiz-Session", null)));
		}

		if (cache.contains("Ebiz-AToken-Ext")) {
			// Within 5 minutes (300000 ms) of expiry, the refresh token is sent instead. For
			// example, expiry 10000000 and corrected time 9800000 gives 9800000 > 9700000, so the
			// refresh token is used; at 9600000 the access token is used.
			if (new Date().getTime() + cache.getLong("Ebiz-TimeDiffer", 0) > cache.getLong("Ebiz-AToken-Ext", 0) - 300000) {

				if (cache.contains("Ebiz-Refresh-Token")) {

					headers.add(new BasicHeader("Ebiz-Refresh-Token", cache.getString("Ebiz-Refresh-Token", null)));
				}
			} else {

				if (cache.contains("Ebiz-Access-Token")) {

					headers.add(new BasicHeader("Ebiz-Access-Token", cache.getString("Ebiz-Access-Token", null)));
				}
			}
		} else {

			// When no expiry is stored, the access token is preferred and the refresh token is the
			// fallback.
			if (cache.contains("Ebiz-Access-Token")) {

				headers.add(new BasicHeader("Ebiz-Access-Token", cache.getString("Ebiz-Access-Token", null)));
			} else if (cache.contains("Ebiz-Refresh-Token")) {

				headers.add(new BasicHeader("Ebiz-Refresh-Token", cache.getString("Ebiz-Refresh-Token", null)));
			}
		}
		// Returns an empty array when nothing is cached.
		return headers.toArray(new Header[0]);
	}

	/**
	 * 解析单个对象
	 */
	public static <T> T getPerson(String json, Class<T> clazz) {
		// Stays null when parsing fails.
		T person = null;
		try {
			Gson gson = new Gson();
			person = gson.fromJson(json, clazz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return person;
	}
	public static <T> List<T> getPersons(String json, Class<T> clazz) {
		List<T> persons = new ArrayList<T>();
		try {
			Gson gson = new Gson();
			@SuppressWarnings("unchecked")
			T[] array = (T[]) gson.fromJson(json, Array.newInstance(clazz, 0).getClass());
			// JSON that parses to null gives a null list, and an exception leaves the empty list.
			persons = array == null ? null : new ArrayList<T>(Arrays.asList(array));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return persons;
	}

	/**
	 * 字符转换为List
	 */
	public static List<Map<String, Object>> listKeyMaps(String json) {
		List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
		try {
			Gson gson = new Gson();
			// The TypeToken keeps the generic List of Map type; per Gson's defaults, JSON numbers
			// become Double values.
			list = gson.fromJson(json, new TypeToken<List<Map<String, Object>>>() {
			}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Map转请求参数
	 */
	public static RequestParams getParams(Map<String,Object> map) {
		RequestParams params = new RequestParams();
		Set<Map.Entry<String,Object>> entrys = map.entrySet();
		// Each entry is copied as is, in the map's own iteration order.
		for (Iterator<Map.Entry<String,Object>> it = entrys.iterator(); it.hasNext();) {
			Map.Entry<String, Object> entry = it.next();
			params.put(entry.getKey(), entry.getValue());
		}
		return params;
	}
}
