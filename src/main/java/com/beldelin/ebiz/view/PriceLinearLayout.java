package com.beldelin.ebiz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Holds a price; it behaves as the LinearLayout it extends.
 */
public class PriceLinearLayout extends LinearLayout {

    public PriceLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
