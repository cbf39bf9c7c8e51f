/*
 * Shows the reviews for one order, identified by the orderCode intent extra. The product tab
 * fetches that order's item reviews into the RecyclerView. The service tab clears the list,
 * fetches the order's service review and opens ServiceEvaluationActivity with its id instead of
 * listing it. Load-more display is turned off through a static PullableRecyclerView call in
 * initView and turned back on in onDestroy, so the two calls must stay paired. Back returns result
 * 1050 after setting a static value.
 */
package com.beldelin.ebiz.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.adapter.OrderEvaluationRecyclerAdapter;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.OrderEvalution;
import com.beldelin.ebiz.entity.SingleService;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.StaticTextUtil;
import com.beldelin.ebiz.view.PullableRecyclerView;

import java.util.List;

/**
 * 评价商品的Activity
 */
public class OrderSingleEvaluationActivity extends BaseActivity {
    @Bind(R.id.order_evaluate_tv)
    TextView orderEvaluateTv;//商品评价的标识
    @Bind(R.id.order_evaluate_vw)
    View orderEvaluateVw;//商品评价底部分割线
    @Bind(R.id.service_evaluation_tv)
    TextView serviceEvaluationTv;//服务评价标识
    @Bind(R.id.service_evaluation_vw)
    View serviceEvaluationVw;//服务评价底部分割线
    @Bind(R.id.order_evaluate_list)
    PullableRecyclerView orderEvaluateList;//商品评价列表
    @Bind(R.id.headline_text)
    TextView headlineText;//标题
    @Bind(R.id.submit_tv)
    TextView submitTv;//提交
    private OrderEvaluationRecyclerAdapter orderEvaluationAdapter;//商品评价列表Adapter
    private List<OrderEvalution> orderEvaluations;//商品评价数据源
    private Intent intent;//跳转
    /**
     * Read once in initData and placed in the path of both request URLs. It must be in the
     * launching intent before the first load in onResume.
     */
    private String orderCode;//订单号
    /**
     * Holds only the last service review fetched, and its id is what gets passed on.
     */
    private SingleService singleService;//服务评价ID类容

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_evaluation);
        ButterKnife.bind(this);//整体引入ButterKnife
        super.onCreate(savedInstanceState);
        CloseActivityClass.activityList.add(this); //添加到Activity列表
    }

    @Override
    protected void initView() {
        headlineText.setText(getString(R.string.order_evaluation));
        // This is a static call rather than one on this list, so onDestroy turns it back on.
        PullableRecyclerView.setLoadLine(false);//关闭显示加载布局
    }

    @Override
    protected void initData() {
        intent = getIntent();//获取跳转
        orderCode = intent.getStringExtra("orderCode");//获取订单号
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        orderEvaluateList.setLayoutManager(linearLayoutManager);//设置布局状态
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置Item Row方式
        orderEvaluateList.setItemAnimator(new DefaultItemAnimator());//设置动画
    }

    @Override
    protected void initListener() {
        orderEvaluateTv.setOnClickListener(this);
        serviceEvaluationTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_evaluate_tv:
                loadOrderEvaluation();//商品评价标识
                break;
            case R.id.service_evaluation_tv:
                loadServiceEvaluation();//服务评价标识
                break;
        }
    }

    //显示商品评价信息
    private void loadOrderEvaluation() {
        serviceEvaluationTv.setTextColor(Color.rgb(161, 161, 161));
        orderEvaluateTv.setTextColor(Color.rgb(255, 68, 0));
        orderEvaluateVw.setVisibility(View.VISIBLE);
        serviceEvaluationVw.setVisibility(View.GONE);
        // No offset is sent here, because the order code in the path selects the reviews. Each
        // load replaces the list and the adapter.
        BaseHttpUtil.success(this, "itemreview/item/" + orderCode, "查看未评价商品信息", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String responseString) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, responseString);
                // Only "success" and "failed" are handled, and any other status leaves the list as
                // it was.
                if (ebizEntity.getStatus().equals("success")) {
                    orderEvaluations = DataFactory.getJsonDate(ebizEntity.getData(), OrderEvalution[].class);//以商品评价数据源显示信息
                    orderEvaluationAdapter = new OrderEvaluationRecyclerAdapter(OrderSingleEvaluationActivity.this, orderEvaluations);
                    orderEvaluateTv.setText(getString(R.string.commodity_evaluation) + "\n" + orderEvaluations.size());
                    orderEvaluateList.setAdapter(orderEvaluationAdapter);
                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);//显示错误信息
                }
            }
        });
    }

    //获取服务评价并跳转至服务评价详情
    private void loadServiceEvaluation() {
        RequestParams params = new RequestParams();
        params.put("size", 0);
        orderEvaluateTv.setTextColor(Color.rgb(161, 161, 161));
        serviceEvaluationTv.setTextColor(Color.rgb(255, 68, 0));
        serviceEvaluationVw.setVisibility(View.VISIBLE);
        orderEvaluateVw.setVisibility(View.GONE);
        // The list is cleared first because this tab shows nothing itself; on success it opens
        // another screen.
        orderEvaluateList.setAdapter(null);
        BaseHttpUtil.success(this, "orderreview/ordercode/" + orderCode, params, "查看服务评价", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String responseString) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, responseString);
                if (ebizEntity.getStatus().equals("success")) {
                    singleService = DataFactory.getJsonEntityDate(ebizEntity.getData(), SingleService.class);//获取服务评价Id内容
                    // Each successful tap opens a new ServiceEvaluationActivity with the review id
                    // under the "id" key. On return, onResume reloads the product tab.
                    Intent intent = new Intent(OrderSingleEvaluationActivity.this, ServiceEvaluationActivity.class);//跳转服务评价详情
                    intent.putExtra("id", singleService.getId());
                    startActivity(intent);
                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);//显示错误信息
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return, including from the service screen, so the product tab is restyled
        // and refetched every time.
        loadOrderEvaluation();//显示所有订单评价信息
    }

    //监听返回按钮
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            StaticTextUtil.setOrserEvaluation(2);
            // The back key and the back image both set result 1050 with an empty intent, so the
            // caller sees the same result for either exit.
            setResult(1050, new Intent());//返回标识
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Restores the static switch that initView turned off, before the base teardown runs.
        PullableRecyclerView.setLoadLine(true);//开启显示加载布局
        super.onDestroy();
    }

    @OnClick(R.id.back_ig)
    public void onClick() {//返回键监听
        StaticTextUtil.setOrserEvaluation(2);
        setResult(1050, new Intent());//返回标识
        finish();
    }
}
