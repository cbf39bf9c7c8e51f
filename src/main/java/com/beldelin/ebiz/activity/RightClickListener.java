/*
 * Passes each click's View on to the RightClick callback held in its field, and ignores clicks
 * while that field is null.
 */
package com.beldelin.ebiz.activity;

import android.view.View;

/**
 * 功能描述： 右单击事件
 */
class RightClickListener implements View.OnClickListener {
    AbstractActivity.RightClick rightClick;

    @Override
    public void onClick(View v) {
        if (rightClick != null) {
            rightClick.setRight(v);
        }
    }
}
