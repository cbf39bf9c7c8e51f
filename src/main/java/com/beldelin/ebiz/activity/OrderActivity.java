/*
 * Lists the orders of one status, fetched from order/list; the intent extra "order" supplies the
 * status and "orderName" the title. The first load sends size 0. Pulling up sends size equal to
 * the number of orders already held, appends the reply to the same list and notifies the adapter.
 * An empty first result hides the list and shows the totalLl empty view instead. onActivityResult
 * handles the Ping++ payment result and a reload request, and the activity registers itself in
 * CloseActivityClass.activityList.
 */
package com.beldelin.ebiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.adapter.OrderClassifyAdapter;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.OrderQuery;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.view.PullToRefreshLayout;
import com.beldelin.ebiz.view.PullableListView;
import com.pingplusplus.android.Pingpp;

import java.util.LinkedList;
import java.util.List;

/**
 * 全部订单分类
 */
public class OrderActivity extends BaseActivity {

    @Bind(R.id.total_listview)
    PullableListView totalListview;
    @Bind(R.id.total_pull)
    PullToRefreshLayout totalPull;
    @Bind(R.id.total_ll)
    LinearLayout totalLl;

    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.submit_tv)
    TextView submitTv;

    private OrderClassifyAdapter adapter; //分类适配器
    /**
     * Null until loadOrders answers; loadMoreOrders appends to this same list and then notifies
     * the adapter that was built from it.
     */
    private List<OrderQuery> orders;      //订单列表
    private String orderName;       //传递本订单名称
    private String status;            //传递本订单状态

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        CloseActivityClass.activityList.add(this);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        status = intent.getStringExtra("order");
        orderName = intent.getStringExtra("orderName");
        headlineText.setText(orderName);
    }

    @Override
    protected void initListener() {
        totalPull.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            // A pull-down only ends the refresh animation with result 0; it does not fetch again.
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                //下拉刷新操作
                pullToRefreshLayout.refreshFinish(0);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                //上拉加载操作,根据服务器返回数据时候为空
                if (orders == null) {
                    // With no first load there is nothing to continue from, so the load-more
                    // spinner is stopped with result 0 and no request is made.
                    pullToRefreshLayout.loadmoreFinish(0);
                    return;
                }
                // The count of orders held becomes the size parameter: after a first load of, say,
                // 10 orders, the next request sends size=10 and its reply is appended.
                int page = orders.size();
                loadMoreOrders(page, pullToRefreshLayout);
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void initData() {
        loadOrders();
    }

    /**
     * 请求网络-加载分类订单详情
     */
    private void loadOrders() {
        RequestParams params = new RequestParams();
        // size 0 asks for the first batch; loadMoreOrders sends the loaded count in the same
        // parameter.
        params.put("size", 0);
        params.put("status", status);
        BaseHttpUtil.getsuccess(this, "order/list", params, "请求全部订单", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String result) {
                orders = new LinkedList<>();
                EbizEntity ebiz = DataFactory.getInstanceByJson(EbizEntity.class, result);
                if (ebiz.getStatus().equals("success")) {
                    orders = new LinkedList<>();
                    orders = DataFactory.getJsonDate(ebiz.getData(), OrderQuery[].class);
                    adapter = new OrderClassifyAdapter(OrderActivity.this, orders, totalLl);
                    totalListview.setAdapter(adapter);
                    // The empty view and the list swap visibility so only one shows; a null parse
                    // result is treated like an empty list.
                    if (orders == null || orders.isEmpty()) {
                        totalLl.setVisibility(View.VISIBLE);
                        totalPull.setVisibility(View.GONE);
                    } else {
                        totalLl.setVisibility(View.GONE);
                        totalPull.setVisibility(View.VISIBLE);
                    }

                } else if (ebiz.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebiz);
                }
            }
        });
    }

    /**
     * 加载当前分类订单更多数据
     */
    private void loadMoreOrders(int page, final PullToRefreshLayout pullToRefreshLayout) {
        RequestParams params = new RequestParams();
        params.put("size", page);
        params.put("status", status);
        BaseHttpUtil.getSuccessAdapter(this, "order/list", params, "请求全部订单", pullToRefreshLayout, new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String result) {
                EbizEntity ebiz = DataFactory.getInstanceByJson(EbizEntity.class, result);
                if (ebiz.getStatus().equals("success")) {
                    List<OrderQuery> list = DataFactory.getJsonDate(ebiz.getData(), OrderQuery[].class);
                    orders.addAll(list);    //将数据加入集合
                    adapter.notifyDataSetChanged();   //刷新适配器
                    // An empty page still notifies the adapter and then tells the user there is no
                    // more data.
                    if (list.size() == 0) {
                        ElseUtil.showToast(getString(R.string.noData));
                    }
                } else if (ebiz.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebiz);
                }
            }
        });
    }

    /**
     * Handles two cases: the Ping++ payment screen returning, and requestCode 1 returning
     * resultCode 1040, which reloads the whole list from size 0. Other codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                // pay_result is compared against success, fail, cancel and invalid; fail and
                // cancel show the same message.
                String result = data.getExtras().getString("pay_result");
                if (result.equals("success")) {
                    ElseUtil.showToast(this, "支付成功");
                    // After a successful payment, ElseUtil.intentDataClass is given this class,
                    // the status value "40", the toSend title and the user code.
                    ElseUtil.intentDataClass(OrderActivity.class, "40", getString(R.string.toSend), this, ElseUtil.userCode());
                } else if (result.equals("fail")) {
                    ElseUtil.showToast(this, "取消支付");
                } else if (result.equals("cancel")) {
                    ElseUtil.showToast(this, "取消支付");
                } else if (result.equals("invalid")) {
                    ElseUtil.showToast(this, "支付插件未安装,请安装插件!!!");
                }
            }
        } else if (requestCode == 1 && resultCode == 1040) {
            loadOrders();
        }
    }

    /**
     * The view binder calls this no-argument version for the back icon, not the empty
     * onClick(View) above.
     */
    @OnClick(R.id.back_ig)
    public void onClick() {
        finish();
    }
}
