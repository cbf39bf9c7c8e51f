/*
 * Static gateway for the app's HTTP calls. The request methods build a full address by putting a
 * base address in front of the relative url, show one shared progress dialog, and pass the request
 * to HttpClient. The response handler they use sends its callbacks on to httpSuccess or to one of
 * two httpFailure overloads. On success the body is URL-decoded and handed to the caller's
 * OnRequestSuccesstListener. On failure the dialog is dismissed, the optional
 * OnRequestFailureListener is called, and the status code or the server's Failure message decides
 * between a toast, an automatic re-login, or a jump to the login or order screen. The base
 * addresses, the dialog, progressDialogSwitch and autoLoginNum are static and shared by every
 * call, so overlapping requests share one dialog and the first to finish dismisses it.
 */
package com.beldelin.ebiz.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.loopj.android.http.BaseJsonHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.activity.ExampleApplication;
import com.beldelin.ebiz.activity.IntetfaceActivity;
import com.beldelin.ebiz.activity.LeadPagesActivity;
import com.beldelin.ebiz.activity.LoginActivity;
import com.beldelin.ebiz.activity.OrderActivity;
import com.beldelin.ebiz.entity.Failure;
import com.beldelin.ebiz.util.auth.EbizAuthHttpResponseHandler;
import com.beldelin.ebiz.view.CommProgressDialog;
import com.beldelin.ebiz.view.PullToRefreshLayout;

import java.net.URLDecoder;

import org.apache.http.Header;
import org.json.JSONObject;

/**请求
 *
 * 用于文件的一般请求的获取,以及请求参数信息的配置,主要配置了项目的请求路径
 */
@SuppressWarnings("deprecation")
public class BaseHttpUtil {

    /**
     * 请求耗时进度加载框,实例化到请求发出方法内，请求没有成功,一直显示
     */
    private static CommProgressDialog dialog = null;

    /**
     * 服务器主要API的路径,方便切换
     */
    private static String path = IntetfaceActivity.getPath();

    /**
     * Preferences file named "url"; getSPUrl reads the base addresses from its "path" and "web"
     * keys. It is opened once, when the class loads, through the application context, so it does
     * not depend on any Activity.
     */
    private static SharedPreferences sp = ExampleApplication.getAppContext().getSharedPreferences("url", 0);

    /**
     * 服务器JPUSH的API路径
     */
    private static String webPath = IntetfaceActivity.getWebrootPath();

    /**
     * Gates both showDialog and dismissDialog: while false, no dialog is created and an existing
     * one is not dismissed. The pull-to-refresh getSuccessAdapter overload and login clear it for
     * a while.
     */
    private static boolean progressDialogSwitch = true;


    public static boolean isProgressDialogSwitch() {
        return progressDialogSwitch;
    }

    public static void setProgressDialogSwitch(boolean progressDialogSwitch) {
        BaseHttpUtil.progressDialogSwitch = progressDialogSwitch;
    }

    public static String getPath() {
        return path;
    }

    /**
     * A value set here lasts only until the next getSPUrl call, which overwrites path and webPath
     * from preferences. The three-argument parameter, parameterJpush and parameterRegister all
     * make that call; only the four-argument parameter uses the current value as it stands.
     */
    public static void setPath(String path) {
        BaseHttpUtil.path = path;
    }

    public static String getWebPath() {
        return webPath;
    }

    public static void setWebPath(String webPath) {
        BaseHttpUtil.webPath = webPath;
    }

    /**
     * Copies the stored base addresses into path and webPath, falling back to IntetfaceActivity's
     * defaults for a missing key. Because this runs on each URL build that calls it, a changed
     * preference takes effect on the next request.
     */
    private static void getSPUrl(){
        String readPath = sp.getString("path",IntetfaceActivity.getPath());
        String readWebPath = sp.getString("web",IntetfaceActivity.getWebrootPath());
        setPath(readPath);
        setWebPath(readWebPath);
    }



    /**
     * 支付成功后,回调方法
     *
     * @param mActivity 用于获取上下文信息，全局监听
     * @param url       请求路径，重点
     * @param TAG       加载弹出框显示名称
     * @param listener  成功后参数回调
     */
    public static void getPaymentSuccess(Activity mActivity, String url, String TAG,
                                         OnRequestSuccesstListener listener) {

        // Goes through networkPaymentGet, which hands the raw body to the listener without
        // URL-decoding. No failure listener is passed, so a failure only produces toasts and
        // logging. Because mActivity is an Activity, the Activity overload of httpFailure handles
        // the error.
        networkPaymentGet(mActivity, parameter(mActivity, url, TAG), TAG, null, listener);

    }

    /**
     * 传输图片,视频,声音等文件资源,请求JSON封装
     *
     * @param url      请求路径，重点
     * @param TAG      加载弹出框显示名称
     * @param listener 成功后参数回调
     */
    public static void success(final Context mContext, final String url, final String removPath,
                               RequestParams params, final String TAG,
                               final OnRequestSuccesstListener listener) {

        // Built with the four-argument parameter, which puts path in front as currently held,
        // without calling getSPUrl first.
        networkStartPost(mContext, parameter(mContext, url, TAG, params), params, TAG, null,
                listener);
    }



    /**
     * 传输图片,视频,声音等文件资源,请求JSON封装
     *
     * @param url      请求路径，重点
     * @param TAG      加载弹出框显示名称
     * @param listener 成功后参数回调
     */
    public static void success(final Context mContext, final String url,
                               RequestParams params, final String TAG,
                               final OnRequestFailureListener failuerListener,
                               final OnRequestSuccesstListener listener) {

        // Same as the overload below, except that failures also reach failuerListener before
        // httpFailure's toast logic runs.
        networkStartPost(mContext, parameter(mContext, url, TAG, params), params, TAG, failuerListener,
                listener);
    }

    /**
     * 传输图片,视频,声音等文件资源,请求JSON封装
     *
     * @param url      请求路径，重点
     * @param TAG      加载弹出框显示名称
     * @param listener 成功后参数回调
     */
    public static void success(final Context mContext, final String url,
                               RequestParams params, final String TAG, final OnRequestSuccesstListener listener) {

        // POSTs params to path + url through an EbizAuthHttpResponseHandler. parameter shows the
        // dialog, and httpSuccess or httpFailure dismisses it when the request completes.
        networkStartPost(mContext, parameter(mContext, url, TAG, params), params, TAG, null,
                listener);
    }

    /**
     * 请求JsonArray数组,get方法
     *
     * @param url      请求路径，重点
     * @param TAG      加载弹出框显示名称
     * @param listener 成功后参数回调
     */
    public static void successGet(final Context mContext, final String url,
                                  RequestParams params, final String TAG,
                                  final OnRequestSuccesstListener listener) {

        // Unlike the get methods below, this one puts webPath in front (through parameterJpush)
        // and uses a plain BaseJsonHttpResponseHandler rather than EbizAuthHttpResponseHandler.
        // The private successGet overload receives the address already built.
        successGet(mContext, parameterJpush(mContext, url, TAG, params), params, TAG, null, listener);
    }

    /**
     * 用户注册请求,没有token令牌
     *
     * @param url      请求路径，重点
     * @param TAG      加载弹出框显示名称
     * @param listener 成功后参数回调
     */
    public static void successRegister(final Context mContext, final String url,
                                       RequestParams params, final String TAG,
                                       final OnRequestSuccesstListener listener) {

        // parameterRegister puts path in front, not webPath, and the private successPost then
        // sends with a plain BaseJsonHttpResponseHandler. params must not be null, since
        // successPost calls params.toString() before sending.
        successPost(mContext, parameterRegister(mContext, url, TAG, params), params, TAG, null,
                listener);
    }


    /**
     * 提交JsonArray数组,post方法
     *
     * @param url      请求路径，重点
     * @param TAG      加载弹出框显示名称
     * @param listener 成功后参数回调
     */
    public static void successPost(final Context mContext, final String url,
                                   RequestParams params, final String TAG,
                                   final OnRequestSuccesstListener listener) {

        // Puts webPath in front through parameterJpush, then posts with the private successPost;
        // as there, a null params fails on params.toString().
        successPost(mContext, parameterJpush(mContext, url, TAG, params), params, TAG, null,
                listener);
    }

    /**
     * 请求JsonObject,JsonArray封装
     *
     * @param url      请求路径，重点
     * @param TAG      加载弹出框显示名称
     * @param listener 成功后参数回调
     */
    public static void success(final Context mContext, final String url, final String TAG,
                               final OnRequestSuccesstListener listener) {

        // Posts with no body parameters (HttpClient.post receives null). The address uses path
        // after it is reloaded from preferences.
        networkStartPost(mContext, parameter(mContext, url, TAG), TAG, null, listener);
    }

    /**
     * JsonObject,JsonArray封装,请求方法为 put 方式
     *
     * @param url      请求路径，重点
     * @param TAG      加载弹出框显示名称
     * @param listener 成功后参数回调
     */
    public static void putSuccess(final Context mContext, final String url, final String TAG,
                                  final OnRequestFailureListener failuerListener,
                                  final OnRequestSuccesstListener listener) {
        // PUT with null params; the address is path + url after getSPUrl reloads path.
        networkStartPut(mContext, parameter(mContext, url, TAG), TAG, failuerListener, listener);
    }

    /**
     * JsonObject,JsonArray封装,请求方法为 put 方式
     *
     * @param url      请求路径，重点
     * @param TAG      加载弹出框显示名称
     * @param listener 成功后参数回调
     */
    public static void putSuccess(final Context mContext, final String url, final String TAG,
                                  final OnRequestSuccesstListener listener) {
        networkStartPut(mContext, parameter(mContext, url, TAG), TAG, null, listener);
    }

    /**
     * delete请求方式封装
     *
     * @param mContext 用于获取app当前的上下文，用于全局监听
     * @param url      具体请求的url
     * @param TAG      日志debug显示文件
     * @param listener 返回JSON字符串,4种情况:1.直接在相应方法内解析;2.该util内方法直接解析,具体结果回调;3.请求工具类
     *                 bean类,然后使用Gson方法,结果回调;4.使用其他工具加Gson方法
     */
    public static void successDelete(final Context mContext, final String url, final String TAG,
                                     final OnRequestSuccesstListener listener) {

        // Uses the HttpClient.delete form that takes neither context nor params; the overload
        // below passes both.
        networkStartDelete(mContext, parameter(mContext, url, TAG), TAG, null, listener);
    }

    /**
     * delete请求方式封装
     *
     * @param url      具体请求的url
     * @param TAG      日志debug显示文件
     * @param listener 返回JSON字符串,4种情况:1.直接在相应方法内解析;2.该util内方法直接解析,具体结果回调;3.请求工具类
     *                 bean类,然后使用Gson方法,结果回调;4.使用其他工具加Gson方法
     */
    public static void successDelete(final Context mContext, final String url, RequestParams params, final String TAG,
                                     final OnRequestSuccesstListener listener) {

        networkStartDelete(mContext, parameter(mContext, url, TAG, params), params, TAG, null, listener);
    }

    /**
     * get请求提交方式的封装
     *
     * @param url      具体请求url
     * @param TAG      日志显示的类型
     * @param listener 请求到正确数据后的监听解析方法
     */
    public static void getsuccess(Context context, final String url, final String TAG,
                                  final OnRequestSuccesstListener listener) {

        // GET with null params; the three-argument parameter reloads path from preferences before
        // putting it in front.
        networkStartget(context, parameter(context, url, TAG), TAG, null, listener);
    }

    /**
     * 获取的json数据非常大的时候，使用Adapter加载刷新
     *
     * @param url   请求路径
     * @param TAG   打印显示，以及加载弹出框显示文字
     * @param listener 成功后的json数据
     */
    public static void getSuccessAdapter(final Context mContext, final String url, final String TAG,
                                         final OnRequestSuccesstListener listener) {
        // Same flow as getsuccess: a GET whose body reaches the listener after URL-decoding, with
        // the shared dialog shown before and dismissed after.
        networkStartgetAdapter(mContext, parameter(mContext, url, TAG), TAG, null, listener);
    }

    /**
     * 获取的json数据非常大的时候，使用Adapter加载刷新
     *
     * @param url   请求路径
     * @param TAG   打印显示，以及加载弹出框显示文字
     * @param listener 成功后的json数据
     */
    public static void getSuccessAdapter(final Context mContext, final String url,
                                         RequestParams params, final String TAG,
                                         final OnRequestSuccesstListener listener) {
        networkStartgetAdapter(mContext, parameter(mContext, url, TAG, params), params,
                TAG, null, listener);
    }

    /**
     * 下拉刷新的数据加载
     *
     * @param url   请求路径
     * @param TAG   打印显示，以及加载弹出框显示文字
     * @param pullToRefreshLayout 下拉的框
     * @param listener 成功后的json数据
     */
    public static void getSuccessAdapter(final Context mContext, final String url,
                                         RequestParams params, final String TAG,final PullToRefreshLayout pullToRefreshLayout,
                                         final OnRequestSuccesstListener listener) {
        // Clearing the switch first makes parameter's showDialog create no dialog for this
        // request. networkStartgetAdapter sets the switch back to true once the request has been
        // handed to HttpClient.get.
        setProgressDialogSwitch(false);
        networkStartgetAdapter(mContext, parameter(mContext, url, TAG, params), params,
                TAG,pullToRefreshLayout, null, listener);
    }

    /**
     * get请求提交方式的封装
     *
     * @param url      具体请求url
     * @param TAG      日志显示的类型
     * @param listener 请求到正确数据后的监听解析方法
     */
    public static void getsuccess(final Context mContext, final String url, RequestParams params, final String TAG,
                                  final OnRequestSuccesstListener listener) {

        // This networkStartget overload takes TAG before params; networkStartGet takes params
        // first, so the argument order must match the overload being called.
        networkStartget(mContext, parameter(mContext, url, TAG, params), TAG, params, null, listener);
    }

    /**
     * get请求提交方式的封装
     *
     * @param url      具体请求url
     * @param TAG      日志显示的类型
     * @param listener 请求到正确数据后的监听解析方法
     */
    public static void getPaySuccess(final Activity mContext, final String url, RequestParams params, final String TAG,
                                  final OnRequestSuccesstListener listener) {

        // Passes an Activity, so failures go to the Activity overload of httpFailure. Only that
        // overload handles the "订单支付异常" message, by opening the order screen and finishing this
        // activity.
        networkStartGetPay(mContext, parameter(mContext, url, TAG, params), TAG, params, null, listener);
    }

    /**
     * get请求提交方式的封装
     *
     * @param url      具体请求url
     * @param TAG      日志显示的类型
     * @param listener 请求到正确数据后的监听解析方法
     */
    public static void getsuccess(final Context mContext, final String url, RequestParams params, final String TAG,
                                  final OnRequestFailureListener failuerListener,
                                  final OnRequestSuccesstListener listener) {

        networkStartget(mContext, parameter(mContext, url, TAG, params), TAG, params, failuerListener,
                listener);
    }


    /**
     * post请求提交方式的封装
     *
     * @param url      具体请求url
     * @param TAG      日志显示的类型
     * @param listener 请求到正确数据后的监听解析方法
     * @param isDismiss 为true时进度条不可取消
     */
    public static void success(final Context mContext, final String url, final String removPath,
                               RequestParams params, final String TAG,
                               final OnRequestSuccesstListener listener, boolean isDismiss) {
        // Uses the three-argument parameter, so path is reloaded from preferences and params are
        // not logged.
        String requestUrl = parameter(mContext, url, TAG);
        // Placed after parameter so that a dialog it created can be made non-cancelable. If
        // showDialog created nothing (switch off or isWifi false), dialog is null and nothing
        // happens. An existing shared dialog from another request is made non-cancelable too.
        if (isDismiss && dialog != null) {
            dialog.setCancelable(false);
        }
        networkStartPost(mContext, requestUrl, params, TAG, null,
                listener);
    }

    /**
     * post请求提交方式的封装
     *
     * @param url      具体请求url
     * @param TAG      日志显示的类型
     * @param listener 请求到正确数据后的监听解析方法
     */
    public static void success(final Context mContext, final String url, final String removPath,
                               RequestParams params, final String TAG,
                               final OnRequestFailureListener failuerListener,
                               final OnRequestSuccesstListener listener) {

        // Three-argument parameter: path is reloaded and params are not logged, unlike the success
        // overloads that use the four-argument form.
        networkStartPost(mContext, parameter(mContext, url, TAG), params, TAG, failuerListener,
                listener);
    }

    /**
     * get请求提交方式的封装
     *
     * @param url      具体请求url
     * @param TAG      日志显示的类型
     * @param listener 请求到正确数据后的监听解析方法
     */
    public static void getsuccess(final Context mContext, final String url,
                                  final String TAG, final OnRequestFailureListener failuerListener,
                                  final OnRequestSuccesstListener listener) {

        parameter(mContext, url, TAG);
        networkStartget(mContext, parameter(mContext, url, TAG), TAG, failuerListener, listener);

        // Logs the relative url as passed in; parameter has already logged the full address.
        ElseUtil.printMsg(url, TAG);
    }

    /**
     * 传输图片,视频,声音等文件资源,请求JSON封装
     *
     * @param url      请求路径，重点
     * @param TAG      加载弹出框显示名称
     * @param listener 成功后参数回调
     */
    public static void success2(final Context mContext, final String url, final String removPath, RequestParams params,
                                final String TAG, final OnRequestSuccesstListener listener) {

        parameter(mContext, url, TAG);
        networkStartPost(mContext, parameter(mContext, url, TAG), params, TAG, null, listener);

        // Relative url logged after the request is dispatched; the full address was logged inside
        // parameter.
        ElseUtil.printMsg(url, TAG);
    }

    /**
     * Each network* helper has the same shape: an EbizAuthHttpResponseHandler whose success goes
     * to httpSuccess and whose failure goes to httpFailure. Because mContext is declared as
     * Context, the Context overload of httpFailure is chosen.
     */
    protected static void networkStartGet(final Context mContext, final String url,
                                          RequestParams params, final String TAG,
                                          final OnRequestFailureListener failuerListener,
                                          final OnRequestSuccesstListener tListener
                                          ) {

        HttpClient.get(url, params, new EbizAuthHttpResponseHandler(mContext) {

            @Override
            public void success(int statusCode, Header[] headers, String responseString) {
                httpSuccess(responseString, tListener);
            }

            @Override
            public void failure(int statusCode, Header[] headers,
                                String responseString, Throwable throwable) {
                httpFailure(mContext, failuerListener, statusCode, throwable, responseString, TAG);

            }
        });
    }

    private static void networkStartPost(final Context mContext, final String url, RequestParams params,
                                         final String TAG, final OnRequestFailureListener failuerListener,
                                         final OnRequestSuccesstListener tListener) {

        HttpClient.post(url, params, new EbizAuthHttpResponseHandler(mContext) {

            @Override
            public void success(int statusCode, Header[] headers, String responseString) {
                httpSuccess(responseString, tListener);
            }

            @Override
            public void failure(int statusCode, Header[] headers,
                                String responseString, Throwable throwable) {
                httpFailure(mContext, failuerListener, statusCode, throwable, responseString, TAG);

            }
        });
    }

    private static void networkStartPost(final Context mContext, final String url, final String TAG,
                                         final OnRequestFailureListener failuerListener,
                                         final OnRequestSuccesstListener tListener) {

        // Differs from the overload above only in sending null params, so the POST carries no body
        // parameters.
        HttpClient.post(url, null, new EbizAuthHttpResponseHandler(mContext) {

            @Override
            public void success(int statusCode, Header[] headers, String responseString) {
                httpSuccess(responseString, tListener);
            }

            @Override
            public void failure(int statusCode, Header[] headers,
                                String responseString, Throwable throwable) {
                httpFailure(mContext, failuerListener, statusCode, throwable, responseString, TAG);

            }
        });
    }

    /**
     * JsonObject,JsonArray封装,请求方法为 put 方式
     *
     * @param url      请求路径，重点
     * @param TAG      加载弹出框显示名称
     * @param tListener 成功后参数回调
     */
    private static void networkStartPut(final Context mContext, final String url, final String TAG,
                                        final OnRequestFailureListener failuerListener,
                                        final OnRequestSuccesstListener tListener) {

        // HttpClient.put with null params, so putSuccess sends no body parameters.
        HttpClient.put(url, null, new EbizAuthHttpResponseHandler(mContext) {

            @Override
            public void success(int statusCode, Header[] headers, String responseString) {
                httpSuccess(responseString, tListener);
            }

            @Override
            public void failure(int statusCode, Header[] headers,
                                String responseString, Throwable throwable) {
                httpFailure(mContext, failuerListener, statusCode, throwable, responseString, TAG);

            }
        });
    }

    /**
     * 支付后回调
     *
     *
     * @param mContext      上下文
     * @param url      请求路径
     * @param TAG      tag
     * @param failuerListener      失败
     * @param tListener 成功
     */
    private static void networkPaymentGet(final Activity mContext, final String url, final String TAG,
                                        final OnRequestFailureListener failuerListener,
                                        final OnRequestSuccesstListener tListener) {

        HttpClient.get(url, null, new EbizAuthHttpResponseHandler(mContext) {

            @Override
            public void success(int statusCode, Header[] headers, String responseString) {
                try{
                    // The body is passed as received, with no URL-decoding, unlike httpSuccess. An
                    // exception from the listener is printed and swallowed, and the finally block
                    // dismisses the dialog either way.
                    tListener.onRequesSuccess(responseString);
                }catch (Exception e){
                    e.printStackTrace();
                }finally {
                    dismissDialog();
                }
            }

            @Override
            public void failure(int statusCode, Header[] headers,
                                String responseString, Throwable throwable) {
                // mContext is declared as Activity here, so this resolves to the Activity overload
                // of httpFailure.
                httpFailure(mContext, failuerListener, statusCode, throwable, responseString, TAG);

            }
        });
    }

    private static void networkStartget(final Context mContext, final String url, final String TAG,
                                        final OnRequestFailureListener failuerListener,
                                        final OnRequestSuccesstListener tListener) {

        HttpClient.get(url, null, new EbizAuthHttpResponseHandler(mContext) {

            @Override
            public void success(int statusCode, Header[] headers, String responseString) {
                httpSuccess(responseString, tListener);
            }

            @Override
            public void failure(int statusCode, Header[] headers,
                                String responseString, Throwable throwable) {
                httpFailure(mContext, failuerListener, statusCode, throwable, responseString, TAG);
            }
        });
    }

    private static void networkStartgetAdapter(final Context mContext, final String url, RequestParams params,
                                               final String TAG,final OnRequestFailureListener failuerListener,
                                               final OnRequestSuccesstListener tListener) {

        HttpClient.get(url, params, new EbizAuthHttpResponseHandler(mContext) {
            @Override
            public void success(int statusCode, Header[] headers, String responseString) {
                httpSuccess(responseString, tListener);
            }

            @Override
            public void failure(int statusCode, Header[] headers,
                                String responseString, Throwable throwable) {
                httpFailure(mContext, failuerListener, statusCode, throwable, responseString, TAG);
            }
        });
    }

    private static void networkStartgetAdapter(final Context mContext, final String url, final String TAG,
                                               final OnRequestFailureListener failuerListener,
                                               final OnRequestSuccesstListener tListener) {

        HttpClient.get(url, null, new EbizAuthHttpResponseHandler(mContext) {
            @Override
            public void success(int statusCode, Header[] headers, String responseString) {
                httpSuccess(responseString, tListener);
            }

            @Override
            public void failure(int statusCode, Header[] headers,
                                String responseString, Throwable throwable) {
                httpFailure(mContext, failuerListener, statusCode, throwable, responseString, TAG);
            }
        });
    }

    /**
     *  进行上拉下拉，加载 框
     */
    private static void networkStartgetAdapter(final Context mContext, final String url, RequestParams params,
                                               final String TAG, final PullToRefreshLayout pullToRefreshLayout,final OnRequestFailureListener failuerListener,
                                               final OnRequestSuccesstListener tListener) {

        HttpClient.get(url, params, new EbizAuthHttpResponseHandler(mContext) {
            @Override
            public void success(int statusCode, Header[] headers, String responseString) {
                // On success loadmoreFinish runs before the listener; on failure it runs after
                // httpFailure. A null layout skips it in both cases.
                if(pullToRefreshLayout != null){
                    // 0: 加载成功
                    pullToRefreshLayout.loadmoreFinish(0);
                }
                httpSuccess(responseString, tListener);
            }

            @Override
            public void failure(int statusCode, Header[] headers,
                                String responseString, Throwable throwable) {
                httpFailure(mContext, failuerListener, statusCode, throwable, responseString, TAG);
                if(pullToRefreshLayout != null){
                    // 1: 加载失败
                    pullToRefreshLayout.loadmoreFinish(1);
                }
            }
        });

        // Runs as soon as the request is handed to HttpClient.get, not when it completes, and
        // restores the switch that the pull-to-refresh getSuccessAdapter cleared. This request's
        // later dismissDialog call therefore acts on whatever shared dialog exists at that time.
        setProgressDialogSwitch(true);
    }

    private static void networkStartget(final Context mContext, final String url, final String TAG,
                                        RequestParams params,
                                        final OnRequestFailureListener failuerListener,
                                        final OnRequestSuccesstListener tListener) {

        HttpClient.get(url, params, new EbizAuthHttpResponseHandler(mContext) {

            @Override
            public void success(int statusCode, Header[] headers, String responseString) {
                httpSuccess(responseString, tListener);
            }

            @Override
            public void failure(int statusCode, Header[] headers,
                                String responseString, Throwable throwable) {
                httpFailure(mContext, failuerListener, statusCode, throwable, responseString, TAG);
            }
        });
    }

    /**
     * 支付相关的get请求
     */
    private static void networkStartGetPay(final Activity mContext, final String url, final String TAG,
                                        RequestParams params,
                                        final OnRequestFailureListener failuerListener,
                                        final OnRequestSuccesstListener tListener) {

        HttpClient.get(url, params, new EbizAuthHttpResponseHandler(mContext) {

            @Override
            public void success(int statusCode, Header[] headers, String responseString) {
                httpSuccess(responseString, tListener);
            }

            @Override
            public void failure(int statusCode, Header[] headers,
                                String responseString, Throwable throwable) {
                httpFailure(mContext, failuerListener, statusCode, throwable, responseString, TAG);
            }
        });
    }

    private static void networkStartDelete(final Context mContext, final String url, final String TAG,
                                           final OnRequestFailureListener failuerListener,
                                           final OnRequestSuccesstListener tListener) {
        HttpClient.delete(url, new EbizAuthHttpResponseHandler(mContext) {

            @Override
            public void success(int statusCode, Header[] headers, String responseString) {
                httpSuccess(responseString, tListener);
            }

            @Override
            public void failure(int statusCode, Header[] headers, String responseString,
                                Throwable throwable) {
                httpFailure(mContext, failuerListener, statusCode, throwable, responseString, TAG);
            }
        });

    }

    private static void networkStartDelete(final Context mContext, final String url,
                                           RequestParams params, final String TAG,
                                           final OnRequestFailureListener failuerListener,
                                           final OnRequestSuccesstListener tListener) {

        // The overload that sends params also passes the context as HttpClient.delete's first
        // argument.
        HttpClient.delete(mContext, url, params, new EbizAuthHttpResponseHandler(mContext) {
            @Override
            public void success(int statusCode, Header[] headers, String responseString) {
                httpSuccess(responseString, tListener);
            }

            @Override
            public void failure(int statusCode, Header[] headers, String responseString,
                                Throwable throwable) {
                httpFailure(mContext, failuerListener, statusCode, throwable, responseString, TAG);
            }
        });

    }

    /**
     * get方法封装获取JsonArray数组
     *
     * @param mContext 上下文
     * @param url 地址
     * @param params 参数
     * @param TAG 加载框
     * @param failuerListener 加载失败
     * @param tListener 加载成功
     */
    private static void successGet(final Context mContext, final String url, RequestParams params,
                                   final String TAG,
                                   final OnRequestFailureListener failuerListener,
                                   final OnRequestSuccesstListener tListener) {

        // Plain BaseJsonHttpResponseHandler rather than EbizAuthHttpResponseHandler; failures
        // still pass through httpFailure, so its toasts and auto-login apply.
        HttpClient.get(url, params, new BaseJsonHttpResponseHandler() {
            // 请求失败
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseString,
                                  Object errorResponse) {
                httpFailure(mContext, failuerListener, statusCode, throwable, responseString, TAG);
            }

            // 请求成功
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString, Object response) {

                httpSuccess(responseString, tListener);

            }

            // Returning null skips JSON parsing, so the response object in onSuccess is null and
            // both callbacks work from responseString alone.
            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) {
                return null;
            }
        });
    }

    /**
     * post方法,提交JsonArray数组
     *
     * @param mContext 上下文
     * @param url 地址
     * @param params 参数
     * @param TAG 加载框
     * @param failuerListener 加载失败
     * @param tListener 加载成功
     */
    private static void successPost(final Context mContext, final String url, RequestParams params,
                                    final String TAG,
                                    final OnRequestFailureListener failuerListener,
                                    final OnRequestSuccesstListener tListener) {

        // Logs params before sending. A null params throws NullPointerException here, before any
        // request is made, after the url builder has already run showDialog.
        ElseUtil.printMsg(params.toString(), TAG);
        HttpClient.post(url, params, new BaseJsonHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseString,
                                  Object errorResponse) {
                httpFailure(mContext, failuerListener, statusCode, throwable,responseString, TAG);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString, Object response) {
                httpSuccess(responseString, tListener);
            }

            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) {
                return null;
            }
        });
    }

    /**
     * 获取APP的升级版本信息,都是json格式的数据解析
     *
     * @param url 地址
     * @param tListener 请求成功
     * @param failuerListener 请求失败
     */
    public static void getUpdateJson(String url, final String TAG, final OnRequestFailureListener failuerListener,
                                     final OnRequestSuccesstListener tListener) {

        // No base address is added and no dialog is shown or dismissed: url must already be
        // complete, and the request goes through HttpClient.getUpdate.
        ElseUtil.printMsg(url, TAG + "路径");
        HttpClient.getUpdate(url, new BaseJsonHttpResponseHandler<Object>() {

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, String responseString,
                                  Object errorResponse) {
                if (failuerListener != null) {
                    failuerListener.onRequesFailure(statusCode, throwable);
                }
                // The toast uses the application context, so no Activity is needed; it appears
                // after the failure listener has run.
                ElseUtil.showToast(ExampleApplication.getAppContext(), "网络不给力，请重试...");
            }

            @Override
            public void onSuccess(int statusCode, Header[] header, String responseString, Object response) {
                try {
                    // Decoded the same way as in httpSuccess: "a+b%2Cc" becomes "a b,c". A
                    // malformed percent sequence throws IllegalArgumentException, which is caught,
                    // and the listener is not called.
                    responseString = URLDecoder.decode(responseString, "UTF-8");
                    tListener.onRequesSuccess(responseString);
                    ElseUtil.printMsg(responseString, TAG + "json参数");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected Object parseResponse(String rawJsonData, boolean isFailure) {
                return null;
            }
        });
    }

    /**
     * Called once per failed request handled by httpFailure or getUpdateJson, before any toast or
     * redirect. Callers may pass null, in which case the call is skipped.
     */
    public static interface OnRequestFailureListener {
        public void onRequesFailure(int statusCode, Throwable throwable);
    }

    /**
     * Receives the body URL-decoded from httpSuccess and getUpdateJson, but raw from
     * networkPaymentGet. Exceptions it throws are caught and printed, never rethrown to the
     * caller.
     */
    public static interface OnRequestSuccesstListener {
        public void onRequesSuccess(String responseString);
    }

    /**
     * 显示加载框并拼接完整请求地址
     *
     * @param mContext 上下文
     * @param url 地址
     * @param TAG 加载框
     * @return 完整的请求地址
     */
    private static String parameter(final Context mContext, String url, String TAG,
                                    RequestParams params) {

        // The dialog is shown before the null check, so a null url throws NullPointerException
        // after showDialog has already run.
        showDialog(mContext);
        if (params != null) {
            ElseUtil.printMsg(params.toString(), TAG);
        }
        if (url == null) {
            throw new NullPointerException("地址为空");
        }
        // Uses getPath() as currently held, without getSPUrl. This is plain string concatenation
        // with no separator handling: a path ending in "/" plus "login" gives that path followed
        // by "login".
        url = BaseHttpUtil.getPath() + url;
        ElseUtil.printMsg(url, TAG);
        return url;
    }

    private static String parameter(Context mContext, String url, String TAG) {

        showDialog(mContext);
        if (url == null) {
            throw new NullPointerException("地址为空");
        }
        // Reloads path and webPath from preferences first, so a stored base address replaces
        // anything set through setPath.
        getSPUrl();
        url = path + url;
        ElseUtil.printMsg(url, TAG);
        return url;
    }

    private static String parameterJpush(final Context mContext, String url, String TAG,
                                         RequestParams params) {

        showDialog(mContext);
        if (params != null) {
            ElseUtil.printMsg(params.toString(), TAG);
        }
        if (url == null) {
            throw new NullPointerException("地址为空");
        }

        getSPUrl();
        // webPath, not path, is the prefix here, after the same reload from preferences.
        url = webPath + url;
        ElseUtil.printMsg(url, TAG);
        return url;
    }

    private static String parameterRegister(final Context mContext, String url, String TAG,
                                            RequestParams params) {

        showDialog(mContext);
        if (params != null) {
            ElseUtil.printMsg(params.toString(), TAG);
        }
        if (url == null) {
            throw new NullPointerException("地址为空");
        }
        getSPUrl();
        // Same result as the three-argument parameter (reload, then path + url); it additionally
        // logs params when given.
        url = path + url;

        ElseUtil.printMsg(url, TAG);
        return url;
    }

    /**
     * 错误信息捕捉，并且回调
     *
     * @param mContext 上下文
     * @param failuerListener 失败回调
     * @param statusCode  状态包
     * @param throwable 错误包
     * @param responseString 未解析的错误包
     * @param TAG tag
     */
    private static void httpFailure(Context mContext, OnRequestFailureListener failuerListener, int statusCode,
                                    Throwable throwable, String responseString, String TAG) {

        // Dismissed first, so the dialog is gone before the listener, toast or any redirect runs.
        dismissDialog();
        if (failuerListener != null) {
            failuerListener.onRequesFailure(statusCode, throwable);
        }
        ElseUtil.printMsg(TAG + statusCode, "Throwable----->>>" + throwable);

        // A 200 arriving here falls into the empty branch: no toast and no Failure parsing. The
        // Activity overload has no such branch.
        if (statusCode == 200) {

        } else if (statusCode == 404) {
            // 404, 500, 502 and 0 all produce the same generic toast and skip parsing the body.
            ElseUtil.showToast(mContext, "网络不给力，请重试...");
        } else if (statusCode == 500 || statusCode == 502) {
            ElseUtil.showToast(mContext, "网络不给力，请重试...");
        } else if (statusCode == 0) {
            ElseUtil.showToast(mContext, "网络不给力，请重试...");
        } else {
            // Any other status with a body is parsed as Failure; a null body produces no toast at
            // all.
            if (responseString != null) {

                ElseUtil.printMsg(responseString, "异常");
                Failure failure = readFailure(responseString);
                // An unparseable body or a Failure without a message gets the generic toast.
                if(failure == null || failure.getMessage() == null){
                    ElseUtil.showToast(mContext, "网络不给力，请重试...");
                }else if(failure.getMessage().equals("未登录")){
                    // Only the exact message "未登录" triggers autoLogin, which receives that message
                    // and compares it again.
                    autoLogin(mContext, failure.getMessage());
                }else if(failure.getMessage().equals("密码不正确")){
                    // Clears stored login data through ElseUtil.emptyLogin, then shows the message
                    // and opens LoginActivity.
                    ElseUtil.emptyLogin(mContext);
                    ElseUtil.showToast(mContext, failure.getMessage());
                    ElseUtil.skipActivity(mContext, LoginActivity.class);
                }else {
                    ElseUtil.showToast(mContext, failure.getMessage());
                }
                ElseUtil.pringErrorMsg(TAG + statusCode, responseString + throwable);
            }
        }
    }

    /** The server's failure reply, or null when the body is not one (an HTML error page, say). */
    private static Failure readFailure(String responseString) {
        try {
            // Gson throws on malformed JSON such as an HTML page, and the catch below turns that
            // into null. An empty body also yields null from Gson.
            return new Gson().fromJson(responseString, Failure.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Chosen by overload resolution when the caller's mContext is declared as Activity
     * (networkPaymentGet, networkStartGetPay). It differs from the Context version: there is no
     * 200 branch, no toast on "密码不正确", and "订单支付异常" is handled.
     */
    private static void httpFailure(Activity mContext, OnRequestFailureListener failuerListener, int statusCode,
                                    Throwable throwable, String responseString, String TAG) {

        dismissDialog();
        if (failuerListener != null) {
            failuerListener.onRequesFailure(statusCode, throwable);
        }
        // Logged through pringErrorMsg here, where the Context overload uses printMsg.
        ElseUtil.pringErrorMsg(TAG + statusCode, "Throwable----->>>" + throwable);

        // A 200 has no branch of its own here, so with a body present it goes on to Failure
        // parsing.
        if (statusCode == 404) {
            ElseUtil.showToast(mContext, "网络不给力，请重试...");
        } else if (statusCode == 500 || statusCode == 502) {
            ElseUtil.showToast(mContext, "网络不给力，请重试...");
        } else if (statusCode == 0) {
            ElseUtil.showToast(mContext, "网络不给力，请重试...");
        } else {
            if (responseString != null) {

                ElseUtil.printMsg(responseString, "异常");
                Failure failure = readFailure(responseString);
                if(failure == null || failure.getMessage() == null){
                    ElseUtil.showToast(mContext, "网络不给力，请重试...");
                }else if(failure.getMessage().equals("未登录")){
                    autoLogin(mContext, failure.getMessage());
                }else if(failure.getMessage().equals("密码不正确")){
                    // Clears the stored login and opens LoginActivity without a toast, unlike the
                    // Context overload.
                    ElseUtil.emptyLogin(mContext);
                    ElseUtil.skipActivity(mContext, LoginActivity.class);
                }else if(failure.getMessage().equals("订单支付异常")){
                    ElseUtil.showToast(mContext, failure.getMessage());
                    // Opens OrderActivity with "30", the obligation string and the user code, then
                    // finishes mContext so back navigation does not return to it.
                    ElseUtil.intentDataClass(OrderActivity.class, "30",  mContext.getString(R.string.obligation), mContext,ElseUtil.userCode());
                    mContext.finish();
                }else {
                    ElseUtil.showToast(mContext, failure.getMessage());
                }
            }
        }
    }

    /**
     * 请求成功回调
     *
     * @param responseString 解析的JSon数据
     * @param tListener 请求成功回调
     */
    private static void httpSuccess(String responseString, OnRequestSuccesstListener tListener) {
        try{
            // URL-decodes with UTF-8 before calling the listener: "a+b%2Cc" becomes "a b,c", so a
            // literal '+' in the JSON turns into a space. A malformed escape such as "%zz", a null
            // body or a null listener throws. That exception is caught and printed, and the
            // listener is skipped or cut short.
            tListener.onRequesSuccess(URLDecoder.decode(responseString,"UTF-8"));
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            // The finally block dismisses the dialog even when decoding or the listener throws.
            dismissDialog();
        }
    }

    /**
     * Creates at most one dialog; while one exists, later calls do nothing, so concurrent requests
     * share it. It is created only when the switch is on and ElseUtil.isWifi returns true.
     */
    public static void showDialog(Context mContext) {
        if (progressDialogSwitch) {
            // 有网络的时候才显示，加载框
            if (ElseUtil.isWifi(mContext)) {
                if (dialog == null) {

                    dialog = CommProgressDialog.createDialog(mContext);
                    dialog.show();
                }
            }
        }
    }

    /**
     * Does nothing while the switch is off, so a dialog already showing stays up until a later
     * call made with the switch on. Setting the field to null lets the next showDialog create a
     * new one.
     */
    public static void dismissDialog() {
        if (progressDialogSwitch){
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    /**
     * 清除请求框
     */
    public void closeRequest() {
        // An instance method over static state: any BaseHttpUtil instance closes the one shared
        // dialog.
        dismissDialog();
    }

    /**
     * Counts automatic login attempts since the last successful one: 0 allows one attempt, and any
     * higher value sends the user to LoginActivity instead. Only login's success callback resets
     * it, and only when the reply parses as a JSON object.
     */
    public static int autoLoginNum=0;

    public static void autoLogin(Context mActivity, final String responseString) {
        // Skipped entirely when ElseUtil.userCode() returns an empty string.
        if(!ElseUtil.userCode().equals("")){
            ElseUtil.pringErrorMsg("自动登录",responseString);

            if(responseString.equals("未登录") || responseString.equals("请进行登录")){
                // Trace: with the counter at 0, "未登录" calls login and the counter becomes 1. A
                // second "未登录" or "请进行登录" before any successful re-login finds 1 and opens
                // LoginActivity, and the counter stays 1. The increment happens after login()
                // returns, which is after its request is dispatched.
                if(autoLoginNum == 0){
                    login(mActivity);
                    autoLoginNum++;
                }else {
                    ElseUtil.pringErrorMsg("自动登录失败","自动登录失败，回到登录界面");
                    ElseUtil.skipActivity(mActivity, LoginActivity.class);
                }
            }
        }
    }

    private static void login(final Context mActivity) {
        // Credentials come from the "User" preferences file; missing keys are sent as empty
        // strings.
        SharedPreferences sp = mActivity.getSharedPreferences("User", 0);
        RequestParams requestParams = new RequestParams();
        requestParams.put("username", sp.getString("username", ""));
        requestParams.put("password", sp.getString("password", ""));
        requestParams.put("captcha", sp.getString("captcha", ""));
        // A PersistentCookieStore is set on HttpClient before the login request is sent, so
        // cookies from its response are stored in preferences for later requests.
        HttpClient.setCookieStore(new PersistentCookieStore(mActivity));
        // Cleared so that parameter's showDialog creates no dialog for the login request; restored
        // at the end of this method.
        progressDialogSwitch = false;
        // This success overload uses the four-argument parameter, so the address is the current
        // path plus "login" with no reload from preferences. Failures go to httpFailure with no
        // failure listener; a "未登录" reply re-enters autoLogin, which opens LoginActivity once the
        // counter is above 0.
        success(mActivity, "login", null, requestParams, "自动登录", new OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String responseString) {

                try {
                    // Success means the body parses as a JSON object. Otherwise the JSONException
                    // is caught, the counter is not reset and no screen opens.
                    JSONObject jsonObject = new JSONObject(responseString);
                    ElseUtil.printMsg(jsonObject.toString(),"自动登录成功");
                    BaseHttpUtil.autoLoginNum = 0;

                    // After a successful re-login, opens LeadPagesActivity with "homeBack" set to
                    // true.
                    Intent intent = new Intent(mActivity, LeadPagesActivity.class);
                    intent.putExtra("homeBack",true);
                    mActivity.startActivity(intent);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Restored as soon as the request is handed off, before its response arrives.
        // dismissDialog is therefore active again when that response is handled.
        progressDialogSwitch = true;
    }
}
