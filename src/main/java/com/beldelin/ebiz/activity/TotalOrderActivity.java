/*
 * Lists the user's orders with four status tabs, a month-range filter popup and pull-up paging,
 * all against the order/list endpoint. loadOrders fetches the first page, replaces the list and
 * adapter, and records its date range in startDateText and endDateText. loadMoreOrders then pages
 * from orderList.size() with the same status and range and appends. The radio group, the filter's
 * OK button and a result from request 1 each call loadOrders, so orderStatus and the stored range
 * are state that later pages follow. The popup reports dates through filterCheckListener, and
 * nothing loads until OK.
 */
package com.beldelin.ebiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.adapter.OrderClassifyAdapter;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.OrderQuery;
import com.beldelin.ebiz.popupwind.OrderFiltratePopupWind;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.view.PullToRefreshLayout;
import com.beldelin.ebiz.view.PullableListView;
import com.pingplusplus.android.Pingpp;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class TotalOrderActivity extends BaseActivity {
    @Bind(R.id.total_pull)
    PullToRefreshLayout totalPull;
    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.submit_tv)
    TextView submitTv;
    @Bind(R.id.order_total_btn)
    RadioButton orderTotalBtn;
    @Bind(R.id.order_payment_btn)
    RadioButton orderPaymentBtn;
    @Bind(R.id.order_toSend_btn)
    RadioButton orderToSendBtn;
    @Bind(R.id.order_forGoods_btn)
    RadioButton orderForGoodsBtn;
    @Bind(R.id.order_group)
    RadioGroup orderGroup;

    /**
     * Shown in place of the pull layout when a first-page load returns no orders; also handed to
     * each adapter.
     */
    private LinearLayout emptyLayout;

    /**
     * Looked up with findViewById in initView rather than bound, so it is available only after
     * initView.
     */
    private PullableListView listView;
    /**
     * Replaced on each loadOrders and appended by loadMoreOrders. Its size is the offset for the
     * next page.
     */
    private List<OrderQuery> orderList;
    private OrderClassifyAdapter adapter = null;

    /**
     * A new popup is built on each headline click, so this refers to the one most recently opened.
     */
    private OrderFiltratePopupWind filterPopup;

    // 订单状态筛选，空字符串表示全部
    private String orderStatus = "";


    /**
     * Turns the chosen dates into month strings for the startDate and endDate parameters.
     */
    private SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * The range the last loadOrders sent, with "" meaning no bound. onLoadMore pages with these
     * values.
     */
    private String startDateText = "";
    private String endDateText = "";
    /**
     * The range the filter popup last reported; OK loads it.
     */
    private Date startDate = null;
    private Date endDate = null;

    private int clickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_total);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        CloseActivityClass.activityList.add(this);
    }

    @Override
    protected void initView() {
        headlineText.setText(getString(R.string.My_Order));
        listView = (PullableListView) findViewById(R.id.total_listview);
        emptyLayout = (LinearLayout) findViewById(R.id.total_ll);

        // Puts the filter icon beside the headline text, which is the control that opens the
        // filter popup.
        setHeadlineIcon(R.mipmap.filtrate10);
    }

    @Override
    protected void initData() {
        // The first load uses the current status, initially all, and no date range.
        loadOrders(orderStatus, "", "");

    }

    /**
     * 加载订单
     */
    private void loadOrders(String status, final String startMonth, final String endMonth) {
        // size is the paging offset, so 0 asks for the first page.
        RequestParams params = new RequestParams();
        params.put("size", 0);
        // The range is stored before the request is sent, so load-more follows it even if this
        // request fails.
        startDateText = startMonth;
        endDateText = endMonth;

        params.put("startDate", startMonth);
        params.put("endDate", endMonth);

        params.put("status", status);

        ElseUtil.printMsg(params.toString(), "订单参数");

        BaseHttpUtil.getsuccess(TotalOrderActivity.this, "order/list", params, "请求全部订单", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String response) {
                //解析返回的json，将json里面的数据取出生成实例
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, response);

                if (ebizEntity.getStatus().equals("success")) {
                    orderList = new LinkedList<>();
                    orderList = DataFactory.getJsonDate(ebizEntity.getData(), OrderQuery[].class);

                    // Each first-page load builds a new adapter, so a tab switch or filter
                    // replaces the list rather than appending to it.
                    adapter = new OrderClassifyAdapter(TotalOrderActivity.this, orderList, emptyLayout);
                    listView.setAdapter(adapter);

                    // A null or empty result hides the pull layout and shows the empty view.
                    // Pulling to load more is then unavailable until a later load returns orders.
                    if (orderList == null || orderList.isEmpty()) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        totalPull.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        totalPull.setVisibility(View.VISIBLE);
                    }
                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);
                }
            }
        });
    }


    /**
     * Fetches the next page starting at offset and appends it to orderList. For example, with 20
     * orders loaded, onLoadMore passes size=20. The dates come from the last loadOrders. The pull
     * layout is handed to getSuccessAdapter along with the listener.
     */
    private void loadMoreOrders(String status, int offset, final PullToRefreshLayout totalPulls, final String startMonth, final String endMonth) {
        RequestParams params = new RequestParams();
        params.put("size", offset);

        params.put("startDate", startMonth);
        params.put("endDate", endMonth);

        params.put("status", status);

        ElseUtil.printMsg(params.toString(), "订单参数");

        BaseHttpUtil.getSuccessAdapter(TotalOrderActivity.this, "order/list", params, "请求全部订单", totalPulls, new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String response) {
                //解析返回的json，将json里面的数据取出生成实例
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, response);
                if (ebizEntity.getStatus().equals("success")) {
                    List<OrderQuery> orderAdd = DataFactory.getJsonDate(ebizEntity.getData(), OrderQuery[].class);
                    // orderList and adapter come from an earlier successful loadOrders, if there was one.
                    if (orderList == null) {
                        orderList = new LinkedList<>();
                        adapter = new OrderClassifyAdapter(TotalOrderActivity.this, orderList, emptyLayout);
                        listView.setAdapter(adapter);
                    }
                    // The new page is appended to the list the adapter already holds, and
                    // notifyDataSetChanged redraws it.
                    orderList.addAll(orderAdd);
                    adapter.notifyDataSetChanged();

                    // An empty page leaves the list as it is and only tells the user there is no
                    // more data.
                    if (orderAdd.size() == 0) {
                        ElseUtil.showToast(getString(R.string.noData));
                    }
                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Logs the sum of the two codes; for example, request 1 with result 1040 prints 1041.
        ElseUtil.printMsg("" + (requestCode + resultCode), "获得结果");

        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                if (result.equals("success")) {
                    ElseUtil.showToast(this, "支付成功");
                } else if (result.equals("fail")) {
                    // "fail" and "cancel" show the same message.
                    ElseUtil.showToast(this, "取消支付");
                } else if (result.equals("cancel")) {
                    ElseUtil.showToast(this, "取消支付");
                } else if (result.equals("invalid")) {
                    ElseUtil.showToast(this, "支付插件未安装,请安装插件!!!");
                }
            }
        } else if (requestCode == 1) {
            // Only results 1040 and 1050 from request 1 reload. The reload keeps the current tab
            // but drops any month range, and later pages follow.
            if (resultCode == 1040 || resultCode == 1050) {
                loadOrders(orderStatus, "", "");
            }
        }
    }

    @Override
    protected void initListener() {

        orderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Status values sent to order/list: "" means all, then "30", "40" and "70" for the
                // other tabs. Switching tabs reloads without dates, and load-more follows.
                switch (checkedId) {
                    case R.id.order_total_btn:
                        orderStatus = "";
                        loadOrders(orderStatus, "", "");
                        break;
                    case R.id.order_payment_btn:
                        orderStatus = "30";
                        loadOrders(orderStatus, "", "");
                        break;
                    case R.id.order_toSend_btn:
                        orderStatus = "40";
                        loadOrders(orderStatus, "", "");
                        break;
                    case R.id.order_forGoods_btn:
                        orderStatus = "70";
                        loadOrders(orderStatus, "", "");
                        break;
                }
            }
        });

        totalPull.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                // Pull-down only ends the refresh animation with state 0; it does not reload the
                // orders.
                pullToRefreshLayout.refreshFinish(0);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Pages the range of the first page, as loadOrders kept it.
                // The offset is the count of orders already loaded.
                loadMoreOrders(orderStatus, orderList == null ? 0 : orderList.size(), pullToRefreshLayout, startDateText, endDateText);
            }
        });
    }

    @Override
    @OnClick({R.id.back_ig, R.id.headline_text, R.id.order_total_btn, R.id.order_payment_btn, R.id.order_toSend_btn, R.id.order_forGoods_btn})
    public void onClick(View v) {
        // Tab button clicks also arrive here but match no case; their reload comes from the
        // RadioGroup listener.
        switch (v.getId()) {
            case R.id.headline_text:
                ElseUtil.printMsg("" + clickCount, "是否点击");
                // The popup gets both listeners: date picks go to filterCheckListener, and the
                // buttons go to filterClickListener.
                filterPopup = new OrderFiltratePopupWind(TotalOrderActivity.this, filterCheckListener, filterClickListener);
                // The four-argument showAsDropDown is used only on API 19 and above; older
                // versions fall back to showAtLocation with fixed offsets of 20 and 70.
                if (Build.VERSION.SDK_INT >= 19) {
                    filterPopup.showAsDropDown(v, 0, 0, 49);
                } else {
                    filterPopup.showAtLocation(v, Gravity.TOP | Gravity.CENTER, 20, 70);
                }

                break;
            case R.id.back_ig:
                finish();
                break;
        }

    }


    /**
     * OrderFiltratePopupWind 中按钮监听的具体方法实现  （点击事件监听）
     * 点击 重置、取消、完成
     */
    private View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Exit and clear only dismiss the popup, and OK loads the chosen range. Each branch
            // dismisses the popup.
            switch (v.getId()) {
                case R.id.order_filtrate_exit:
                    filterPopup.dismiss();
                    break;
                // Clear only dismisses the popup; the list keeps its range.
                case R.id.order_filtrate_clear:
                    filterPopup.dismiss();

                    break;
                case R.id.order_filtrate_ok:
                    //完成
                    if (ElseUtil.getMonthDiff(endDate,startDate) < 3) {
                        // loadOrders stores these month strings as the range, so later pages stay
                        // inside the filter.
                        loadOrders(orderStatus, monthFormat.format(startDate), monthFormat.format(endDate));
                    } else {
                        ElseUtil.showToast(TotalOrderActivity.this, "筛选中的最小日期和最大日期间隔不能大于3个月");
                    }
                    filterPopup.dismiss();

                    break;
            }
        }
    };

    /**
     * OrderFiltratePopupWind 中日期选择按钮具体的方法实现 （监听）
     */
    private OrderFiltratePopupWind.OrderFiltrate filterCheckListener = new OrderFiltratePopupWind.OrderFiltrate() {
        /**
         * 筛选 开始日期和结束日期
         */
        @Override
        public void orderFiltrateOnCheckItem(Date start, Date end) {
            // Only records the range; no request is made until the OK button is pressed.
            startDate = start;
            endDate = end;
        }
    };

    /**
     * Draws the given drawable in the right-hand compound slot of the headline.
     * setCompoundDrawables draws nothing without bounds, so the bounds are first set to the
     * drawable's minimum size.
     */
    private void setHeadlineIcon(int resId) {
        Drawable leftDrawable = ContextCompat.getDrawable(ExampleApplication.getAppContext(), resId);
        assert  leftDrawable != null;
        leftDrawable.setBounds(0, 0, leftDrawable.getMinimumWidth(), leftDrawable.getMinimumHeight());
        headlineText.setCompoundDrawables(null, null, leftDrawable, null);
    }

}
