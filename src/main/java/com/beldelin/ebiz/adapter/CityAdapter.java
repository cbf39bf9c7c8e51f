/*
 * Shows a list of BaRegion entries by their country code. The row whose country code equals the
 * code passed at construction is drawn in the highlight color, and all other rows in black. Each
 * row's ViewHolder is bound through ButterKnife and cached in the view's tag.
 */
package com.beldelin.ebiz.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.BaRegion;

import java.util.List;

public class CityAdapter extends BaseAdapter {

    private List<BaRegion> regions;
    /**
     * Used as the receiver of equals in getView, so it must not be null. A null code on an entry
     * simply does not match.
     */
    private String selectedCountryCode;
    private LayoutInflater inflater;
    private ViewHolder holder;

    public CityAdapter(List<BaRegion> regions, Context context, String selectedCountryCode) {
        this.regions = regions;
        this.selectedCountryCode = selectedCountryCode;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return regions.size();
    }

    @Override
    public Object getItem(int position) {
        return regions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView=inflater.inflate(R.layout.city_list_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set a color because rows are recycled. Without the black branch, a reused
        // highlighted row would stay highlighted.
        if (selectedCountryCode.equals(regions.get(position).getCountryCode())){
            holder.cityListItem.setTextColor(Color.rgb(255,57,40));
        }else{
            holder.cityListItem.setTextColor(Color.rgb(0,0,0));
        }
        // The row text is the country code itself, the same value tested for the highlight.
        holder.cityListItem.setText(regions.get(position).getCountryCode());
        return convertView;
    }
    /**
     * Its field is filled by ButterKnife.bind in the constructor.
     */
    static  class ViewHolder {
        @Bind(R.id.city_list_item)
        TextView cityListItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
