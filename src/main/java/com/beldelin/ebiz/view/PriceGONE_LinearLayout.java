package com.beldelin.ebiz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.beldelin.ebiz.util.StaticTextUtil;

/**
 * Holds a price row (freight, coupon). Made while prices are hidden
 * (StaticTextUtil.isPaymentBool()), it is GONE.
 */
public class PriceGONE_LinearLayout extends LinearLayout {

    public PriceGONE_LinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (StaticTextUtil.isPaymentBool()) {
            setVisibility(GONE);
        }
    }
}
