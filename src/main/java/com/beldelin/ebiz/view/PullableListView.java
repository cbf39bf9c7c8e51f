package com.beldelin.ebiz.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.beldelin.ebiz.connector.Pullable;

/**
 * ListView for PullToRefreshLayout: pulls down when its first row is at the top, up when its last
 * row is at the bottom.
 */
public class PullableListView extends ListView implements Pullable {

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        return !canScrollList(-1);
    }

    @Override
    public boolean canPullUp() {
        return !canScrollList(1);
    }
}
