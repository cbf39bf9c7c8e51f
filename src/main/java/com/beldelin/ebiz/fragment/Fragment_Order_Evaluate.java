/*
 * Requests the orders from "order/status/80" each time the fragment becomes visible. It uses the
 * reply only to choose between an empty-state layout and the pull-to-refresh container. Gson maps
 * the reply straight to a Totalorder, and that object's list decides which view is shown; no list
 * view or adapter is filled. initViews runs from onCreateView and finds the two views that the
 * response handler later toggles.
 */
package com.beldelin.ebiz.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.Totalorder;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.view.PullToRefreshLayout;

import java.util.LinkedList;
import java.util.List;

public class Fragment_Order_Evaluate extends Fragment implements View.OnClickListener {


    private LinearLayout emptyLayout;
    private PullToRefreshLayout refreshLayout;

    /**
     * Items of the last parsed Totalorder. A null or empty list means the empty layout is shown.
     */
    private List<Totalorder.ListBean> orderList;
    private Totalorder totalOrder;

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return super.onCreateAnimation(transit, enter, nextAnim);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_order_item, null);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        emptyLayout = (LinearLayout) view.findViewById(R.id.order_item_ll);
        refreshLayout = (PullToRefreshLayout) view.findViewById(R.id.order_item_sv);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        ElseUtil.printMsg("FragmentThree---->setUserVisibleHint方法执行了...." + isVisibleToUser, "加载当前Delivery页数据");
        //加载数据
        if (isVisibleToUser) {
            ElseUtil.printMsg("FragmentThree---->isVisibleToUser...." + isVisibleToUser, "加载当前Delivery页数据");
            loadEvaluateOrders();
        }

    }

    private void loadEvaluateOrders() {
        // Unlike the other order tabs, this request goes through BaseHttpUtil.getsuccess with no
        // RequestParams, so no size offset is sent.
        BaseHttpUtil.getsuccess(getActivity(), "order/status/80", "待评价", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String json) {
                Gson gson = new Gson();
                // The whole reply is mapped to Totalorder with no status check, so any reply that
                // parses is treated as order data.
                totalOrder = gson.fromJson(json, Totalorder.class);
                orderList = new LinkedList<Totalorder.ListBean>();
                orderList = totalOrder.getList();
                totalOrder = gson.fromJson(json, Totalorder.class);
                // A null or empty list shows the empty layout and hides the refresh container; a
                // list with items does the reverse.
                if (orderList == null || orderList.isEmpty()) {
                    emptyLayout.setVisibility(View.VISIBLE);
                    refreshLayout.setVisibility(View.GONE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
