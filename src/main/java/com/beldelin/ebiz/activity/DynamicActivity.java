/*
 * Shows the inspection certificate for one order. It reads the order number from the launching
 * intent and the cached user name, and posts both through BaseHttpUtil. It then fills in the order
 * number text and loads the returned image URL with Picasso. The response's code decides which of
 * the content, no-data and error layouts is visible. Tapping either the no-data or the error
 * layout reruns the same request, so loadDynamicInfo serves both the first load and every retry.
 */
package com.beldelin.ebiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.Dynamic;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.ElseUtil;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 动检记录
 */

public class DynamicActivity extends BaseActivity{
    private ImageView backButton;
    private TextView orderNoText;
    private ImageView dynamicImage;
    /**
     * Shown when the request fails outright, and the image is hidden with it; a tap on it retries.
     */
    private LinearLayout errorLayout;
    /**
     * Shown when the server answers with a code that ElseUtil.checkCode rejects; a tap on it
     * retries.
     */
    private LinearLayout nullLayout;
    /**
     * Made visible in place of textImgLayout when the returned aqcUrl is the literal text "暂无图片".
     */
    private LinearLayout returnLayout;
    private LinearLayout textImgLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dynamic);
        // Views are looked up here before any request starts, because initView also fires the
        // first load.
        initView();
    }

    @Override
    protected void initView() {
        backButton = (ImageView) findViewById(R.id.person_dynamic_back);//返回
        orderNoText = (TextView) findViewById(R.id.dynamic_order_reference);//订单编号
        dynamicImage = (ImageView) findViewById(R.id.dynamic_img);//动检图片
        errorLayout = (LinearLayout) findViewById(R.id.dynamic_listView_layout_bg_error);//异常视图
        nullLayout = (LinearLayout) findViewById(R.id.dynamic_listView_layout_bg_null);//无数据视图
        returnLayout = (LinearLayout) findViewById(R.id.dynamic_listView_layout_return);//无动检记录视图
        textImgLayout = (LinearLayout) findViewById(R.id.dynamic_liner_textimg);//动检图+底部提示文字

        backButton.setOnClickListener(this);
        errorLayout.setOnClickListener(this);
        nullLayout.setOnClickListener(this);

        // Starts the first request; the two retry layouts call this same method on click.
        loadDynamicInfo();//加载网络请求

    }

    /**
     * Left empty; this screen does all of its setup in initView.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.person_dynamic_back://返回
                finish();
                break;
            case R.id.dynamic_listView_layout_bg_null://无数据，点击刷新
                loadDynamicInfo();
                break;
            case R.id.dynamic_listView_layout_bg_error://点击加载网络请求
                loadDynamicInfo();
                break;
            default:
                break;
        }
    }

    //加载动检证信息
    private void loadDynamicInfo() {
        RequestParams params = new RequestParams();
        String cacheName = ElseUtil.getCacheName(DynamicActivity.this);
        Intent intent = getIntent();
        // If the launching intent has no "orderNo" extra, orderNo is null here.
        String orderNo = intent.getStringExtra("orderNo");
        params.put("userCode", cacheName);
        params.put("omsOrder", orderNo);

        // The two "暂无" arguments and the label go straight to BaseHttpUtil.success. The failure
        // listener receives a status code and a throwable, and the success listener receives the
        // raw body.
        BaseHttpUtil.success(this, "暂无", "暂无", params, "动检证查询", new BaseHttpUtil.OnRequestFailureListener() {
            @Override
            public void onRequesFailure(int statusCode, Throwable error) {
                // Only the error layout and the image are changed; nullLayout and the order text
                // keep their previous state.
                errorLayout.setVisibility(View.VISIBLE);
                dynamicImage.setVisibility(View.GONE);
            }
        }, new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String result) {
                try {
                    // The body is URL-decoded as UTF-8 before parsing, so percent-encoded JSON
                    // becomes plain JSON; any "+" in the body also turns into a space.
                    String decode = URLDecoder.decode(result, "UTF-8");
                    JSONObject jsonObject = new JSONObject(decode);
                    // "code" is read as a string and parsed, so "200" becomes 200. A non-numeric
                    // value raises NumberFormatException, which is not one of the exceptions
                    // caught below.
                    int code = Integer.parseInt(jsonObject.getString("code"));
                    if (ElseUtil.checkCode(code)) {
                        // Dynamic only holds the two values here; the URL is read back from it for
                        // both the image load and the placeholder check.
                        Dynamic dynamic = new Dynamic();
                        dynamic.setOrderNo(jsonObject.getString("orderNo"));
                        dynamic.setAqcUrl(jsonObject.getString("aqcUrl"));

                        String aqcUrl = dynamic.getAqcUrl();
                        //订单编号
                        orderNoText.setText("订单编号：" + dynamic.getOrderNo());
                        //图片
                        Picasso.with(DynamicActivity.this).load(aqcUrl).placeholder(R.mipmap.image_error85).error(R.mipmap.image_error85).into(dynamicImage);

                        // If the URL equals "暂无图片", returnLayout is shown and the image block is
                        // hidden; any other value does the reverse.
                        if (aqcUrl.equals("暂无图片")) {
                            returnLayout.setVisibility(View.VISIBLE);
                            textImgLayout.setVisibility(View.GONE);
                        } else {
                            returnLayout.setVisibility(View.GONE);
                            textImgLayout.setVisibility(View.VISIBLE);
                        }

                        ElseUtil.printMsg(jsonObject.toString(), "打印动检证信息：");
                        // Reached only after an accepted code, so both retry layouts are hidden
                        // once data is shown.
                        nullLayout.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.GONE);
                    } else {
                        // A rejected code shows the tap-to-retry no-data layout and hides the
                        // error layout.
                        nullLayout.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
