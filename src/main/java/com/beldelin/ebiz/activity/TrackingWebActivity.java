/*
 * Shows a web page in a WebView: the URL comes from the starting intent's "loadUrl" extra and goes
 * through AuthUtil.loadUrlWithAuth, after which JavaScript, UTF-8 default encoding and no-cache
 * mode are set on the view. While alive, the activity is listed in CloseActivityClass.webList.
 */
package com.beldelin.ebiz.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.auth.AuthUtil;

public class TrackingWebActivity extends BaseActivity {

    @Bind(R.id.tracking_web)
    WebView trackingWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout and binding come before super.onCreate, so trackingWebView is already set for
        // anything the base class runs during creation.
        setContentView(R.layout.activity_tracking_web);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        CloseActivityClass.webList.add(this);
    }

    @Override
    protected void onDestroy() {
        // Removes the entry added in onCreate so the shared list does not keep holding this
        // destroyed activity.
        CloseActivityClass.webList.remove(this);
        super.onDestroy();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // A missing extra gives null, which is passed on to AuthUtil unchanged.
        String loadUrl = getIntent().getStringExtra("loadUrl");
        AuthUtil.loadUrlWithAuth(trackingWebView,this, loadUrl);
        WebSettings webSettings = trackingWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        trackingWebView.goBack();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {

    }
}
