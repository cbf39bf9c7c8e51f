/*
 * Lists the orders from "order/status/30" in a pull-to-refresh ListView, with an empty-state
 * layout when there are none. A first-page request with size=0 runs each time the fragment becomes
 * visible and on every call to reloadPaymentOrders; it replaces the orders list and the adapter.
 * Pulling up requests the next page with the current list size as the offset and appends that
 * page. ButterKnife.bind in onCreateView is paired with unbind in onDestroyView, while initViews
 * finds the views itself.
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
import android.widget.ListView;

import butterknife.ButterKnife;

import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.adapter.OrderClassifyAdapter;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.OrderQuery;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.view.PullToRefreshLayout;

import java.util.LinkedList;
import java.util.List;

public class Fragment_Order_Payment extends Fragment implements View.OnClickListener {

    private LinearLayout emptyLayout;
    private PullToRefreshLayout refreshLayout;
    private ListView listView;


    /**
     * Shared backing list, null before any success. Each first-page load replaces it, load-more
     * appends to it, and its size is the next offset.
     */
    private List<OrderQuery> orders;
    /**
     * Adapter over orders. First-page loads rebuild it, and load-more notifies it after appending.
     */
    private OrderClassifyAdapter adapter;

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_order_item, null);
        // Binding happens before initViews; onDestroyView undoes it with ButterKnife.unbind.
        ButterKnife.bind(this, view);
        initViews(view);

        return view;
    }


    /**
     * This runs on every change to visible, so each return to this tab reloads the first page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //加载数据
        if (isVisibleToUser) {
            loadPaymentOrders(getActivity());
        }

    }

    private void initViews(View view) {
        listView = (ListView) view.findViewById(R.id.order_payment_mylistview);
        emptyLayout = (LinearLayout) view.findViewById(R.id.order_item_ll);
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.order_item_sv);
        //加载更多待付款数据及上拉加载更多
        refreshLayout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // 加载操作
                int length = orders == null ? 0 : orders.size();

                // With 15 orders shown the request sends size=15, and with no list yet it sends
                // size=0.
                loadMorePaymentOrders(getActivity(), length, pullToRefreshLayout);
            }
        });
    }


    private void loadMorePaymentOrders(final Context context, final int length, final PullToRefreshLayout pullToRefreshLayout) {
        RequestParams params = new RequestParams();
        params.put("size", length);
        // The pull layout goes to BaseHttpUtil with the request. onLoadMore does not finish the
        // pull-up itself.
        BaseHttpUtil.getSuccessAdapter(context, "order/status/30", params, "待付款", pullToRefreshLayout, new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String json) {
                EbizEntity entity = DataFactory.getInstanceByJson(EbizEntity.class, json);
                if (entity.getStatus().equals("success")) {
                    List<OrderQuery> list = DataFactory.getJsonDate(entity.getData(), OrderQuery[].class);
                    // This appends to the list the adapter was built with, so notifyDataSetChanged
                    // refreshes the rows; without such a list or adapter, one is built here. An
                    // empty page shows the no-data toast.
                    boolean fresh = orders == null || adapter == null;
                    if (orders == null) {
                        orders = new LinkedList<OrderQuery>();
                    }
                    orders.addAll(list);
                    if (fresh) {
                        adapter = new OrderClassifyAdapter(getActivity(), orders, emptyLayout);
                        listView.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                    if (list.size() == 0) {
                        ElseUtil.showToast(getString(R.string.noData));
                    }
                } else if (entity.getStatus().equals("failed")) {
                    // A failed reply goes to DataFactory.getJsonDateFailed, and the adapter is
                    // left untouched.
                    DataFactory.getJsonDateFailed(entity);
                }

            }
        });
    }

    private void loadPaymentOrders(final Context context) {
        RequestParams params = new RequestParams();
        params.put("size", 0);
        BaseHttpUtil.getSuccessAdapter(context, "order/status/30", params, "待付款", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String json) {
                orders = new LinkedList<OrderQuery>();
                EbizEntity entity = DataFactory.getInstanceByJson(EbizEntity.class, json);
                if (entity.getStatus().equals("success")) {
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
                    // Each successful first-page load builds a new adapter over the new list, so
                    // pages that earlier pulls appended drop from view.
                    adapter = new OrderClassifyAdapter(getActivity(), orders, emptyLayout);
                    listView.setAdapter(adapter);
                } else if (entity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(entity);
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Lets code outside this fragment rerun the first-page load with a context of its choosing. It
     * does the same work as becoming visible.
     */
    public void reloadPaymentOrders(Context context){
        loadPaymentOrders(context);
    }
}
