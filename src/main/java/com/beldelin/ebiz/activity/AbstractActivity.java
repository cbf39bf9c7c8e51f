/*
 * Sets the activity_title layout once the BaseActivity start has run and keeps its back, refresh,
 * title and background views in fields; RightClick is the callback that receives a tapped
 * right-side View.
 */
package com.beldelin.ebiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldelin.ebiz.R;

/**
 * 功能描述：这是一个中心标题，带返回与再次刷新按钮的标题
 */

public abstract class AbstractActivity extends BaseActivity {
    private ImageView backButton; // 返回按钮
    private ImageView againButton; // 再次刷新
    private TextView titleMsg; // 标题
    private LinearLayout titleLayout;// 标题
    private LinearLayout baseBgLayout;

    protected interface RightClick {
        public void setRight(View view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView, initData and initListener run inside this call, so the view fields below are
        // still null while those hooks run.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_title);

        backButton = (ImageView) findViewById(R.id.activity_title_back);
        againButton = (ImageView) findViewById(R.id.activity_title_again);
        titleMsg = (TextView) findViewById(R.id.activity_title_msg);
        titleLayout = (LinearLayout) findViewById(R.id.activity_title_layout);
        baseBgLayout = (LinearLayout) findViewById(R.id.activity_title_Basebg);
    }

}
