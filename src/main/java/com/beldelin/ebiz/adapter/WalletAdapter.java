/*
 * Shows one row per Wallet entry with its reason, date, related document code and either a paid or
 * a received amount, and opens OrderDetailsActivity for the linked order when the row is tapped.
 * getView reuses recycled rows through a ViewHolder kept in the view tag. On each bind it then
 * sets every text and visibility, so nothing from an entry shown earlier in a recycled row
 * remains. Rows without a related document code hide the detail view and ignore taps.
 */
package com.beldelin.ebiz.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.activity.OrderDetailsActivity;
import com.beldelin.ebiz.entity.Wallet;
import com.beldelin.ebiz.util.ElseUtil;

import java.util.List;

public class WalletAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private List<Wallet> wallets;
    private Context context;
    /**
     * Reassigned at the start of every getView call; it only ever refers to the row being bound
     * right now.
     */
    private ViewHolder holder;

    public WalletAdapter(Context context, List<Wallet> wallets) {
        inflater = LayoutInflater.from(context);
        this.wallets = wallets;
        this.context = context;
    }

    @Override
    public int getCount() {
        return wallets.size();
    }

    @Override
    public Object getItem(int position) {
        return wallets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A null convertView means a new row must be inflated and its views looked up; a recycled
        // row brings its holder back through the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.wallet_item, null);
            holder.amountPayed = (TextView)convertView.findViewById(R.id.wallet_amt_payed);
            holder.amountReceived = (TextView)convertView.findViewById(R.id.wallet_amt_Recieved);
            holder.reason = (TextView)convertView.findViewById(R.id.wallet_pay);
            holder.date = (TextView)convertView.findViewById(R.id.wallet_data);
            holder.orderCode = (TextView)convertView.findViewById(R.id.wallet_order);
            holder.amountDetail = (TextView)convertView.findViewById(R.id.wallet_amt_detail);
            holder.checkLayout = (RelativeLayout)convertView.findViewById(R.id.wallet_amt_oncheck);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.reason.setText(wallets.get(position).getReasonName());
        // The related document date goes through ElseUtil.convertDate with the pattern yyyy-MM-dd
        // HH:mm:ss and is shown after the 时间： prefix.
        holder.date.setText("时间：" + ElseUtil.convertDate(wallets.get(position).getRelatedDocDate(),"yyyy-MM-dd HH:mm:ss"));
        // A null code means no linked order: the detail view is hidden and the order label keeps
        // only its prefix. Both branches set visibility, which recycled rows need.
        if(wallets.get(position).getRelatedDocCode() == null){
            holder.amountDetail.setVisibility(View.GONE);
            holder.orderCode.setText("订单编号：");
        }else{
            holder.amountDetail.setVisibility(View.VISIBLE);
            holder.orderCode.setText("订单编号："+wallets.get(position).getRelatedDocCode());
        }
        // A positive paid amount shows as a minus sign then the paid value; paid and received both
        // 0 show the received value with no sign; any other case shows a plus sign and the
        // received value. E.g. paid 0 and received 20 skip the first two tests and show + then
        // ElseUtil.convertDate of 20, while paid -5 and received 0 also reach the last branch.
        if(wallets.get(position).getWalletAmtPayed() > 0){
            holder.amountPayed.setText("-" + ElseUtil.convertDate(wallets.get(position).getWalletAmtPayed()));
            holder.amountPayed.setVisibility(View.VISIBLE);
            holder.amountReceived.setVisibility(View.GONE);
        } else if (wallets.get(position).getWalletAmtPayed() == 0 && wallets.get(position).getWalletAmtRecieved() == 0){
            holder.amountReceived.setText("" + ElseUtil.convertDate(wallets.get(position).getWalletAmtRecieved()));
            holder.amountReceived.setVisibility(View.VISIBLE);
            holder.amountPayed.setVisibility(View.GONE);
        }else{
            holder.amountReceived.setVisibility(View.VISIBLE);
            holder.amountPayed.setVisibility(View.GONE);
            holder.amountReceived.setText("+" + ElseUtil.convertDate(wallets.get(position).getWalletAmtRecieved()));
        }
        // The related code is checked again at tap time, so rows without a linked order do
        // nothing; when it is set, parentOrderID is always sent as 0.
        holder.checkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(wallets.get(position).getRelatedDocCode() != null){
                    Intent intent = new Intent(context, OrderDetailsActivity.class);
                    intent.putExtra("order_code",wallets.get(position).getRelatedDocCode());
                    intent.putExtra("orderID",wallets.get(position).getRelatedDocID());
                    intent.putExtra("parentOrderID",0);
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is first inflated.
     */
    private static class ViewHolder {
        TextView amountPayed;
        TextView amountReceived;
        TextView reason;
        TextView date;
        TextView orderCode;
        TextView amountDetail;
        RelativeLayout checkLayout;
    }
}
