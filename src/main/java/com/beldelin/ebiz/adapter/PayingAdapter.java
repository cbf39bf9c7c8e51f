/*
 * Lists payment types as buttons inside a PaymentPopupPay popup. Tapping one writes its type name
 * to titleText and the name of its first method to methodText. It then sets the method's image
 * through ElseUtil.getPayImg and dismisses the popup. The text views and the popup come from the
 * caller, so the chosen type stays shown on the caller's views after the popup closes.
 */
package com.beldelin.ebiz.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.CashierDesk;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.PaymentPopupPay;

import java.util.List;

public class PayingAdapter extends RecyclerView.Adapter<PayingAdapter.ViewHolder> {

    private Context context;
    private PayingAdapter.ViewHolder lastHolder;
    private LayoutInflater inflater;
    private PaymentPopupPay popup;

    /**
     * Views owned by the caller; each tap overwrites their text with the chosen type.
     */
    private TextView titleText,methodText;
    private List<CashierDesk.PayTypeBean> payTypes;
    static class ViewHolder extends RecyclerView.ViewHolder{
        @Bind(R.id.payment_popup_btn_alipay)
        Button alipayButton;
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public PayingAdapter(List<CashierDesk.PayTypeBean> payTypes,Context context,TextView titleText,TextView methodText,PaymentPopupPay popup) {
        this.payTypes = payTypes;
        this.titleText = titleText;
        this.methodText = methodText;
        this.context = context;
        this.popup = popup;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.payment_item, parent, false);
        lastHolder = new PayingAdapter.ViewHolder(view);
        return lastHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each button is labelled with its payment type's name.
        holder.alipayButton.setText(payTypes.get(position).getTypeName());
        holder.alipayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleText.setText(payTypes.get(position).getTypeName());
                // Only the first entry of getTypeMethod is used, so a type needs at least one
                // method for this tap to work.
                methodText.setText(payTypes.get(position).getTypeMethod().get(0).getTypeName());
                // The method's type code is parsed with Integer.parseInt, e.g. "2" gives 2; a
                // non-numeric code throws NumberFormatException before the popup is dismissed.
                ElseUtil.getPayImg( Integer.parseInt(payTypes.get(position).getTypeMethod().get(0).getTypeCode()), methodText, context);
                // Dismissing last means both texts and the image are already set when the popup
                // closes.
                popup.dismiss();
            }
        });

    }

    @Override
    public int getItemCount() {
        return payTypes.size();
    }
}
