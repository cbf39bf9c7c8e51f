/*
 * Binds an order's line items into affirm_list_item rows, showing trimmed name, formatted price,
 * unit and gross weight, spec and quantity, and loads an image from the item code. Tapping a row's
 * container opens the item description screen. Views are cached in a holder stored on each row and
 * kept in a shared field while binding.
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
import com.beldelin.ebiz.entity.Details;
import com.beldelin.ebiz.util.ElseUtil;

import java.util.List;

public class OrderDetailsAdapter extends BaseAdapter {
    /**
     * Used without copying. Each entry needs a non-null item name because the name is trimmed.
     */
    private List<Details.OrderDetailBean> items;
    private Context context;
    private LayoutInflater inflater;
    public OrderDetailsAdapter(List<Details.OrderDetailBean> items,Context context) {
        this.items = items;
        this.context = context;
        inflater= LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return items.size();
    }
    @Override
    public Object getItem(int position) {
        return items.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated without a parent and its views are cached in the tag; a recycled
        // row reuses that holder.
        if (convertView==null){
            holder=new ViewHolder();
            convertView=inflater.inflate(R.layout.affirm_list_item,null);
            holder.image=(ImageView)convertView.findViewById(R.id.affirm_iv_image);
            holder.name=(TextView)convertView.findViewById(R.id.affirm_tv_name);
            holder.unitWeight=(TextView)convertView.findViewById(R.id.affirm_tv_weight_UMName);
            holder.price=(TextView)convertView.findViewById(R.id.affirm_tv_price);
            holder.spec=(TextView)convertView.findViewById(R.id.affirm_tv_prime);
            holder.quantity=(TextView)convertView.findViewById(R.id.affirm_et_num);
            holder.checkBox=(LinearLayout)convertView.findViewById(R.id.order_onCheck);
            convertView.setTag(holder);
        }else{
            holder=(ViewHolder)convertView.getTag();
        }
        holder.name.setText(items.get(position).getItemName().trim());
        holder.price.setText(ElseUtil.reserveDate(items.get(position).getItemPrice()));
        // Unit name and gross weight combine into one label, so a unit of "bag" with weight 25
        // shows "/bag/25kg".
        holder.unitWeight.setText("/"+items.get(position).getUMName()+"/"+items.get(position).getGrossWeight()+"kg");
        holder.spec.setText(items.get(position).getItemSpec());
        holder.quantity.setText("×"+items.get(position).getOrderQty());
        // The image address is built from the item code and loaded into this row's image view.
        ElseUtil.getImag(ElseUtil.itemImg(items.get(position).getItemCode()), holder.image);
        // Listener set on every bind; it sends the item ID as a string under the "categoryID"
        // extra.
        holder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DescriptionActivity.class);
                ElseUtil.printMsg("查看商品详情",""+items.get(position).getItemID());
                intent.putExtra("categoryID", "" + items.get(position).getItemID());
                context.startActivity(intent);
            }
        });
        return convertView;
    }
    public static class ViewHolder {
        ImageView image;
        TextView name;
        TextView price;
        TextView unitWeight;
        TextView spec;
        TextView quantity;
        LinearLayout checkBox;
    }
    /**
     * Holder of the row currently being bound, replaced on each getView call.
     */
    private ViewHolder holder;
}
