/*
 * Shows the alert text from a JPush notification that opened this screen, and tapping the row
 * below it jumps to the order list. initData reads the alert from the Intent extras into the
 * message view, and initListener routes the row's clicks to onClick.
 */
package com.beldelin.ebiz.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.util.ElseUtil;

public class ShipmentsJPushActivity extends BaseActivity{

    @Bind(R.id.shipments_jpush_msg_tv)
    TextView msgText;

    @Bind(R.id.jpush_font_shipments_liner)
    LinearLayout fontLiner;

    private String alertMsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shipments_jpush);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        if(getIntent() != null){
            Bundle bundle = getIntent().getExtras();
            bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE);
            alertMsg = bundle.getString(JPushInterface.EXTRA_ALERT);

            // Joining with an empty string makes a missing alert show as the text null.
            msgText.setText("" + alertMsg);
        }
    }

    @Override
    protected void initListener() {
        fontLiner.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.jpush_font_shipments_liner:
                // Opens OrderActivity through ElseUtil.intentDataClass with the code "30", the
                // obligation title and the current user code.
                ElseUtil.intentDataClass(OrderActivity.class, "30", getString(R.string.obligation), this, ElseUtil.userCode());
                break;
        }
    }
}
