/*
 * Lets the user pick one of three payment methods and returns the choice to the caller. It starts
 * from the payMethod and totalPrice extras, showing the price and keeping the given method as the
 * current choice. Tapping a method row records that method's enum name and makes only that row's
 * check icon visible. The confirm button sends the current choice back under the same "payMethod"
 * key and closes the screen. The back image closes it without setting a result.
 */
package com.beldelin.ebiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.util.PaymentMethod;

public class PaymentUIActivity extends BaseActivity {
    private String payMethod;
    private TextView affirmBtn;
    private TextView priceTv;
    private LinearLayout wxLayout;
    private LinearLayout alipayLayout;
    private LinearLayout upacpLayout;
    private ImageView wxIcon;
    private ImageView alipayIcon;
    private ImageView upacpIcon;
    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.submit_tv)
    TextView submitTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate runs, so headlineText and the other
        // views exist if the base class reaches initView during its own onCreate.
        setContentView(R.layout.activity_payment);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        headlineText.setText(getString(R.string.paymentUI_label));
        affirmBtn = (TextView) findViewById(R.id.payment_affirm_btn);
        priceTv = (TextView) findViewById(R.id.payment_tv_price);
        wxLayout = (LinearLayout) findViewById(R.id.payment_ll_wx);
        alipayLayout = (LinearLayout) findViewById(R.id.payment_ll_alipay);
        upacpLayout = (LinearLayout) findViewById(R.id.payment_ll_upacp);
        wxIcon = (ImageView) findViewById(R.id.payment_iv_wx);
        alipayIcon = (ImageView) findViewById(R.id.payment_iv_alipay);
        upacpIcon = (ImageView) findViewById(R.id.payment_iv_upacp);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // This is the preselected method. If the caller passes no "payMethod" extra and the user
        // confirms without tapping a row, null is sent back.
        payMethod = intent.getStringExtra("payMethod");
        priceTv.setText(intent.getStringExtra("totalPrice"));
    }

    @Override
    protected void initListener() {
        affirmBtn.setOnClickListener(this);
        wxLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        upacpLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each method case shows its own icon and hides the other two, so after any choice at most
        // one icon is visible. The recorded value is the enum constant's name, for example "wx"
        // for the first row.
        switch (v.getId()) {
            case R.id.payment_ll_wx:
                payMethod = PaymentMethod.wx.name();
                wxIcon.setVisibility(View.VISIBLE);
                alipayIcon.setVisibility(View.INVISIBLE);
                upacpIcon.setVisibility(View.INVISIBLE);
                break;
            case R.id.payment_ll_alipay:
                payMethod = PaymentMethod.alipay.name();
                alipayIcon.setVisibility(View.VISIBLE);
                wxIcon.setVisibility(View.INVISIBLE);
                upacpIcon.setVisibility(View.INVISIBLE);
                break;
            case R.id.payment_ll_upacp:
                payMethod = PaymentMethod.upacp.name();
                upacpIcon.setVisibility(View.VISIBLE);
                alipayIcon.setVisibility(View.INVISIBLE);
                wxIcon.setVisibility(View.INVISIBLE);
                break;
            case R.id.payment_affirm_btn:
                // The result intent uses the same "payMethod" key the screen was started with, so
                // the caller reads it back the same way it passed it.
                Intent intent = new Intent();
                intent.putExtra("payMethod", payMethod);
                setResult(21, intent); //21:支付方式回调标识
                finish();
                break;
        }
    }

    @OnClick(R.id.back_ig)
    public void onClick() {
        finish();
    }
}
