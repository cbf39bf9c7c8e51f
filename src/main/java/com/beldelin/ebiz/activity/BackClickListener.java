/*
 * Finishes the activity held in its field on any click, so that field must be set before the first
 * click.
 */
package com.beldelin.ebiz.activity;

import android.view.View;

/**
 * @类说明 单击事件
 */
class BackClickListener implements View.OnClickListener {
    BaseActivity activity;

    @Override
    public void onClick(View v) {
        activity.finish();// 单击销毁当前的activity
    }
}
