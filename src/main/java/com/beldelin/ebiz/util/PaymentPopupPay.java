package com.beldelin.ebiz.util;

import android.app.Activity;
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
                           Activity activity) {
        super(activity);
        PaymentPopup.build(this, activity, R.string.popup_pay_type, new PayingAdapter(payTypes, activity, payingText, methodText, this));
    }
}
