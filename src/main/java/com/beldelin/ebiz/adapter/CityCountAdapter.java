/*
 * Shows a list of BaCity entries by city name. The row whose name equals the name passed at
 * construction is drawn in the highlight color, and all other rows in black. Each row's ViewHolder
 * is bound through ButterKnife and cached in the view's tag.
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
import com.beldelin.ebiz.entity.BaCity;

import java.util.List;

public class CityCountAdapter extends BaseAdapter {
    private List<BaCity> cities;
    private LayoutInflater inflater;
    private ViewHolder holder;
    /**
     * Used as the receiver of equals in getView, so it must not be null. Matching is by exact
     * name, not by code.
     */
    private String selectedCityName;

    public CityCountAdapter(List<BaCity> cities, Context context, String selectedCityName) {
        this.cities = cities;
        this.selectedCityName = selectedCityName;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        return cities.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.city_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set a color because rows are recycled. Without the black branch, a reused
        // highlighted row would stay highlighted.
        if (selectedCityName.equals(cities.get(position).getCityName())){
            holder.cityListItem.setTextColor(Color.rgb(255,57,40));
        }else{
            holder.cityListItem.setTextColor(Color.rgb(0,0,0));
        }
        // The row text is the city name, the same value tested for the highlight.
        holder.cityListItem.setText(cities.get(position).getCityName());
        return convertView;
    }

    /**
     * Its field is filled by ButterKnife.bind in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.city_list_item)
        TextView cityListItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
