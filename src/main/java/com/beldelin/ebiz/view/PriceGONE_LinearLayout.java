package com.beldelin.ebiz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds a price row (freight, coupon); it behaves as the LinearLayout it extends.
 */
public class PriceGONE_LinearLayout extends LinearLayout {

    public PriceGONE_LinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
