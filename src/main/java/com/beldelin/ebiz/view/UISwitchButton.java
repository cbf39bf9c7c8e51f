package com.beldelin.ebiz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * An on/off switch button.
 */
public class UISwitchButton extends Switch {

    public UISwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
