/*
 * ScrollView subclass with just the inflation constructor, so it behaves exactly like ScrollView.
 */
package com.beldelin.ebiz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The ScrollView that connector.ScrollViewListener names.
 */
public class MyScrollView extends ScrollView {

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
