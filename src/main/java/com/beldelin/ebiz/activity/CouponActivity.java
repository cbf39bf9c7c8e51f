/*
 * Shows a web page whose address comes from the launching intent's "loadUrl" extra, in a WebView
 * with JavaScript and DOM storage turned on. initView shows a progress dialog. initData configures
 * the WebView, registers a JavaScript interface under "APPJS" and loads the page: addresses under
 * the app's web path go through AuthUtil, and any other address is loaded directly. While the page
 * loads, the chrome client copies four stored auth values into the page's localStorage if the
 * current URL is under the web path, then asks the page to hide its header and closes the dialog.
 * The back button and the hardware back key both finish the activity.
 */
package com.beldelin.ebiz.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.auth.AuthUtil;
import com.beldelin.ebiz.view.CommProgressDialog;

/**
 *
 * 优惠券
 * */
public class CouponActivity extends BaseActivity {
    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.submit_tv)
    TextView submitTv;
    @Bind(R.id.coupon_web)
    WebView couponWeb;

    @Bind(R.id.coupon_Relative1)
    RelativeLayout couponRelative1;
    private JavaScriptInterface javaScriptInterface;

    private CommProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView and ButterKnife.bind run before super.onCreate, so the bound view fields
        // are already set when the base class's onCreate runs.
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        CloseActivityClass.activityList.add(this);
    }

    @Override
    protected void initView() {
        headlineText.setText(R.string.coupon);
        // The dialog stays up until the first onProgressChanged callback dismisses it.
        progressDialog = CommProgressDialog.createDialog(this);
        progressDialog.show();
    }

    @Override
    protected void initData() {
        // A missing extra gives null, which isWebPathUrl treats as an address outside the web
        // path.
        String loadPath=getIntent().getStringExtra("loadUrl");//得到网页路径
        ElseUtil.printMsg(loadPath,"WEB路径");
        couponWeb.setWebChromeClient(new EbizWebClient());

        final WebSettings settings = couponWeb.getSettings();
        settings.setJavaScriptEnabled(true);//启用js功能
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //自动弹出
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存,加载最新页面
        settings.setDomStorageEnabled(true);
        settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());//设置应用缓存路径
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);//开启应用缓存

        //设置WebView与Android交互的回调方法
        javaScriptInterface = new JavaScriptInterface();
        // The page reaches this object as window.APPJS, and Java code also uses the same object to
        // push script calls into the page.
        couponWeb.addJavascriptInterface(javaScriptInterface,"APPJS");

        // Example: if getWebPath() returns "W/", then "W/coupon.html" goes through
        // AuthUtil.loadUrlWithAuth, while "X/coupon.html" is loaded plainly.
        if (isWebPathUrl(loadPath)) {
            AuthUtil.loadUrlWithAuth(couponWeb, this, loadPath);
        } else {
            couponWeb.loadUrl(loadPath);
        }
    }

    /**
     * Returns true only when both strings are non-null, the web path is non-empty and the URL
     * starts with it. Without the emptiness check, an empty web path would match every URL.
     */
    private boolean isWebPathUrl(String url) {
        String webPath = BaseHttpUtil.getWebPath();
        return url != null && webPath != null && !webPath.isEmpty() && url.startsWith(webPath);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Left empty because the back button is routed to the no-argument onClick instead.
     */
    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.back_ig})
    public void onClick() {
        finish();
    }


    /**
     * Reads each of four auth values through AuthUtil and writes each one into the page's
     * localStorage under the same key, with one javascript: load per key.
     */
    private void syncAuthValues(){
        javaScriptInterface.setAuthValue("Ebiz-Access-Token", AuthUtil.getStringValue(context, "Ebiz-Access-Token"));
        javaScriptInterface.setAuthValue("Ebiz-Refresh-Token", AuthUtil.getStringValue(context, "Ebiz-Refresh-Token"));
        javaScriptInterface.setAuthValue("Ebiz-Secret", AuthUtil.getStringValue(context, "Ebiz-Secret"));
        javaScriptInterface.setAuthValue("Ebiz-Session", AuthUtil.getStringValue(context, "Ebiz-Session"));
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Pressing the back key finishes the activity and consumes the event, so the WebView's own
        // history is never stepped back.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * WebView浏览器启动监听
     */
    private class EbizWebClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // view.getUrl() is the page currently showing, so auth values are pushed only for
            // pages under the web path. This callback fires for every progress step, so all three
            // actions repeat during a load.
            if (isWebPathUrl(view.getUrl())) {
                syncAuthValues();
            }
            javaScriptInterface.hideHeader();
            progressDialog.dismiss();

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {//接收到标题
            super.onReceivedTitle(view, title);
        }
    }

    /**
     * Android调用JS
     */
    final class JavaScriptInterface {

        /**
         * 隐藏WEB的Header
         */
        @JavascriptInterface
        public void hideHeader() {
            // Methods of a JavascriptInterface object can be called from the page on a background
            // thread, so the WebView call is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    couponWeb.loadUrl("javascript: hideHeader()");

                }
            });
        }

        @JavascriptInterface
        public void setAuthValue(final String key, final String value){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The key and the value are concatenated inside single quotes, so the page
                    // stores the value as a string.
                    couponWeb.loadUrl("javascript:localStorage.setItem('" + key + "','" + value + "');");
                }
            });
        }

        @JavascriptInterface
        public void setAuthValue(final String key, final long value){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The long overload leaves the value unquoted, so it reaches setItem as a
                    // number, and localStorage keeps its string form.
                    couponWeb.loadUrl("javascript:localStorage.setItem('" + key + "'," + value + ");");
                }
            });
        }
    }
}
