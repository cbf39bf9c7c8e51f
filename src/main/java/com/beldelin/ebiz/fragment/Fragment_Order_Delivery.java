/*
 * Shows the orders from the "order/status/70" endpoint in a pull-to-refresh list, with an
 * empty-state layout shown when there are none. Each time the fragment becomes visible,
 * setUserVisibleHint asks for the first page with size=0, which replaces the orders list and
 * builds a new adapter over it. Pulling up calls loadMoreDeliveryOrders with the current list size
 * as the offset, appends the returned page to the same list and notifies the adapter. Both load
 * paths share the orders list, the adapter and the views that initViews finds, and initViews runs
 * from onCreateView.
 */
package com.beldelin.ebiz.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.adapter.OrderClassifyAdapter;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.OrderQuery;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.view.PullToRefreshLayout;
import com.beldelin.ebiz.view.PullableListView;

import java.util.LinkedList;
import java.util.List;

public class Fragment_Order_Delivery extends Fragment implements View.OnClickListener {

    /**
     * Shown in place of the list when the first page is null or empty; it is also handed to every
     * adapter built here.
     */
    private LinearLayout emptyLayout;
    private PullToRefreshLayout refreshLayout;
    /**
     * Backing list of the adapter, null until a load succeeds. The first-page load replaces it,
     * load-more appends to it, and its size is the offset sent for the next page.
     */
    private List<OrderQuery> orders;
    private OrderClassifyAdapter adapter;

    private PullableListView listView;


    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the container argument is never used and the root's XML
        // layout params are not resolved against it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_order_item, null);
        initViews(view);
        return view;
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * This runs on every change to visible, not only the first one, so coming back to this tab
     * fetches again from offset 0.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //加载数据
        if (isVisibleToUser) {
            loadDeliveryOrders();
        }

    }

    private void initViews(View view) {
        listView = (PullableListView) view.findViewById(R.id.order_payment_mylistview);
        emptyLayout = (LinearLayout) view.findViewById(R.id.order_item_ll);
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.order_item_sv);
        //加载更多待收货数据及上拉加载更多
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            }

            // The current list size is sent as the offset for the next page. With 20 orders
            // loaded, the request carries size=20. Before a first load has succeeded, the offset
            // is 0.
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // 加载操作
                int length = orders == null ? 0 : orders.size();
                loadMoreDeliveryOrders(getActivity(), length, pullToRefreshLayout);
            }
        });

    }

    private void loadDeliveryOrders() {
        RequestParams params = new RequestParams();
        // The size parameter is the offset, so 0 asks for the first page.
        params.put("size", 0);
        BaseHttpUtil.getSuccessAdapter(getActivity(), "order/status/70", params, "待收货", new BaseHttpUtil.OnRequestSuccesstListener() {


            @Override
            public void onRequesSuccess(String json) {
                // The reply is an envelope whose status is checked for "success" or "failed". Any
                // other status leaves the screen as it was.
                EbizEntity entity = DataFactory.getInstanceByJson(EbizEntity.class, json);
                if (entity.getStatus().equals("success")) {
                    orders = new LinkedList<OrderQuery>();
                    orders = DataFactory.getJsonDate(entity.getData(), OrderQuery[].class);
                    // Null or empty data shows the empty layout and hides the refresh container;
                    // data with orders does the reverse.
                    if (orders == null || orders.isEmpty()) {
                        emptyLayout.setVisibility(View.VISIBLE);
                        refreshLayout.setVisibility(View.GONE);
                    } else {
                        emptyLayout.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    // Each successful first load builds a fresh adapter over the new list, so
                    // pages that earlier pulls appended are no longer shown.
                    adapter = new OrderClassifyAdapter(getActivity(), orders, emptyLayout);
                    listView.setAdapter(adapter);
                } else if (entity.getStatus().equals("failed")) {
                    // A failed reply goes to DataFactory.getJsonDateFailed, and the list and views
                    // are left unchanged.
                    DataFactory.getJsonDateFailed(entity);
                }
            }
        });
    }

    private void loadMoreDeliveryOrders(Context context, int length, final PullToRefreshLayout pullToRefreshLayout) {
        RequestParams params = new RequestParams();
        params.put("size", length);
        // The pull layout goes to BaseHttpUtil with the request. Neither onLoadMore nor this
        // handler finishes the pull-up itself.
        BaseHttpUtil.getSuccessAdapter(context, "order/status/70", params, "待付款", pullToRefreshLayout, new BaseHttpUtil.OnRequestSuccesstListener() {


            @Override
            public void onRequesSuccess(String json) {
                EbizEntity entity = DataFactory.getInstanceByJson(EbizEntity.class, json);
                if (entity.getStatus().equals("success")) {
                    List<OrderQuery> list = DataFactory.getJsonDate(entity.getData(), OrderQuery[].class);
                    // If no first page has loaded yet, an empty list and adapter are set up here
                    // so that the new page can be appended and shown.
                    if (orders == null) {
                        orders = new LinkedList<OrderQuery>();
                        adapter = new OrderClassifyAdapter(getActivity(), orders, emptyLayout);
                        listView.setAdapter(adapter);
                    }
                    if (list != null) {
                        orders.addAll(list);
                    }
                    adapter.notifyDataSetChanged();
                    // A null or empty page leaves the list as it was and shows the noData toast.
                    if (list == null || list.size() == 0) {
                        ElseUtil.showToast(getString(R.string.noData));
                    }
                } else if (entity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(entity);
                }
            }
        });
    }
}
