/*
 * Shows a product detail page from the app's web path in a WebView and connects it to native cart
 * and collection controls. onCreate binds views, shows a progress dialog, sets up pull-to-refresh
 * and updates the cart badge. initData reads the item id from the "categoryID" extra, requests the
 * collection status for a logged-in user and loads the page. When loading first reaches 100%, the
 * chrome client pushes auth values, then calls the page's init, details and, optionally, priceType
 * scripts. The page reports back through the "_APPJSI" interface, filling the spec, price, option
 * and unit fields that the more-menu and add-to-cart popups read in onClick.
 */
package com.beldelin.ebiz.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.Collection;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.UMNameDescription;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.OrderCartPopup;
import com.beldelin.ebiz.util.PopupwindowMore;
import com.beldelin.ebiz.util.StaticTextUtil;
import com.beldelin.ebiz.util.auth.AuthUtil;
import com.beldelin.ebiz.view.CommProgressDialog;
import com.beldelin.ebiz.view.PullToRefreshLayout;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * 商品详情
 */
public class DescriptionActivity extends BaseActivity {
    @Bind(R.id.des_web)
    WebView desWeb;
    @Bind(R.id.des_bottom_count)
    TextView desBottomCount;
    @Bind(R.id.des_cart_ib)
    TextView desCartIb;
    @Bind(R.id.des_cart_num)
    TextView desCartNum;
    @Bind(R.id.des_bottom_submit)
    Button desBottomSubmit;
    @Bind(R.id.des_pull)
    PullToRefreshLayout desPull;
    @Bind(R.id.headline_text)
    TextView headlineText;

    private JavaScriptInterface javaScriptInterface;

    private String categoryId;
    /**
     * Set by loadWebPage and cleared after the first 100% progress, so the page setup scripts run
     * once per load or refresh.
     */
    private boolean isPageLoading;
    private CommProgressDialog progressDialog;
    private String userCode;
    /**
     * specId, totalPrice, sumPrice, optionOne and optionTwo are filled from indexes 0 to 4 of the
     * array the page passes to onSumResult.
     */
    private String specId;
    //初始价格
    private String totalPrice = "0.00";
    //多单位时总价格
    private String sumPrice = "0.00";
    private String optionOne;
    private String optionTwo;
    //    获取商品规格库ID和UM列表值
    private List<UMNameDescription> umNameList = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_description);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The dialog is dismissed by EbizWebClient once progress first reaches 100 during a load.
        progressDialog = CommProgressDialog.createDialog(context);
        progressDialog.show();
        desPull.setOnRefreshListener(new WebListener());
        CloseActivityClass.activityList.add(this);
        // Runs after binding, so desCartNum is already set.
        refreshCartCount();
    }

    @Override
    protected void initView() {
        headlineText.setText(getString(R.string.description));
    }

    @Override
    protected void initData() {
        categoryId = getIntent().getStringExtra("categoryID");
        userCode = ElseUtil.userCode();
        // An empty user code marks a guest. The collection status is then not requested, and
        // isCollected stays false.
        if (!userCode.equals("")) {
            loadCollectionStatus();
        }
        loadWebPage();
    }

    private boolean isCollected = false;
    //    收藏内容
    private Collection collection;
    private int collectionId;
    /**
     * Requests collection/item/{categoryId}. On "success" with data, it stores the collection and
     * its id and sets isCollected. On "failed", it passes the entity to
     * DataFactory.getJsonDateFailed. Any other status leaves isCollected false and collectionId
     * unchanged.
     */
    public void loadCollectionStatus() {
        ElseUtil.printMsg(categoryId, "itemID值");
        BaseHttpUtil.getsuccess(this, "collection/item/" + categoryId, null, "是否收藏", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String s) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, s);
                // Reset first, so a response that matches neither branch leaves the item shown as
                // not collected.
                isCollected = false;
                if (ebizEntity.getStatus().equals("success") && ebizEntity.getData() != null) {
                    collection = DataFactory.getJsonEntityDate(ebizEntity.getData(), Collection.class);
                    collectionId = collection.getCollectionID();
                    isCollected = true;
                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);
                    isCollected = false;
                }
            }
        });
    }

    /**
     * Called from initData and on every pull-to-refresh. Each call installs fresh clients and a
     * new JavaScriptInterface, then loads details.html under the web path through AuthUtil.
     */
    private void loadWebPage() {
        isPageLoading = true;
        String loadPath = BaseHttpUtil.getWebPath() + "html/details.html";
        ElseUtil.printMsg(loadPath, "WEB路径");
        desWeb.setWebChromeClient(new EbizWebClient());
        desWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }

            // Loads every navigation in this same WebView and returns true to mark it as handled.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);   //重定向
                return true;
            }
        });
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            desWeb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        final WebSettings settings = desWeb.getSettings();
        settings.setUseWideViewPort(true);//网页自适应屏幕尺寸
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);//启用js功能
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true); //自动弹出
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存,加载最新页面
        settings.setDomStorageEnabled(true);
        settings.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());//设置应用缓存路径
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);//开启应用缓存

        //设置WebView与Android交互的回调方法
        javaScriptInterface = new JavaScriptInterface();
        // Each reload replaces the javaScriptInterface field, and the page reaches the new object
        // as window._APPJSI.
        desWeb.addJavascriptInterface(javaScriptInterface, "_APPJSI");

        AuthUtil.loadUrlWithAuth(desWeb, this, loadPath);

    }

    /**
     * Handles the three ButterKnife-bound clicks and, through initListener, clicks on
     * desBottomSubmit and desCartIb. desCartIb matches no case, so its clicks do nothing here.
     */
    @Override
    @OnClick({R.id.back_ig, R.id.submit_ig, R.id.des_bottom_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ig:
                finish();
                break;
            case R.id.submit_ig:
                // The more-menu gets the collection and spec state as reported so far by the
                // collection request and the page.
                PopupwindowMore itemPopup = new PopupwindowMore(this, categoryId, collectionId, specId, optionOne, optionTwo, isCollected);
                // showAsDropDown with a gravity argument needs API 19, so older devices use a
                // fixed top-right position.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    itemPopup.showAsDropDown(v, 0, 0, 53);
                } else {
                    itemPopup.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, 20, 70);
                }
                break;
            case R.id.des_bottom_submit:
                // Guests are sent to login. A logged-in user gets the cart popup only after the
                // page has supplied a non-empty unit list.
                if (userCode.equals("")) {
                    ElseUtil.skipActivity(this, LoginActivity.class);
                } else {
                    if (umNameList != null && !umNameList.isEmpty()) {
                        OrderCartPopup cartPopup = new OrderCartPopup(this, categoryId, specId, umNameList, 1);
                        cartPopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
                break;
        }
    }


    private void syncAuthValues() {
        javaScriptInterface.setAuthValue("Ebiz-Access-Token", AuthUtil.getStringValue(context, "Ebiz-Access-Token"));
        javaScriptInterface.setAuthValue("Ebiz-Refresh-Token", AuthUtil.getStringValue(context, "Ebiz-Refresh-Token"));
        javaScriptInterface.setAuthValue("Ebiz-Secret", AuthUtil.getStringValue(context, "Ebiz-Secret"));
        javaScriptInterface.setAuthValue("Ebiz-Session", AuthUtil.getStringValue(context, "Ebiz-Session"));
    }

    /**
     * Example: a static count of 0 gives the text "0" and hides the badge, while 3 shows "3".
     */
    public void refreshCartCount() {
        desCartNum.setText("" + StaticTextUtil.getNumber());
        ElseUtil.printMsg("" + StaticTextUtil.getNumber() ,"购物车数量》》》");
        String cartNum = desCartNum.getText().toString();
        if ("0".equals(cartNum) || Objects.equals("", cartNum))
            desCartNum.setVisibility(View.GONE);
        else
            desCartNum.setVisibility(View.VISIBLE);
    }

    /**
     * WebView浏览器启动监听
     */
    private class EbizWebClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Example: progress events 30, 80 and 100 trigger setup only at 100. A later 100 in
            // the same load is ignored because isPageLoading is already false.
            if (newProgress==100){
				if (isPageLoading){
					ElseUtil.printMsg(newProgress+"","newProgress");
					// This callback already runs on the UI thread, so each runOnUiThread below
					// runs at once, and the auth writes reach localStorage before the init script.
					if (!userCode.equals("")) {
						syncAuthValues();
					}
					javaScriptInterface.appCallHtmlInit();
					javaScriptInterface.details(categoryId);
					// priceType runs only when StaticTextUtil.isPaymentBool() is true.
					if (StaticTextUtil.isPaymentBool()) {
						javaScriptInterface.priceType();
					}
					isPageLoading = false;
					progressDialog.dismiss();
				}
			}
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {//接收到标题
            super.onReceivedTitle(view, title);
        }

    }


    @Override
    protected void initListener() {
        // Makes the activity the click listener for the submit button and the cart icon, replacing
        // whatever listener each view held before.
        desBottomSubmit.setOnClickListener(this);
        desCartIb.setOnClickListener(this);
    }

    final class JavaScriptInterface {

        @JavascriptInterface
        public void appCallHtmlInit() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String jsCall = "_appCallHtmlInit";
                    desWeb.loadUrl("javascript:" + jsCall + "();");
                    ElseUtil.printMsg(jsCall, "调用JS");
                    // Removes the R.string.yuan text from totalPrice, parses the rest as a double
                    // and formats it with ElseUtil.reserveDate. With the initial "0.00", it shows
                    // the yuan text followed by the formatted zero. Any other non-numeric text
                    // throws NumberFormatException on the UI thread.
                    desBottomCount.setText(getString(R.string.yuan) + ElseUtil.reserveDate(Double.valueOf(totalPrice.replace(getString(R.string.yuan), ""))));
                }
            });
        }

        @JavascriptInterface
        public void details(final String detail) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Passes the item id to the page's details14 function, quoted as a string.
                    desWeb.loadUrl("javascript:details14('" + detail + "')");
                    ElseUtil.printMsg(detail, "调用JS==details14");
                }
            });
        }

        @JavascriptInterface
        public void priceType() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    desWeb.loadUrl("javascript:priceType()");
                }
            });
        }

        //接收计算结果
        @JavascriptInterface
        public void onSumResult(final String[] result, String umId) {
            // The page must pass at least five entries, or the indexing throws. A null array keeps
            // the previous values.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ElseUtil.printMsg("onSumResult : " + Arrays.toString(result), "JS反调");
                    if (result != null) {
                        specId = result[0];
                        totalPrice = result[1];
                        sumPrice = result[2];
                        optionOne = result[3];
                        optionTwo = result[4];
                    }
                }
            });
        }

        //接收接口数据
        @JavascriptInterface
        public void onUMListResult(final String json) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The literal text "undefined" keeps the previous list. Otherwise
                    // DataFactory.jsonToList parses the JSON array into UMNameDescription entries.
                    if (!json.equals("undefined")) {
                        ElseUtil.printMsg("onUMListResult : " + json, "JS反调新单位数组");
                        umNameList = DataFactory.jsonToList(json, UMNameDescription[].class);
                    }
                }
            });
        }

        @JavascriptInterface
        public void setAuthValue(final String key, final String value) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The value is placed inside single quotes, so localStorage stores it as text
                    // under the given key.
                    desWeb.loadUrl("javascript:localStorage.setItem('" + key + "','" + value + "');");
                }
            });
        }

        @JavascriptInterface
        public void setAuthValue(final String key, final long value) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The long overload writes the number unquoted.
                    desWeb.loadUrl("javascript:localStorage.setItem('" + key + "'," + value + ");");
                }
            });
        }
    }

    private class WebListener implements PullToRefreshLayout.OnRefreshListener {

        @Override
        public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            // Reloading sets isPageLoading again, so the setup scripts run again at 100%.
            // refreshFinish(0) is called right away rather than when loading ends.
            loadWebPage();
            pullToRefreshLayout.refreshFinish(0);
        }

        @Override
        public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
            // There is nothing more to load, so the gesture is closed right away.
            pullToRefreshLayout.loadmoreFinish(0);
        }

    }
}
