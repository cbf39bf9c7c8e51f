package com.beldelin.ebiz.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.beldelin.ebiz.connector.Pullable;

/**
 * RecyclerView for PullToRefreshLayout. setLoadLine(false) turns the pull up (load more) off for
 * every PullableRecyclerView until it is turned back on.
 */
public class PullableRecyclerView extends RecyclerView implements Pullable {

    private static boolean loadLine = true;

    public PullableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void setLoadLine(boolean loadLine) {
        PullableRecyclerView.loadLine = loadLine;
    }

    @Override
    public boolean canPullDown() {
        return !canScrollVertically(-1);
    }

    @Override
    public boolean canPullUp() {
        return loadLine && !canScrollVertically(1);
    }
}
