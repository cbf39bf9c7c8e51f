/*
 * Supplies an AdapterView with one text line per shipment (TpmIDBean) of an order, built from the
 * partner name, shipment code and formatted freight. getView reuses convertView when it is given
 * one. The row's ViewHolder is kept in the view's tag, so each inflated row is bound only once.
 */
package com.beldelin.ebiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.OrderDetails;
import com.beldelin.ebiz.util.ElseUtil;

import java.util.List;

public class OrderTrackListAdapter extends BaseAdapter{
    private List<OrderDetails.TpmIDBean> tracks;
    private LayoutInflater inflater;

    public OrderTrackListAdapter(List<OrderDetails.TpmIDBean> tracks, Context context) {
        this.tracks = tracks;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return tracks.size();
    }

    @Override
    public Object getItem(int position) {
        return tracks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever entries shift.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so layout params on the layout's root are not applied.
            convertView = inflater.inflate(R.layout.order_tracking_dn_code_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();
        }
        // When a code is present, every "null" substring is removed, e.g. "null123" shows as
        // "123". With no code, the code segment is left empty. Both branches format the freight
        // with ElseUtil.reserveDate.
        if (tracks.get(position).getDnCode() != null){
            holder.trackText.setText("运单："+tracks.get(position).getDnPartnerName()
                    +"|单号："+tracks.get(position).getDnCode().replace("null","")
                    +"|运费："+ ElseUtil.reserveDate(tracks.get(position).getFreight()));
        }
        else{
            holder.trackText.setText("运单："+tracks.get(position).getDnPartnerName()
                    +"|单号："
                    +"|运费："+ ElseUtil.reserveDate(tracks.get(position).getFreight()));
        }

        return convertView;
    }
    /**
     * A plain holder kept in the row's tag rather than a RecyclerView holder; ButterKnife.bind
     * fills trackText.
     */
    static class ViewHolder{
        @Bind(R.id.order_track_item)
        TextView trackText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
