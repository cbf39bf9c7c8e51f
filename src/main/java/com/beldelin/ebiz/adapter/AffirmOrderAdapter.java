/*
 * Shows one list row per AffirmOrder, filling an affirm_list_item layout with the order's name,
 * price, unit and weight, packing spec, quantity and image. getView inflates the row and finds its
 * views only when no old row is passed in. Otherwise it reads back the ViewHolder stored in that
 * row's tag. The holder field is overwritten on every getView call, so it only refers to the row
 * being bound at that moment.
 */
package com.beldelin.ebiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.AffirmOrder;
import com.beldelin.ebiz.util.ElseUtil;

import java.util.List;

public class AffirmOrderAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Every adapter method indexes this list by position, so each position must be below its size.
     */
    private List<AffirmOrder> orders;
    private ViewHolder holder;

    public AffirmOrderAdapter(List<AffirmOrder> orders, Context context) {
        this.orders = orders;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so an id follows the slot, not the order, if the list
        // is reordered.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.affirm_list_item, null);
            holder.image = (ImageView) view.findViewById(R.id.affirm_iv_image);
            holder.name = (TextView) view.findViewById(R.id.affirm_tv_name);
            holder.weight = (TextView) view.findViewById(R.id.affirm_tv_weight_UMName);
            holder.price = (TextView) view.findViewById(R.id.affirm_tv_price);
            holder.packingSpec = (TextView) view.findViewById(R.id.affirm_tv_prime);
            holder.quantity = (TextView) view.findViewById(R.id.affirm_et_num);
            // Keeping the holder in the tag lets a reused row skip the findViewById lookups on
            // later calls.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.name.setText(orders.get(position).getItemName().trim());
        holder.price.setText(ElseUtil.reserveDate(orders.get(position).getItemPrice()));
        // For unit name box and gross weight 2.5 this shows "/box/2.5kg".
        holder.weight.setText("/"+orders.get(position).getUmName()+"/"+orders.get(position).getGrossWeight()+"kg");
        holder.packingSpec.setText(orders.get(position).getItemPackingSpec());
        // Quantity 3 is shown as "×3".
        holder.quantity.setText("×"+orders.get(position).getItemQty());
        ElseUtil.getImag(orders.get(position).getItemUrl(), holder.image);
        return view;
    }

    public static class ViewHolder {
        ImageView image;
        TextView name;
        TextView weight;
        TextView price;
        TextView packingSpec;
        TextView quantity;
    }
}
