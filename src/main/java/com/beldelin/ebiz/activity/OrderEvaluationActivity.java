/*
 * Shows product reviews and service reviews in one RecyclerView, with a tab header for each.
 * Tapping a tab restyles both headers, fetches the first page from that tab's endpoint with offset
 * 0, and installs a fresh adapter. Pulling up in the PullToRefreshLayout fetches the next page for
 * the tab that isOrderTab names and appends it to that tab's list. Each tab's list and adapter are
 * shared between the full load and load-more, so load-more depends on a full load having succeeded
 * first. Both back paths set the same static value before finishing.
 */
package com.beldelin.ebiz.activity;

import android.graphics.Color;
import android.os.Bundle;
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
import com.beldelin.ebiz.adapter.OrderServiceRecyclerAdapter;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.OrderEvalution;
import com.beldelin.ebiz.entity.OrderService;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.StaticTextUtil;
import com.beldelin.ebiz.view.PullToRefreshLayout;
import com.beldelin.ebiz.view.PullableRecyclerView;

import java.util.List;

/**
 * 订单评价的Activity
 */
public class OrderEvaluationActivity extends BaseActivity {
    @Bind(R.id.order_evaluate_tv)
    TextView orderEvaluateTv;//商品评价文本显示
    @Bind(R.id.order_evaluate_vw)
    View orderEvaluateVw;//商品评价文本下方View
    @Bind(R.id.service_evaluation_tv)
    TextView serviceEvaluationTv;//服务评价文本显示
    @Bind(R.id.service_evaluation_vw)
    View serviceEvaluationVw;//服务评价文本下方View
    @Bind(R.id.order_evaluate_list)
    PullableRecyclerView orderEvaluateList;//商品评价以及服务评价列表
    /**
     * Load-more appends to orderEvaluations and then notifies this adapter, which was built from
     * that list. A full load replaces the list and the adapter together.
     */
    private OrderEvaluationRecyclerAdapter orderEvaluationAdapter;//商品评价Adapter
    private OrderServiceRecyclerAdapter serviceEvaluationAdapter;//服务评价Adapter
    /**
     * Null until the first product load succeeds. It is replaced by each full load and grown by
     * each load-more, and its size is the offset for the next page.
     */
    private List<OrderEvalution> orderEvaluations;//商品评价数据源
    private List<OrderService> serviceEvaluations;//服务评价数据源
    @Bind(R.id.total_pull)
    PullToRefreshLayout totalPull;//整体下拉刷新布局
    @Bind(R.id.headline_text)
    TextView headlineText;//订单评价标题
    @Bind(R.id.submit_tv)
    TextView submitTv;//保存订单评价

    /**
     * Picks which list onLoadMore pages: true for product reviews, false for service reviews. The
     * tab clicks change it; onResume shows the product tab and sets it back to true.
     */
    private boolean isOrderTab = true;//判断标签

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and views are bound before super.onCreate, so the bound fields
        // are already set for anything the base class does during its onCreate.
        setContentView(R.layout.activity_order_evaluation);
        ButterKnife.bind(this);//整体引入ButterKnife进行注解
        super.onCreate(savedInstanceState);
        CloseActivityClass.activityList.add(this); //添加到Activity列表
    }

    @Override
    protected void initView() {
        headlineText.setText(getString(R.string.order_evaluation));
    }

    @Override
    protected void initData() {
        // One vertical layout manager serves both tabs, because switching tab only swaps the
        // adapter.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//设置线性布局为纵向布局
        orderEvaluateList.setLayoutManager(linearLayoutManager);//设置整体线性纵向布局

        //下拉刷新
        totalPull.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                pullToRefreshLayout.refreshFinish(0);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {//判断当前显示的是商品评价还是服务评价
                // The number of rows already loaded is sent as the "size" offset. For example,
                // with 10 rows shown it sends size=10, and the reply is appended. The current
                // tab's list must have been loaded first, since it stays null until a load
                // succeeds, so until then load-more just ends.
                if (isOrderTab ? orderEvaluations == null : serviceEvaluations == null) {
                    pullToRefreshLayout.loadmoreFinish(1);
                } else if (isOrderTab) {
                    loadMoreOrderEvaluation(orderEvaluations.size(), pullToRefreshLayout);
                } else {
                    loadMoreServiceEvaluation(serviceEvaluations.size(), pullToRefreshLayout);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        orderEvaluateTv.setOnClickListener(this);
        serviceEvaluationTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The request is issued before the flag changes, and the flag only steers later load-more
        // pulls. Tapping the tab already shown reloads page one and replaces its list.
        switch (v.getId()) {
            case R.id.order_evaluate_tv://商品评价标签
                loadOrderEvaluation();
                isOrderTab = true;
                break;
            case R.id.service_evaluation_tv:
                loadServiceEvaluation();//服务评价标签
                isOrderTab = false;
                break;
        }
    }

    //加载所有商品的评价信息
    private void loadOrderEvaluation() {
        RequestParams params = new RequestParams();
        // Offset 0 asks for the first page, so rows appended by earlier load-more calls are
        // dropped when the reply replaces the list.
        params.put("size", 0);
        // The selected tab's text turns orange-red and its underline shows, while the other tab's
        // text turns grey and its underline is removed. loadServiceEvaluation does the mirror
        // image.
        serviceEvaluationTv.setTextColor(Color.rgb(161, 161, 161));
        orderEvaluateTv.setTextColor(Color.rgb(255, 68, 0));
        orderEvaluateVw.setVisibility(View.VISIBLE);
        serviceEvaluationVw.setVisibility(View.GONE);
        BaseHttpUtil.getsuccess(this, "itemreview", params, "查看未评价商品信息", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String responseString) {//成功获取数据
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, responseString);
                // Only the "success" and "failed" statuses are handled. Any other status leaves
                // the list and adapter as they were.
                if (ebizEntity.getStatus().equals("success")) {
                    orderEvaluations = DataFactory.getJsonDate(ebizEntity.getData(), OrderEvalution[].class);
                    orderEvaluationAdapter = new OrderEvaluationRecyclerAdapter(OrderEvaluationActivity.this, orderEvaluations);//以商品评价数据源显示信息
                    // The tab label gets the row count on a second line; with 10 rows it shows the
                    // label, a line break, then 10.
                    orderEvaluateTv.setText(getString(R.string.commodity_evaluation) + "\n" + orderEvaluations.size());//设置商品评价标识文字
                    orderEvaluateList.setAdapter(orderEvaluationAdapter);
                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);//数据获取失败
                }
            }
        });
    }

    //加载更多的商品评价
    private void loadMoreOrderEvaluation(int size, final PullToRefreshLayout pullToRefreshLayout) {
        // The progress dialog is switched off only while this request is issued and switched back
        // on right after, so later requests still show it.
        BaseHttpUtil.setProgressDialogSwitch(false);//关闭从新获取数据时加载动画
        RequestParams params = new RequestParams();
        params.put("size", size);
        // The layout is handed to getSuccessAdapter along with the listener, and the success
        // branch below still ends load-more itself.
        BaseHttpUtil.getSuccessAdapter(this, "itemreview", params, "查看未评价商品信息", pullToRefreshLayout, new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String responseString) {//获取数据成功
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, responseString);
                if (ebizEntity.getStatus().equals("success")) {
                    List<OrderEvalution> orderEvalutions1 = DataFactory.getJsonDate(ebizEntity.getData(), OrderEvalution[].class);//获取商品评价列表
                    // An empty page means there is nothing more to load. A toast is shown and
                    // nothing is appended, but load-more still ends with 0.
                    if (orderEvalutions1.size() != 0) {//判断返回的数据是否是空
                        orderEvaluations.addAll(orderEvalutions1);//添加至数据源
                        orderEvaluationAdapter.notifyDataSetChanged();//刷新商品评价列表
                        orderEvaluateTv.setText(getString(R.string.commodity_evaluation) + "\n" + orderEvaluations.size());//设置商品评价标识文字
                    } else {
                        ElseUtil.showToast(getString(R.string.noData));//没有更多数据
                    }
                    pullToRefreshLayout.loadmoreFinish(0);
                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);
                    // A "failed" status ends load-more with 1 once the error has been reported.
                    pullToRefreshLayout.loadmoreFinish(1);
                }
            }
        });
        BaseHttpUtil.setProgressDialogSwitch(true);//开启从新获取数据时加载动画
    }

    //显示所有的服务评价信息
    private void loadServiceEvaluation() {
        RequestParams params = new RequestParams();
        params.put("size", 0);
        orderEvaluateTv.setTextColor(Color.rgb(161, 161, 161));
        serviceEvaluationTv.setTextColor(Color.rgb(255, 68, 0));
        serviceEvaluationVw.setVisibility(View.VISIBLE);
        orderEvaluateVw.setVisibility(View.GONE);
        BaseHttpUtil.getsuccess(this, "orderreview", params, "查看服务评价", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String responseString) {//获取数据成功
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, responseString);
                if (ebizEntity.getStatus().equals("success")) {
                    // Replaces the service list and adapter wholesale, so rows appended by earlier
                    // load-more calls are dropped.
                    serviceEvaluations = DataFactory.getJsonDate(ebizEntity.getData(), OrderService[].class);//获取服务评价信息列表
                    serviceEvaluationAdapter = new OrderServiceRecyclerAdapter(OrderEvaluationActivity.this, serviceEvaluations);//封装Adapter
                    orderEvaluateList.setAdapter(serviceEvaluationAdapter);//列表显示服务评价信息
                    serviceEvaluationTv.setText(getString(R.string.service_evaluation) + "\n" + serviceEvaluations.size());//设置服务评价标识文字
                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);
                }
            }
        });
    }

    //加载更多的服务评价信息
    private void loadMoreServiceEvaluation(int size, final PullToRefreshLayout pullToRefreshLayout) {
        BaseHttpUtil.setProgressDialogSwitch(false);//关闭获取数据加载动画
        RequestParams params = new RequestParams();
        params.put("size", size);
        // This variant passes an explicit failure listener, so an HTTP failure also ends the
        // load-more, with 1.
        BaseHttpUtil.getsuccess(this, "orderreview", params, "查看服务评价", new BaseHttpUtil.OnRequestFailureListener() {
            @Override
            public void onRequesFailure(int statusCode, Throwable error) {//获取数据失败
                pullToRefreshLayout.loadmoreFinish(1);
            }
        }, new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String responseString) {//获取数据成功
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, responseString);
                if (ebizEntity.getStatus().equals("success")) {
                    List<OrderService> orderServices1 = DataFactory.getJsonDate(ebizEntity.getData(), OrderService[].class);//获取服务评价列表
                    if (orderServices1.size() != 0) {//判断数据是否是空
                        serviceEvaluations.addAll(orderServices1);//添加至数据源
                        serviceEvaluationAdapter.notifyDataSetChanged();//更新服务评价列表
                        serviceEvaluationTv.setText(getString(R.string.service_evaluation) + "\n" + serviceEvaluations.size());//设置服务评价标识文字
                    } else {
                        ElseUtil.showToast(getString(R.string.noData));//没有更多数据
                    }
                    pullToRefreshLayout.loadmoreFinish(0);
                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);
                    pullToRefreshLayout.loadmoreFinish(1);
                }
            }
        });

        BaseHttpUtil.setProgressDialogSwitch(true);//开启获取数据加载动画
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen. It reloads the product tab from offset 0 and shows
        // it, whichever tab was open before.
        loadOrderEvaluation();//获取需要评价的商品信息
        isOrderTab = true;
    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down half of the back press is handled. Both this and the back image set 2
        // through StaticTextUtil before finishing, so either exit leaves the same state.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            StaticTextUtil.setOrserEvaluation(2);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.back_ig)
    public void onClick() {
        StaticTextUtil.setOrserEvaluation(2);
        finish();
    }
}
