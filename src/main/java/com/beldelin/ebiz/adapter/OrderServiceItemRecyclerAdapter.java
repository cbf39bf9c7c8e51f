/*
 * Shows the items of one order as image tiles, one per ItemReviewListBean, and opens
 * DescriptionActivity for a tapped tile. OrderServiceRecyclerAdapter creates one of these for each
 * order row and sets it on that row's horizontal list. onCreateViewHolder inflates a tile, and
 * onBindViewHolder loads the entry's image and attaches the click handler.
 */
package com.beldelin.ebiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.activity.DescriptionActivity;
import com.beldelin.ebiz.entity.OrderService;
import com.beldelin.ebiz.util.ElseUtil;

import java.util.List;

public class OrderServiceItemRecyclerAdapter extends RecyclerView.Adapter<OrderServiceItemRecyclerAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference; its size is the number of tiles shown.
     */
    private List<OrderService.ItemReviewListBean> items;
    private LayoutInflater inflater;
    private OrderServiceItemRecyclerAdapter.ViewHolder lastHolder;

    /**
     * Wraps one tile; ButterKnife.bind fills horizontalImage from the inflated view in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.server_list_hor_ig)
        ImageView horizontalImage;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public OrderServiceItemRecyclerAdapter(Context context, List<OrderService.ItemReviewListBean> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public OrderServiceItemRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.server_horizontial_item, parent, false);
        lastHolder = new OrderServiceItemRecyclerAdapter.ViewHolder(view);
        return lastHolder;
    }

    @Override
    public void onBindViewHolder(final OrderServiceItemRecyclerAdapter.ViewHolder holder, final int position) {
        // ElseUtil.itemImg builds the image address from the entry's item code, and
        // ElseUtil.getImag loads it into the tile.
        ElseUtil.getImag(ElseUtil.itemImg(items.get(position).getItemCode()),holder.horizontalImage);
        holder.horizontalImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item id is made a string by appending "" and sent under the "categoryID"
                // key, e.g. id 12 becomes "12".
                Intent intent = new Intent(context,DescriptionActivity.class);
                ElseUtil.printMsg("查看商品详情",items.get(position).getItemID()+"");
                intent.putExtra("categoryID",items.get(position).getItemID()+"");
                context.startActivity(intent);
            }
        });

    }

    /**
     * One tile per entry, so an empty list shows an empty strip.
     */
    @Override
    public int getItemCount() {
        return items.size();
    }
}
