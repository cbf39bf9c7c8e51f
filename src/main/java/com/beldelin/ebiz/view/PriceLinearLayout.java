package com.beldelin.ebiz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.beldelin.ebiz.util.StaticTextUtil;

/**
 * Holds a price. Made while prices are hidden (StaticTextUtil.isPaymentBool()), it keeps the
 * price out of sight.
 */
public class PriceLinearLayout extends LinearLayout {

    public PriceLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (StaticTextUtil.isPaymentBool()) {
            setVisibility(INVISIBLE);
        }
    }
}
