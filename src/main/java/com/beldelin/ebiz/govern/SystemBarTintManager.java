/*
 * Colours a translucent status bar. The constructor measures the bars, adds a hidden strip as tall
 * as the status bar and pads the page content. The two setters then show or hide the strip and set
 * its colour. The translucent-navigation flag is read only at construction, so build the manager
 * after the window flags are set.
 */
package com.beldelin.ebiz.govern;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 透明状态栏着色：在窗口顶部状态栏后面放一块与状态栏同高的色块，
 * 并让页面内容留在状态栏之下、导航栏之上
 */
public class SystemBarTintManager {

    private final View statusBarTintView;

    public SystemBarTintManager(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        // If the platform dimension is not found, getIdentifier returns 0, so the strip and the
        // top padding are both 0.
        int height = id > 0 ? res.getDimensionPixelSize(id) : 0;
        statusBarTintView = new View(activity);
        // The strip stays hidden until setStatusBarTintEnabled(true), but the content padding
        // below applies at once.
        statusBarTintView.setVisibility(View.GONE);
        decorView.addView(statusBarTintView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, Gravity.TOP));
        // The window is translucent under the bars: the screen's content starts below the tint
        // and, where the navigation bar is translucent too, ends above it.
        int showNavigation = res.getIdentifier("config_showNavigationBar", "bool", "android");
        int navigation = res.getIdentifier("navigation_bar_height", "dimen", "android");
        boolean translucentNavigation = (activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION) != 0;
        // Bottom padding needs all of these: the translucent navigation flag, both resources
        // found, and the platform reporting a navigation bar. For example, a device that reports
        // no navigation bar gets a bottom of 0.
        int bottom = translucentNavigation && showNavigation > 0 && navigation > 0 && res.getBoolean(showNavigation)
                ? res.getDimensionPixelSize(navigation) : 0;
        // Padding the content view rather than the decor leaves the strip above the content; it
        // replaces any padding the content view had.
        decorView.findViewById(android.R.id.content).setPadding(0, height, 0, bottom);
    }

    public void setStatusBarTintEnabled(boolean enabled) {
        statusBarTintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarTintColor(int color) {
        statusBarTintView.setBackgroundColor(color);
    }
}
