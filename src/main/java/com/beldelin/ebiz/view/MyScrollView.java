package com.beldelin.ebiz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.beldelin.ebiz.connector.ScrollViewListener;

/**
 * ScrollView that reports its scroll offsets to a connector.ScrollViewListener.
 */
public class MyScrollView extends ScrollView {

    private ScrollViewListener scrollViewListener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }
}
