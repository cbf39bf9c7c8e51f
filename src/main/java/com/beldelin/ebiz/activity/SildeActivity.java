/*
 * Shows the activity_silde layout and nothing more: initView, initData, initListener and onClick
 * are all left empty, and the layout is set before super.onCreate.
 */
package com.beldelin.ebiz.activity;

import android.os.Bundle;
import android.view.View;

import com.beldelin.ebiz.R;

public class SildeActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_silde);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
