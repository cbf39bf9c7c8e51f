/*
 * Loads the intent's "loadUrl" page through AuthUtil.loadUrlWithAuth into a WebView with
 * JavaScript, DOM storage, zoom and a script bridge named _APPJSI. A progress dialog stays up
 * until the page reports 100% progress. At that point four auth values from AuthUtil are copied
 * into the page's localStorage, the page's _appCallHtmlInit is called, the dialog is dismissed and
 * the web layout is shown. The page title becomes the headline, and the back key walks back
 * through the WebView history.
 */
package com.beldelin.ebiz.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.auth.AuthUtil;
import com.beldelin.ebiz.view.CommProgressDialog;

public class WebViewActivity extends BaseActivity {

    private WebView webView;
    private JavaScriptInterface javaScriptInterface;
    private CommProgressDialog progressDialog;
    private LinearLayout webViewLayout;
    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.submit_tv)
    TextView submitTv;

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        CloseActivityClass.activityList.add(this);
        // The dialog is shown before initWebView starts loading and is dismissed only from
        // EbizWebClient once progress reaches 100.
        progressDialog = CommProgressDialog.createDialog(context);
        progressDialog.show(); //显示进度对话框
        initWebView();
        // Assigned after loading has started, yet still before onProgressChanged uses it, since
        // that callback runs on the UI thread only after onCreate returns.
        webViewLayout = (LinearLayout) findViewById(R.id.web_view_ll);
    }

    private void initWebView() {
        String loadUrl = getIntent().getStringExtra("loadUrl");
        webView = (WebView) findViewById(R.id.webview);
        webView.setWebChromeClient(new EbizWebClient());
        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        javaScriptInterface = new JavaScriptInterface(); //申明与JS交互的对象
        //调整网页自适应屏幕
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //与本地js交互,第二个参数是对象名，不能随便改，网页中可以调用此对象名中定义的方法
        webView.addJavascriptInterface(javaScriptInterface, "_APPJSI");

        webSettings.setDomStorageEnabled(true);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setBuiltInZoomControls(true); //设置webview支持缩放
        webSettings.setSupportZoom(true);
        // The load comes last, after every setting and the bridge are in place, so the first page
        // already has them.
        AuthUtil.loadUrlWithAuth(webView,this, loadUrl);
    }

    @OnClick(R.id.back_ig)
    public void onClick() {
        finish();
    }
    private class EbizWebClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            //这个是判断是否加载完成的属性，
            //在页面加载进度器为100时将进度器窗口关闭
            super.onProgressChanged(view, newProgress);
            // Runs each time progress hits 100, not only on the first load, so the values are
            // pushed and the init call repeated for every page that finishes.
            if (newProgress == 100) {
                // Auth values go into localStorage before _appCallHtmlInit is called, so the
                // page's init code can read them; both are queued through runOnUiThread in that
                // order.
                syncAuthValues();
                javaScriptInterface.appCallHtmlInit();
                progressDialog.dismiss();
                webViewLayout.setVisibility(View.VISIBLE);
            }
        }
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            headlineText.setText(title);
        }
    }

    /**
     * Every method here posts its work with runOnUiThread because calls from page scripts arrive
     * on a WebView background thread, while WebView methods must run on the UI thread.
     */
    final class JavaScriptInterface {
        /*在JS内部调用此方法*/
        @JavascriptInterface
        public void resetWebViewTitle(final String title) {
            runOnUiThread(new Runnable() {
                public void run() {
                    ElseUtil.printMsg("resetWebViewTitle : " + title, "JS反调");
                }
            });
        }
        @JavascriptInterface
        public void appCallHtmlInit() {
            runOnUiThread(new Runnable() {
                public void run() {
                    webView.loadUrl("javascript:_appCallHtmlInit();");
                    ElseUtil.printMsg("_appCallJSWithParam", "调用JS");
                }
            });
        }
        /*在JS内部调用此方法*/
        @JavascriptInterface
        public void setAuthValue(final String k, final String v) {
            runOnUiThread(new Runnable() {
                public void run() {
                    // Key and value are escaped so a quote or backslash cannot end the JS string
                    // literal, e.g. a value it's is written as 'it\'s'.
                    webView.loadUrl("javascript:localStorage.setItem('" + escapeJs(k) + "','" + escapeJs(v) + "');");
                }
            });
        }
        @JavascriptInterface
        public void setAuthValue(final String k, final long v) {
            runOnUiThread(new Runnable() {
                public void run() {
                    // The long is inserted unquoted, so it reaches setItem as a number and
                    // localStorage stores its string form.
                    webView.loadUrl("javascript:localStorage.setItem('" + escapeJs(k) + "'," + v + ");");
                }
            });
        }
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private static String escapeJs(String value) {
        // A null input gives null, which the concatenation in setAuthValue then writes as the text
        // null.
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first; escaping quotes first would have the added backslash
        // doubled too, turning ' into \\' and ending the string early.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    private void syncAuthValues() {
        // Copies four stored values into localStorage under the same key names, each through a
        // separate javascript: URL load.
        javaScriptInterface.setAuthValue("Ebiz-Access-Token",
                AuthUtil.getStringValue(context, "Ebiz-Access-Token"));
        javaScriptInterface.setAuthValue("Ebiz-Refresh-Token",
                AuthUtil.getStringValue(context, "Ebiz-Refresh-Token"));
        javaScriptInterface.setAuthValue("Ebiz-Secret",
                AuthUtil.getStringValue(context, "Ebiz-Secret"));
        javaScriptInterface.setAuthValue("Ebiz-Session",
                AuthUtil.getStringValue(context, "Ebiz-Session"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when history exists; otherwise the superclass handles it.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            // 返回键退回
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {

    }
}
