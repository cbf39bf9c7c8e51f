package com.beldelin.ebiz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Price text (the price sort entries, a cart row's price); it behaves as the TextView it extends.
 */
public class PriceGONE_Texview extends TextView {

    public PriceGONE_Texview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
