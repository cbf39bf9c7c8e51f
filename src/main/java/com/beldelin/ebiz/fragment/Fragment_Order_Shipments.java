/*
 * Lists the orders from "order/status/40" in a pull-to-refresh list with an empty-state layout.
 * Becoming visible fetches the first page with size=0, which replaces the orders list and the
 * adapter. Pulling up asks for the next page with the current list size as the offset and appends
 * that page to the same list. When no first page has been loaded, the pull-up ends at once, so
 * load-more only runs after orders is set by a success that also built the adapter.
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

public class Fragment_Order_Shipments extends Fragment implements View.OnClickListener {

    private LinearLayout emptyLayout;
    private PullToRefreshLayout refreshLayout;
    /**
     * Null until a first page succeeds, and still null if that page's data was null. onLoadMore
     * checks it before asking for more.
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
        // Inflated with no parent, so the container argument is never used.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_order_item, null);
        initViews(view);
        return view;
    }

    @Override
    public void onClick(View v) {

    }
    /**
     * This runs on every change to visible, so each return to this tab refetches from offset 0.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //加载数据
        if (isVisibleToUser) {
            loadShipmentOrders();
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

            // The current list size is the offset of the next page. With 10 orders shown, the
            // request sends size=10. Before a first load has succeeded, the load just ends.
            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // 加载操作
                if (orders == null) {
                    pullToRefreshLayout.loadmoreFinish(0);
                    return;
                }
                int length = orders.size();
                loadMoreShipmentOrders(getActivity(), length, pullToRefreshLayout);
            }
        });

    }

    private void loadShipmentOrders() {
        RequestParams params = new RequestParams();
        params.put("size", 0);
        // Unlike the load-more request, this call passes no pull layout to BaseHttpUtil.
        BaseHttpUtil.getSuccessAdapter(getActivity(), "order/status/40", params, "待收货", new BaseHttpUtil.OnRequestSuccesstListener() {


            @Override
            public void onRequesSuccess(String json) {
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
                    // A new adapter over the new list replaces the old one, so pages that earlier
                    // pulls appended drop from view.
                    adapter = new OrderClassifyAdapter(getActivity(), orders, emptyLayout);
                    listView.setAdapter(adapter);
                } else if (entity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(entity);
                }
            }
        });
    }

    private void loadMoreShipmentOrders(Context context, int length, final PullToRefreshLayout pullToRefreshLayout) {
        RequestParams params = new RequestParams();
        params.put("size", length);
        // The pull layout goes to BaseHttpUtil with the request. This handler never finishes the
        // pull-up itself.
        BaseHttpUtil.getSuccessAdapter(context, "order/status/40", params, "待收货", pullToRefreshLayout, new BaseHttpUtil.OnRequestSuccesstListener() {


            @Override
            public void onRequesSuccess(String json) {
                EbizEntity entity = DataFactory.getInstanceByJson(EbizEntity.class, json);
                if (entity.getStatus().equals("success")) {
                    List<OrderQuery> list = DataFactory.getJsonDate(entity.getData(), OrderQuery[].class);
                    // onLoadMore only starts this request when orders is non-null. The success
                    // that set orders also built the adapter that is notified next.
                    orders.addAll(list);
                    adapter.notifyDataSetChanged();
                    // An empty page leaves the list as it was and shows the noData toast.
                    if (list.size() == 0) {
                        ElseUtil.showToast(getString(R.string.noData));
                    }
                } else if (entity.getStatus().equals("failed")) {
                    // A failed reply goes to DataFactory.getJsonDateFailed, and the list stays
                    // unchanged.
                    DataFactory.getJsonDateFailed(entity);
                }
            }
        });
    }
}
