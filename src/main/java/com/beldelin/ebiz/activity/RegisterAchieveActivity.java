/*
 * Final screen after registration. It adds itself to CloseActivityClass.activityList, and
 * initListener routes both the back image and the success button to onClick(View). Back simply
 * closes this screen. The success button opens LoginActivity through ElseUtil.skipActivity and
 * then calls CloseActivityClass.exitClient with this activity.
 */
package com.beldelin.ebiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.ElseUtil;

public class RegisterAchieveActivity extends BaseRegisterActivity {
    @Bind(R.id.achieve_back_iv)
    ImageView backIv;
    @Bind(R.id.register_success_btn)
    Button successBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_register_achieve);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        CloseActivityClass.activityList.add(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The click listeners are attached here rather than in the binder, which only fills the
        // two fields. This only works once binding has run in onCreate.
        backIv.setOnClickListener(this);
        successBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.achieve_back_iv:
                finish();
                break;
            case R.id.register_success_btn:
                // LoginActivity is started before exitClient is called, so the login screen is
                // launched regardless of what exitClient then closes.
                ElseUtil.skipActivity(this, LoginActivity.class);
                CloseActivityClass.exitClient(this);
                break;
        }
    }
}
