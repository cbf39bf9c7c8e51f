/*
 * Declares a single onScrollChanged callback that receives a MyScrollView and four int arguments.
 */
package com.beldelin.ebiz.connector;

import com.beldelin.ebiz.view.MyScrollView;

public interface ScrollViewListener {
    public void onScrollChanged(MyScrollView scrollView, int l, int t, int oldl, int oldt);

}
