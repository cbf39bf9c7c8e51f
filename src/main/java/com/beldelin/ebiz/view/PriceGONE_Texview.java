package com.beldelin.ebiz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.beldelin.ebiz.util.StaticTextUtil;

/**
 * Price text (the price sort entries, a cart row's price). Made while prices are hidden
 * (StaticTextUtil.isPaymentBool()), it is GONE.
 */
public class PriceGONE_Texview extends TextView {

    public PriceGONE_Texview(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (StaticTextUtil.isPaymentBool()) {
            setVisibility(GONE);
        }
    }
}
