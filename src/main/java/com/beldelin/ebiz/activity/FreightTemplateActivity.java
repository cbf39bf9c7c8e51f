/*
 * Shows the freight rules page in a WebView. initData shows a progress dialog and attaches a
 * WebChromeClient that dismisses the dialog at full progress. It then loads the page through
 * AuthUtil.loadUrlWithAuth and configures the WebView settings. The back button is the only click
 * that has an effect, and it finishes the activity.
 */
package com.beldelin.ebiz.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.auth.AuthUtil;
import com.beldelin.ebiz.view.CommProgressDialog;

/**
 * 运费细则
 */
public class FreightTemplateActivity extends BaseActivity {
    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.submit_tv)
    TextView submitTv;
    @Bind(R.id.freight_template_web)
    WebView freightTemplateWeb;
    /**
     * Built per instance from BaseHttpUtil.getWebPath() plus a fixed relative page path.
     */
    private String templateUrl = BaseHttpUtil.getWebPath() + "html/freightpage.html";
    private CommProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_freight_template);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.back_ig)
    public void onClick() { //返回按钮点击事件
        finish();
    }

    @Override
    protected void initView() {
        headlineText.setText(getString(R.string.shipping_details));
    }

    @Override
    protected void initData() {
        // Created once and reused if initData runs again on the same instance.
        if (progressDialog == null) {
            progressDialog = CommProgressDialog.createDialog(this);
        }

        progressDialog.show();

        //加载WebView扩展客户端
        freightTemplateWeb.setWebChromeClient(new EbizWebClient());
        //请求网页
        AuthUtil.loadUrlWithAuth(freightTemplateWeb,this,templateUrl);

        WebSettings setting = freightTemplateWeb.getSettings();
        setting.setJavaScriptEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setDefaultTextEncodingName("utf-8");
        // LOAD_NO_CACHE makes each load fetch from the network rather than from the WebView cache.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View view) {

    }

    private class EbizWebClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // Only a value of exactly 100 dismisses the dialog; if the page never reports 100, the
            // dialog stays up.
            if (newProgress == 100){

                progressDialog.dismiss();
            }
        }

        /**
         * Adds nothing to the default behaviour; the page title is not used.
         */
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    }
}
