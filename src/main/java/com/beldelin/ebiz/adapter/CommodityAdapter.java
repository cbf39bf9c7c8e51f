/*
 * A list adapter that draws one text row per Category and styles each row from the category's
 * isAboolean flag. Rows that are enabled are clickable and get a white background with orange-red
 * text. Disabled rows are not clickable and get a light grey background with dark grey text. The
 * holder is found once with findViewById and kept as the view's tag for recycled rows.
 */
package com.beldelin.ebiz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.Category;

import java.util.List;

public class CommodityAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<Category> categories;


    public CommodityAdapter(Context context, List<Category> categories) {
        this.categories = categories;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.commdity_lsit, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.list_commdity_item);
            holder.colorLayout = (LinearLayout) convertView.findViewById(R.id.line1_color);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Clickable state is set on every bind because a recycled row still carries the state of
        // its previous item.
        holder.nameView.setClickable(categories.get(position).isAboolean());
        holder.colorLayout.setClickable(categories.get(position).isAboolean());

        holder.nameView.setText(categories.get(position).getCategoryName());
        // Reads the clickable flag just set, so the colours follow isAboolean.
        if (holder.nameView.isClickable()) {
            holder.colorLayout.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.nameView.setTextColor(Color.parseColor("#ff4400"));
        } else {
            // Both branches set both colours, so no colour from a recycled row survives.
            holder.colorLayout.setBackgroundColor(Color.rgb(237, 237, 236));
            holder.nameView.setTextColor(Color.rgb(51, 51, 51));
        }

        return convertView;
    }

    static class ViewHolder {
        TextView nameView;
        LinearLayout colorLayout;
    }
}
