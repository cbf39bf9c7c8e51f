package com.beldelin.ebiz.util;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.adapter.PayingAdapter;
import com.beldelin.ebiz.entity.CashierDesk;

import java.util.List;

/**
 * Cashier popup listing the payment types. PayingAdapter writes the picked type and its first
 * method into the two given text views and closes the popup. The screen behind is dimmed while
 * it is open.
 */
public class PaymentPopupPay extends PopupWindow {

    public PaymentPopupPay(TextView payingText, TextView methodText, List<CashierDesk.PayTypeBean> payTypes,
                           final Activity activity) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_payment, null);
        ((TextView) view.findViewById(R.id.payment_popup_title)).setText(R.string.popup_pay_type);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.payment_popup_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new PayingAdapter(payTypes, activity, payingText, methodText, this));
        view.findViewById(R.id.payment_popup_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a background lets a touch outside close it.
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        ElseUtil.setBackgroundAlpha(activity, 0.5f);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ElseUtil.setBackgroundAlpha(activity, 1f);
            }
        });
    }
}
