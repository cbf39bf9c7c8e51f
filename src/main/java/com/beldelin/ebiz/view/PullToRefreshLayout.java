package com.beldelin.ebiz.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldelin.ebiz.connector.Pullable;

/**
 * Pull-to-refresh container for one content view. A pull down at the top of the content shows
 * the head and, once released past the head's height, calls onRefresh; a pull up at the bottom
 * shows the foot and calls onLoadMore. The layout stays open until refreshFinish / loadmoreFinish.
 * Content that is not Pullable (a plain ListView, a WebView) is pulled when it cannot scroll further.
 */
public class PullToRefreshLayout extends RelativeLayout {

    private static final int REST = 0, REFRESHING = 1, LOADING = 2;

    public interface OnRefreshListener {
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }

    private final TextView head;
    private final TextView foot;
    private final int barHeight;
    private OnRefreshListener listener;
    private int state = REST;
    private float pullDownY, pullUpY, lastY;
    private boolean pulled;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        barHeight = (int) (60 * getResources().getDisplayMetrics().density);
        head = makeBar(context);
        foot = makeBar(context);
        addView(head, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
        addView(foot, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight));
    }

    private TextView makeBar(Context context) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        bar.setTextColor(Color.DKGRAY);
        return bar;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /** Ends a refresh: the head closes. result 0 = succeeded, 1 = failed. */
    public void refreshFinish(int result) {
        if (state == REFRESHING) {
            rest();
        }
    }

    /** Ends a load: the foot closes. Further calls for the same load do nothing. */
    public void loadmoreFinish(int result) {
        if (state == LOADING) {
            rest();
        }
    }

    private void rest() {
        state = REST;
        pullDownY = 0;
        pullUpY = 0;
        requestLayout();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != head && child != foot) {
                return child;
            }
        }
        return null;
    }

    /** direction -1: may pull down (content at its top); 1: may pull up (content at its bottom). */
    private boolean canPull(int direction) {
        View content = content();
        if (content == null) {
            return false;
        }
        if (content instanceof Pullable) {
            return direction < 0 ? ((Pullable) content).canPullDown() : ((Pullable) content).canPullUp();
        }
        return !content.canScrollVertically(direction);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - lastY) / 2; // the layout follows the finger at half speed
                lastY = ev.getY();
                if (state != REST) {
                    break;
                }
                if (pullDownY > 0 || (dy > 0 && pullUpY == 0 && canPull(-1))) {
                    pullDownY = Math.max(0, pullDownY + dy);
                } else if (pullUpY > 0 || (dy < 0 && canPull(1))) {
                    pullUpY = Math.max(0, pullUpY - dy);
                }
                if (pullDownY > 0 || pullUpY > 0) {
                    pulled = true;
                    head.setText(pullDownY >= barHeight ? "释放立即刷新" : "下拉刷新");
                    foot.setText(pullUpY >= barHeight ? "释放立即加载" : "上拉加载更多");
                    requestLayout();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == REST && pulled) {
                    release();
                }
                break;
        }
        if (pulled) {
            // The content gets no drag or click of a pull gesture.
            MotionEvent cancel = MotionEvent.obtain(ev);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.dispatchTouchEvent(cancel);
            cancel.recycle();
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void release() {
        if (pullDownY >= barHeight) {
            state = REFRESHING;
            pullDownY = barHeight;
            head.setText("正在刷新...");
        } else if (pullUpY >= barHeight) {
            state = LOADING;
            pullUpY = barHeight;
            foot.setText("正在加载...");
        } else {
            pullDownY = 0;
            pullUpY = 0;
        }
        requestLayout();
        if (listener != null && state == REFRESHING) {
            listener.onRefresh(this);
        } else if (listener != null && state == LOADING) {
            listener.onLoadMore(this);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int offset = (int) (pullDownY - pullUpY);
        int width = r - l;
        View content = content();
        int height = content == null ? 0 : content.getMeasuredHeight();
        head.layout(0, offset - barHeight, width, offset);
        if (content != null) {
            content.layout(0, offset, content.getMeasuredWidth(), offset + height);
        }
        foot.layout(0, offset + height, width, offset + height + barHeight);
    }
}
