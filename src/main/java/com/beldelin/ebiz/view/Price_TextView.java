package com.beldelin.ebiz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.beldelin.ebiz.util.StaticTextUtil;

/**
 * Shows a price. Made while prices are hidden (a store that pays on credit,
 * StaticTextUtil.isPaymentBool()), it keeps the price out of sight; getText() still returns it.
 */
public class Price_TextView extends TextView {

    public Price_TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (StaticTextUtil.isPaymentBool()) {
            setVisibility(INVISIBLE);
        }
    }
}
