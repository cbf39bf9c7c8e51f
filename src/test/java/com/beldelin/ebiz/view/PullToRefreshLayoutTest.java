package com.beldelin.ebiz.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshLayoutTest {

    private PullToRefreshLayout layout;
    private PullableListView list;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        String[] rows = new String[50];
        Arrays.fill(rows, "row");
        list = new PullableListView(context, null);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, rows));
        layout = new PullToRefreshLayout(context, null);
        layout.addView(list, new RelativeLayout.LayoutParams(-1, -1));
        layout.setOnRefreshListener(new PullToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                calls.add("load");
            }
        });
        relayout();
    }

    private void relayout() {
        layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 480, 800);
    }

    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            float y = fromY + (toY - fromY) * i / 10;
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
        relayout();
    }

    @Test
    public void pullDownAtTopRefreshesAndRefreshFinishReturnsToRest() {
        drag(100, 500);
        assertEquals(Arrays.asList("refresh"), calls);
        assertTrue(list.getTop() > 0);

        layout.refreshFinish(0);
        relayout();
        assertEquals(0, list.getTop());
    }

    @Test
    public void pullUpAtBottomLoadsMoreAndLoadmoreFinishReturnsToRest() {
        drag(500, 100); // at the top: the list scrolls, nothing loads
        list.setSelection(49);
        relayout();
        drag(100, 500); // not at the top: nothing refreshes
        assertEquals(new ArrayList<String>(), calls);

        list.setSelection(49);
        relayout();
        drag(500, 100);
        assertEquals(Arrays.asList("load"), calls);
        assertTrue(list.getTop() < 0);

        layout.loadmoreFinish(0); // BaseHttpUtil's call
        layout.loadmoreFinish(0); // the caller's own call for the same load
        relayout();
        assertEquals(0, list.getTop());
        drag(500, 100);
        assertEquals(Arrays.asList("load", "load"), calls);
    }
}
