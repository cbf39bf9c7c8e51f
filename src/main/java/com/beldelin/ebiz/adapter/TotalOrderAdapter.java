/*
 * Feeds a list with one row per OrderDetail, showing name, weight text, price, spec, quantity and
 * image, and opens DescriptionActivity for that item when the row's check area is tapped. getView
 * inflates affirm_list_item only when no recycled view is given and caches its child views in a
 * ViewHolder stored as the view's tag. It then fills every field from the list entry at that
 * position. The list reference is kept as passed and read on every call, so changes to it show
 * once the list view redraws.
 */
package com.beldelin.ebiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.activity.DescriptionActivity;
import com.beldelin.ebiz.entity.OrderDetail;
import com.beldelin.ebiz.util.ElseUtil;

import java.text.DecimalFormat;
import java.util.List;

public class TotalOrderAdapter extends BaseAdapter {

    /**
     * Stored as passed; getCount and getView index into it directly, so every position asked for
     * must stay below its size.
     */
    private List<OrderDetail> orderDetails;
    private Context context;
    /**
     * Holds the holder of whichever row getView bound last; each call reassigns it before use, so
     * it carries nothing from one call to the next.
     */
    private ViewHolder holder;
    private LayoutInflater inflater;


    public TotalOrderAdapter(List<OrderDetail> orderDetails, Context context) {
        this.orderDetails = orderDetails;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return orderDetails.size();
    }

    @Override
    public Object getItem(int position) {
        return orderDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the OrderDetail, if the
        // list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A null convertView means no recycled row is available, so a new row is inflated and its
        // views looked up once; otherwise the tag set below supplies them.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.affirm_list_item, null);
            holder.image = (ImageView) convertView.findViewById(R.id.affirm_iv_image);
            holder.name = (TextView) convertView.findViewById(R.id.affirm_tv_name);
            holder.weight = (TextView) convertView.findViewById(R.id.affirm_tv_weight_UMName);
            holder.price = (TextView) convertView.findViewById(R.id.affirm_tv_price);
            holder.prime = (TextView) convertView.findViewById(R.id.affirm_tv_prime);
            holder.num = (TextView) convertView.findViewById(R.id.affirm_et_num);
            holder.onCheck = (LinearLayout)convertView.findViewById(R.id.order_onCheck);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(orderDetails.get(position).getItemName().trim());
        // Joins getUMName and getGrossWeight between slashes, e.g. a UMName of A and a weight of
        // 2.5 give /A/2.5kg.
        holder.weight.setText("/" + orderDetails.get(position).getUMName() + "/" + orderDetails.get(position).getGrossWeight() + "kg");
        holder.price.setText(ElseUtil.reserveDate(orderDetails.get(position).getItemPrice()));
        holder.prime.setText(orderDetails.get(position).getItemSpec());
        // The pattern drops trailing zeros and keeps at most four decimals, so a quantity of 3.0
        // shows as X3 and 1.23456 shows as X1.2346.
        DecimalFormat df = new DecimalFormat("######.####");
        holder.num.setText("X" + df.format(orderDetails.get(position).getOrderQty()));
        // The image URL is built from the item code and loaded into the row's ImageView on every
        // bind, replacing the image a recycled row showed before.
        String imgUrl = ElseUtil.itemImg(orderDetails.get(position).getItemCode());
        ElseUtil.getImag(imgUrl, holder.image);

        // A new listener is set on every bind, so a recycled row opens the item at its current
        // position, not the one it was first built for.
        holder.onCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DescriptionActivity.class);
                ElseUtil.printMsg("查看商品详情","" + orderDetails.get(position).getItemID());
                // The item id goes out as a String extra under categoryID and the price under
                // price, so DescriptionActivity has to read those keys with matching types.
                intent.putExtra("categoryID", "" + orderDetails.get(position).getItemID());
                intent.putExtra("price", orderDetails.get(position).getItemPrice());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    public static class ViewHolder {
        ImageView image;
        TextView name;
        TextView weight;
        TextView price;
        TextView prime;
        TextView num;
        LinearLayout onCheck;
    }
}
