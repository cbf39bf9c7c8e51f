package com.beldelin.ebiz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The search box; it behaves as the EditText it extends.
 */
public class MyEditText extends EditText {

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
