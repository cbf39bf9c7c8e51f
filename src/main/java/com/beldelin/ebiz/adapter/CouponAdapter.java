/*
 * A list adapter that shows coupons with their amount, expiry date, code and a background chosen
 * by amount band. Each row's checkbox writes the checked state into the coupon's bol flag and
 * saves the coupon through the DAO from CouponSQL. The holder field is set in getView and then
 * read by setCouponBackground, so the two depend on being called in that order.
 */
package com.beldelin.ebiz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.Coupon;
import com.beldelin.ebiz.util.CouponSQL;
import com.beldelin.ebiz.util.DatabaseContext;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class CouponAdapter extends BaseAdapter {
    private static HashMap<Integer, Coupon> couponsById = new HashMap<>();
    private LayoutInflater inflater;
    private List<Coupon> coupons;
    /**
     * The row currently being built. setCouponBackground draws on it, so it is valid only inside
     * getView.
     */
    private ViewHolder holder;
    private CouponSQL couponSql;
    private Context context;

    public CouponAdapter(List<Coupon> coupons, Context context) {
        this.coupons = coupons;
        inflater = LayoutInflater.from(context);
        this.context = context;
        // The helper is obtained once per adapter, using a DatabaseContext that wraps the given
        // context.
        couponSql = CouponSQL.getHelper(new DatabaseContext(context));
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.coupon_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.moneyView.setText("¥" + coupons.get(position).getDenomination());
        // The end date is taken as milliseconds since the epoch and shown as yyyy/MM/dd in the
        // device's default time zone.
        Date date = new Date(coupons.get(position).getEndedDate());
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
        holder.dateView.setText(context.getString(R.string.periodOfValidity) + format.format(date));
        holder.numberView.setText(coupons.get(position).getCouponCode());
        // The bands are above 0 and below 500 for coupon, 500 up to below 1000 for coupon2, and
        // 1000 or more for coupon3. For example, 750 picks coupon2. An amount of zero or less sets
        // no background, so a recycled row keeps the previous one.
        if (coupons.get(position).getDenomination() > 0 && coupons.get(position).getDenomination() < 500) {
            setCouponBackground(R.mipmap.coupon);
        } else if (coupons.get(position).getDenomination() >= 500 && coupons.get(position).getDenomination() < 1000) {
            setCouponBackground(R.mipmap.coupon2);
        } else if (coupons.get(position).getDenomination() >= 1000) {
            setCouponBackground(R.mipmap.coupon3);
        }
        // The listener is set before setChecked below. Any change that setChecked triggers on a
        // recycled row therefore saves this row's coupon, not the one bound before.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                try {
                    // Checking uses createOrUpdate, which can insert a new record. Unchecking only
                    // updates one that already exists. On SQLException the stack trace is printed
                    // and the in-memory flag keeps its new value.
                    if (isChecked) {
                        coupons.get(position).setBol(true);
                        couponSql.getUserDao().createOrUpdate(coupons.get(position));
                    } else {
                        coupons.get(position).setBol(false);
                        couponSql.getUserDao().update(coupons.get(position));
                    }
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        });
        holder.checkBox.setChecked(coupons.get(position).isBol());

        return convertView;
    }

    /**
     * Applies the resource to the holder field, meaning the row that getView is building at that
     * moment.
     */
    private void setCouponBackground(int drawable) {
        holder.backgroundLayout.setBackgroundResource(drawable);

    }

    static class ViewHolder {
        @Bind(R.id.coupon_check_item)
        CheckBox checkBox;
        @Bind(R.id.coupon_money_item)
        TextView moneyView;
        @Bind(R.id.coupon_date_item)
        TextView dateView;
        @Bind(R.id.coupon_number_item)
        TextView numberView;
        @Bind(R.id.coupon_background_item)
        RelativeLayout backgroundLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
