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
import com.beldelin.ebiz.adapter.PaymentAdapter;
import com.beldelin.ebiz.entity.CashierDesk;

import java.util.List;

/**
 * Cashier popup listing the payment methods of the chosen type. PaymentAdapter writes the picked
 * method into the given text view and closes the popup. The screen behind is dimmed while it is
 * open.
 */
public class PaymentPopup extends PopupWindow {

    public PaymentPopup(TextView methodText, List<CashierDesk.PayTypeBean.TypeMethodBean> methods,
                        Activity activity) {
        super(activity);
        build(this, activity, R.string.popup_pay_method, new PaymentAdapter(methods, activity, methodText, this));
    }

    /**
     * Shared by the cashier's two popups: the title, the list with its adapter, cancel, and the
     * screen behind dimmed while the popup is open.
     */
    static void build(final PopupWindow popup, final Activity activity, int title, RecyclerView.Adapter<?> adapter) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_payment, null);
        ((TextView) view.findViewById(R.id.payment_popup_title)).setText(title);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.payment_popup_list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        view.findViewById(R.id.payment_popup_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
            }
        });

        popup.setContentView(view);
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a background lets a touch outside close it.
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        ElseUtil.setBackgroundAlpha(activity, 0.5f);
        popup.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                ElseUtil.setBackgroundAlpha(activity, 1f);
            }
        });
    }
}
