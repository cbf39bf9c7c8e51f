/*
 * Shows a single post. The "linkObjectID" intent extra is sent as "getCmsPostByID/<id>" through
 * BaseHttpUtil.getsuccess and the response is parsed as an EbizEntity; on success with data it
 * becomes a WebMian. That WebMian's title fills the headline and its HTML content is rendered in
 * the WebView. Links tapped in the page load in the same WebView, and the back key steps back
 * through its history before closing. The activity adds itself to CloseActivityClass.activityList
 * on creation.
 */
package com.beldelin.ebiz.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.WebMian;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DataFactory;

public class WebFragmentActivity extends BaseActivity {

    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.submit_tv)
    TextView submitTv;
    @Bind(R.id.webview)
    WebView webview;

    @Bind(R.id.web_view_ll)
    LinearLayout webViewLl;

    /**
     * Last post received; assigned only in the success branch of loadPost.
     */
    private WebMian webMian;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        CloseActivityClass.activityList.add(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        String linkObjectID = getIntent().getStringExtra("linkObjectID");
        loadPost(linkObjectID);

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {

    }

    private void loadPost(String linkObjectId){
        // Turned off only around the getsuccess call below and set back to true as soon as that
        // call returns, so other requests keep the switch on.
        BaseHttpUtil.setProgressDialogSwitch(false);
        BaseHttpUtil.getsuccess(this, "getCmsPostByID/" + linkObjectId, "主页图片", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String result) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, result);
                // A "success" with null data matches neither branch, so nothing is rendered and
                // the headline stays unset.
                if (ebizEntity.getStatus().equals("success") && ebizEntity.getData()!=null) {
                    webMian = DataFactory.getJsonEntityDate(ebizEntity.getData(), WebMian.class);
                    renderPost(webMian);
                }else if(ebizEntity.getStatus().equals("failed")){
                    DataFactory.getJsonDateFailed(ebizEntity);
                }
            }
        });
        BaseHttpUtil.setProgressDialogSwitch(true);
    }



    /**
     * All WebView settings are applied here, only once a post has arrived; until then the WebView
     * keeps its defaults.
     */
    private void renderPost(WebMian webMian) {
        headlineText.setText(webMian.getTitle());
        webview.setWebChromeClient(new WebChromeClient());
        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        String content = webMian.getContent();
        // The prepended CSS rule scales every img to the WebView's width; with a null base URL,
        // relative links in the content resolve against about:blank.
        webview.loadDataWithBaseURL(null, "<style> img { width: 100%; }</style>" + content, "text/html", "utf-8", null);

        // Loading the URL in this view and returning true keeps tapped links inside the WebView,
        // which builds the history that onKeyDown walks back through.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String loadUrl) {
                view.loadUrl(loadUrl);
                return true;
            }
        });
    }



    @OnClick(R.id.back_ig)
    public void onClick() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, back goes to the previous page and the key is consumed; without it, finish
        // is called and the event still goes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//按下的如果是BACK
            if (webview.canGoBack()) {
                webview.goBack();// 返回按钮退回上一页
                return true;
            } else {
                //如果已经退回到起始页面就直接销毁activity
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
