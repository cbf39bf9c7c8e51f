/*
 * Small working replacement of the swipe-menu list library, which no registry serves. A ListView
 * whose rows carry the menu the creator makes, hidden at the row's end; a swipe to the left on a
 * row reveals it, a swipe to the right hides it, and a tap on a menu entry reports the row, the
 * menu and the entry's index to the listener.
 */
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

public class SwipeMenuListView extends ListView {

    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private float downX;
    private int downPosition = INVALID_POSITION;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
        invalidateViews();
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** A sideways move takes the gesture from the row's own buttons, so the list sees the swipe. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && downPosition != INVALID_POSITION
                && Math.abs(ev.getX() - downX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
                break;
            case MotionEvent.ACTION_UP:
                float dx = ev.getX() - downX;
                if (downPosition != INVALID_POSITION
                        && Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    showMenu(downPosition, dx < 0);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /** Reveals (or hides) the menu of the row at the adapter position. */
    private void showMenu(int position, boolean open) {
        // In this stub the menu appears or vanishes at once through visibility, whereas the
        // library slides the row open and closed.
        View row = getChildAt(position - getFirstVisiblePosition());
        if (row instanceof MenuRow) {
            ((MenuRow) row).menuView.setVisibility(open ? VISIBLE : GONE);
        }
    }

    private final class MenuRow extends LinearLayout {
        final LinearLayout menuView;
        View content;
        SwipeMenu menu;
        int position;

        MenuRow(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            menuView = new LinearLayout(context);
            menuView.setVisibility(GONE);
            addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }

        void bind(View newContent, int newPosition) {
            position = newPosition;
            if (content != newContent) {
                if (content != null) {
                    removeView(content);
                }
                content = newContent;
                addView(content, 0, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            menuView.setVisibility(GONE);
            menuView.removeAllViews();
            menu = new SwipeMenu();
            if (menuCreator != null) {
                menuCreator.create(menu);
            }
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                ImageView entry = new ImageView(getContext());
                if (item.getIcon() != 0) {
                    entry.setImageResource(item.getIcon());
                }
                entry.setBackground(item.getBackground());
                entry.setScaleType(ImageView.ScaleType.CENTER);
                final int index = i;
                // This stub hides the menu on every entry tap and ignores the listener's return
                // value, unlike the library, which keeps the menu open when the listener returns
                // true.
                entry.setOnClickListener(v -> {
                    menuView.setVisibility(GONE);
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.onMenuItemClick(position, menu, index);
                    }
                });
                menuView.addView(entry, new LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
        }
    }

    private final class MenuAdapter extends HeaderViewListAdapter {
        private final ListAdapter inner;

        MenuAdapter(ListAdapter inner) {
            super(null, null, inner);
            this.inner = inner;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : new MenuRow(getContext());
            row.bind(inner.getView(position, row.content, parent), position);
            return row;
        }
    }
}
