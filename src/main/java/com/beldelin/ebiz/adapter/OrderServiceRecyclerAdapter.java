/*
 * Lists orders for service review, each row showing the order code, a horizontal strip of the
 * order's items and a button. onBindViewHolder builds a fresh OrderServiceItemRecyclerAdapter over
 * the order's ItemReviewListBean list and gives it to the row's nested RecyclerView. Each row
 * therefore shows only its own order's items. The button fetches the order's review record through
 * BaseHttpUtil and, on a "success" status, opens ServiceEvaluationActivity with its id.
 */
package com.beldelin.ebiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.activity.ServiceEvaluationActivity;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.OrderService;
import com.beldelin.ebiz.entity.ServiceEvalution;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;

import java.util.List;

public class OrderServiceRecyclerAdapter extends RecyclerView.Adapter<OrderServiceRecyclerAdapter.ViewHolder> {

    private Context context;
    private List<OrderService> orders;
    private LayoutInflater inflater;
    private OrderServiceRecyclerAdapter.ViewHolder lastHolder;
    /**
     * Reassigned on every bind; each nested list keeps its own adapter through setAdapter, so this
     * field holds only the most recent one.
     */
    private OrderServiceItemRecyclerAdapter itemAdapter;

    public OrderServiceRecyclerAdapter(Context context, List<OrderService> orders) {
        this.context = context;
        this.orders = orders;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public OrderServiceRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.order_service_item, parent, false);
        lastHolder = new OrderServiceRecyclerAdapter.ViewHolder(view);
        return lastHolder;
    }

    @Override
    public void onBindViewHolder(final OrderServiceRecyclerAdapter.ViewHolder holder, final int position) {
        holder.orderCodeText.setText(orders.get(position).getOrderCode());
        ElseUtil.printMsg(orders.get(position).getOrderCode(),"服务评价》》》》");
        // A new item adapter per bind is needed because a recycled holder can be rebound to a
        // different order, and its nested list must then show that order's items.
        itemAdapter = new OrderServiceItemRecyclerAdapter(context,orders.get(position).getItemReviewList());
        LinearLayoutManager itemLinearLayoutManager = new LinearLayoutManager(context);
        holder.itemList.setLayoutManager(itemLinearLayoutManager);
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the item tiles scroll sideways.
        itemLinearLayoutManager.setOrientation(0);
        holder.itemList.setItemAnimator(new DefaultItemAnimator());
        holder.itemList.setAdapter(itemAdapter);
        holder.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is "orderreview/" plus the order id, e.g. id 8 gives "orderreview/8".
                BaseHttpUtil.success(context,"orderreview/"+orders.get(position).getId(),"查看服务评价信息",new BaseHttpUtil.OnRequestSuccesstListener() {
                    @Override
                    public void onRequesSuccess(String result) {
                        EbizEntity ebizEntity =DataFactory.getInstanceByJson(EbizEntity.class,result);
                        // Only "success" opens the service evaluation screen, passing the parsed
                        // ServiceEvalution's id under "id". "failed" goes to
                        // DataFactory.getJsonDateFailed, and any other status is ignored.
                        if (ebizEntity.getStatus().equals("success")) {
                            ServiceEvalution serviceEvalution =DataFactory.getJsonEntityDate(ebizEntity.getData(),ServiceEvalution.class);
                            Intent toService = new Intent(context,ServiceEvaluationActivity.class);
                            toService.putExtra("id",serviceEvalution.getId());
                            context.startActivity(toService);
                        }
                        else if(ebizEntity.getStatus().equals("failed")) {
                            DataFactory.getJsonDateFailed(ebizEntity);
                        }
                    }
                });
            }
        });
    }

    /**
     * One row per order in the shared list.
     */
    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * itemList is a nested RecyclerView; onBindViewHolder gives it its layout manager, animator
     * and adapter, not this constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.service_order_tv)
        TextView orderCodeText;
        @Bind(R.id.service_list_item)
        RecyclerView itemList;
        @Bind(R.id.service_btn)
        Button actionButton;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
