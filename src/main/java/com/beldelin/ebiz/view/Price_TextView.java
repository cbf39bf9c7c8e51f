package com.beldelin.ebiz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows a price; it behaves as the TextView it extends, so getText() is the price set.
 */
public class Price_TextView extends TextView {

    public Price_TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
