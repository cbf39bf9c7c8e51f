/*
 * Shows an order code and price passed in through the Intent and asks for the phone number of the
 * person who should pay. On confirm, the number must be non-empty and pass ElseUtil.phoneVerify.
 * It is then sent to "msg/recSMSMsg" as the push alias, together with a message naming the order
 * and sendMode "jpush". The screen closes only from the success callback.
 */
package com.beldelin.ebiz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.ElseUtil;

/**
 * JPush推送代付订单
 */
public class JPushPaymentOrderActivity extends BaseActivity {

   @Bind(R.id.submit_tv)
   TextView submitTv;
   @Bind(R.id.headline_text)
   TextView headlineText;
   @Bind(R.id.jpush_payment_order_tv)
   TextView jpushPaymentOrderTv;
   @Bind(R.id.jpush_payment_price_tv)
   TextView jpushPaymentPriceTv;
   @Bind(R.id.jpush_payment_account_edt)
   EditText jpushPaymentAccountEdt;
   @Bind(R.id.jpush_payment_affirm_btn)
   Button jpushPaymentAffirmBtn;

   /**
    * Read from the Intent in initData and later put into the message text. If the extra is missing
    * it is null, and string concatenation turns it into "null".
    */
   private String orderCode;        //订单编号


   @Override
   protected void onCreate(Bundle savedInstanceState) {
      setContentView(R.layout.activity_jpush_payment_order);
      ButterKnife.bind(this);
      super.onCreate(savedInstanceState);
   }

   @Override
   protected void initView() {
      headlineText.setText(getString(R.string.other_payment));
   }

   @Override
   protected void initData() {

      Intent intent = getIntent();
      orderCode = intent.getStringExtra("orderCode");                           //获取订单编号
      // The price is only displayed. It is not part of the request.
      String price = intent.getStringExtra("price");                     //获取订单金额
      ElseUtil.printMsg(price + "----" + orderCode, "打印推送数据");
      jpushPaymentOrderTv.setText(orderCode);
      jpushPaymentPriceTv.setText(price);

   }

   @Override
   protected void initListener() {

   }

   @Override
   @OnClick({R.id.back_ig, R.id.jpush_payment_affirm_btn})
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.back_ig:
            finish();
            break;
         case R.id.jpush_payment_affirm_btn:                          //点击发送数据
            // Trimmed so input made only of spaces counts as empty.
            String dateAliasStr = jpushPaymentAccountEdt.getText().toString().trim();

            if ("".equals(dateAliasStr)) {
               ElseUtil.showToast(this, "账号不能为空，请重新输入...");
               return;
            }
            if (!ElseUtil.phoneVerify(dateAliasStr)) {
               ElseUtil.showToast(this, "手机号格式不正确");
               return;
            }
            RequestParams params = new RequestParams();
            params.put("alias", dateAliasStr);
            params.put("content", "您收到一条他人付款消息，需要您付款，订单为：" + orderCode);
            params.put("sendMode", "jpush");
            ElseUtil.printMsg(params.toString(), "jpush参数");

            // finish runs only inside this success callback, so the screen stays open until the
            // request succeeds.
            BaseHttpUtil.successGet(JPushPaymentOrderActivity.this, "msg/recSMSMsg", params, "消息推送", new BaseHttpUtil.OnRequestSuccesstListener() {
               @Override
               public void onRequesSuccess(String result) {
                  ElseUtil.showToast(JPushPaymentOrderActivity.this, "消息发送成功...");
                  JPushPaymentOrderActivity.this.finish();
               }
            });

            break;

      }
   }
}
