/*
 * Shows the cashier desk for one order and drives its payment. The order code and the show flag
 * come in through the launching Intent. initData calls loadCashierDesk, which fetches the amounts,
 * the wallet balance and the pay types from "checkout/amount", fills the screen and selects the
 * first pay type. The pay button calls submitCheckout, which posts to "checkout". When the reply's
 * skip is 0, it calls requestPayment, which passes the returned charge to Ping++. The outcome
 * comes back in onActivityResult. State shared across the callbacks includes cashierDesk,
 * payTypes, typeMethods, useWallet, channel and payButtonText, plus the show flag. When show is 0,
 * leaving the screen opens OrderActivity; otherwise the screen just finishes, and on success it
 * sets result code 1040.
 */
package com.beldelin.ebiz.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.CashierDesk;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.PayingSkip;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.EbizDialog;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.PaymentPopup;
import com.beldelin.ebiz.util.PaymentPopupPay;
import com.beldelin.ebiz.util.StaticTextUtil;
import com.beldelin.ebiz.view.UISwitchButton;
import com.pingplusplus.android.Pingpp;

import java.text.DecimalFormat;
import java.util.List;

public class CashierDeskActivity extends BaseActivity {

    @Bind(R.id.headline_text)
    TextView headlineText;
    @Bind(R.id.cashier_desk_pay)
    TextView cashierDeskPay;
    @Bind(R.id.cashier_desk_rel)
    LinearLayout cashierDeskRel;
    @Bind(R.id.cashier_desk_paying)
    TextView cashierDeskPaying;
    @Bind(R.id.cashier_desk_paying_down)
    LinearLayout cashierDeskPayingDown;
    @Bind(R.id.cashier_desk_paymethod)
    TextView cashierDeskPaymethod;
    @Bind(R.id.cashier_desk_paymethod_down)
    LinearLayout cashierDeskPaymethodDown;
    @Bind(R.id.cashier_desk_text)
    TextView cashierDeskText;
    @Bind(R.id.cashier_desk_text1)
    TextView cashierDeskText1;
    @Bind(R.id.cashier_desk_text_pay)
    TextView cashierDeskTextPay;
    @Bind(R.id.cashier_desk_check)
    UISwitchButton cashierDeskCheck;
    @Bind(R.id.cashier_desk_btn)
    Button cashierDeskBtn;
    @Bind(R.id.cashier_desk_gone)
    RelativeLayout cashierDeskGone;

    private CashierDesk cashierDesk;
    private String orderCode;
    private List<CashierDesk.PayTypeBean> payTypes = null;
    private List<CashierDesk.PayTypeBean.TypeMethodBean> typeMethods = null;
    /**
     * For example, 1234.5 is shown as "1234.50", with no grouping separator.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
    /**
     * This is sent as the useWallet parameter of "checkout", with 1 meaning the wallet balance is
     * applied. Only the wallet switch's checked-change listener sets it.
     */
    private int useWallet = 0;
    private String userCode = ElseUtil.userCode();
    /**
     * The prefix of the pay button's label is the current method name plus "支付". The listener and
     * the watcher append an amount to it.
     */
    private String payButtonText = "";
    private String selectedPayText = "";
    /**
     * This is taken from the Intent. A value of 0 sends isPay=0 and, on leaving the screen, opens
     * the order list. Any other value sends isPay=1, forces the wallet switch on and locks it, and
     * on success returns result code 1040 to the caller.
     */
    private int show = 0;
    /**
     * This holds the type code of the method whose name matches the displayed method. If nothing
     * matches, it keeps its previous value, which is "" before the first match.
     */
    private String channel = "";

    @Override
    protected void initView() {
        Intent intent = getIntent();
        orderCode = intent.getStringExtra("orderCode");
        // This defaults to 0 when the Intent carries no "show" extra.
        show = intent.getIntExtra("show", 0);
    }

    @Override
    protected void initData() {
        headlineText.setText(getString(R.string.cashierDesk));
        // This is built from the layout's initial method text, before any data has loaded. The
        // watcher installed after loading rebuilds it on every method change.
        payButtonText = cashierDeskPaymethod.getText().toString().trim() + "支付";
        loadCashierDesk();
        // Reads cashierDesk, so before the checkout data has loaded it only records the wallet
        // choice.
        cashierDeskCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (cashierDesk == null) {
                    useWallet = isChecked ? 1 : 0;
                    return;
                }
                if (isChecked) {
                    // With the wallet on, the label shows the amount still owed. For a total of
                    // 100 and a wallet of 30, sub is 70 and the label ends in "70.00". For a
                    // wallet of 120, sub is -20, so the amount is clamped to "0.00".
                    double sub = ElseUtil.sub(cashierDesk.getTotalAmount(), cashierDesk.getWalletAmount());
                    if (sub > 0)
                        cashierDeskBtn.setText(payButtonText + decimalFormat.format(sub));
                    else
                        cashierDeskBtn.setText(payButtonText + decimalFormat.format(0));
                    useWallet = 1;
                } else {
                    // With the wallet off, the full total is shown again, for example "…支付100.00".
                    cashierDeskBtn.setText(payButtonText + decimalFormat.format(cashierDesk.getTotalAmount()));
                    useWallet = 0;
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated and the fields are bound before super.onCreate runs. Any code the
        // superclass triggers therefore finds headlineText and the other fields already set.
        setContentView(R.layout.activity_cashier_desk);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    @OnClick({R.id.back_ig, R.id.cashier_desk_paying_down, R.id.cashier_desk_paymethod_down, R.id.cashier_desk_check, R.id.cashier_desk_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ig:
                showExitDialog();
                break;
            case R.id.cashier_desk_paying_down:
                // payTypes stays null until loadCashierDesk succeeds, so taps before then are
                // ignored.
                if (payTypes == null)
                    break;
                new PaymentPopupPay(cashierDeskPaying, cashierDeskPaymethod, payTypes, CashierDeskActivity.this).showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.cashier_desk_paymethod_down:
                // Does nothing until payTypes is loaded. The type is matched by exact, untrimmed
                // name; if no name matches, no popup opens.
                if (payTypes == null)
                    break;
                // The loop does not stop at the first match. It also leaves typeMethods set to the
                // matched type's methods, which submitCheckout later reads.
                for (int i = 0; i < payTypes.size(); i++) {
                    if (cashierDeskPaying.getText().toString().equals(payTypes.get(i).getTypeName())) {
                        typeMethods = payTypes.get(i).getTypeMethod();
                        ElseUtil.printMsg(typeMethods.toString(), "支付方式");
                        new PaymentPopup(cashierDeskPaymethod, typeMethods, CashierDeskActivity.this).showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                }
                break;
            case R.id.cashier_desk_btn:
                // The trimmed status text "信用支付" skips the server checkout altogether. It confirms
                // the order locally, opens TotalOrderActivity and closes this screen.
                if (cashierDeskPaying.getText().toString().trim().equals("信用支付")) {
                    ElseUtil.showToast(CashierDeskActivity.this, "下单成功");
                    ElseUtil.intentClass(TotalOrderActivity.class, CashierDeskActivity.this, userCode);
                    finish();
                } else
                    submitCheckout();
                break;
        }

    }

    /**
     * 获取要支付的订单数据
     */
    private void loadCashierDesk() {
        RequestParams params = new RequestParams();
        params.put("orderCode", orderCode);
        // isPay is 0 only when show is 0. Any other show value sends 1.
        params.put("isPay", show == 0 ? 0 : 1);
        BaseHttpUtil.getPaySuccess(this, "checkout/amount", params, "获取收银台信息", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String result) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, result);
                // The reply's status decides the branch. Any status other than "success" or
                // "failed" is ignored.
                if (ebizEntity.getStatus().equals("success")) {
                    if (ebizEntity.getData() != null) {
                        cashierDesk = DataFactory.getJsonEntityDate(ebizEntity.getData(), CashierDesk.class);
                        // The wallet balance appears next to the switch, formatted to two
                        // decimals, for example "30.00".
                        cashierDeskTextPay.setText(decimalFormat.format(cashierDesk.getWalletAmount()));
                        cashierDeskPay.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        payTypes = cashierDesk.getPayType();
                        // After this loop, typeMethods holds the last pay type's methods. That
                        // leaves it non-null, which submitCheckout's guard needs.
                        for (int i = 0; i < payTypes.size(); i++) {
                            typeMethods = payTypes.get(i).getTypeMethod();
                        }
                        // When show is 0, the user may choose the wallet unless it is locked.
                        // setChecked(false) fires the checked-change listener only if the switch
                        // was on.
                        if (show == 0) {
                            cashierDeskText1.setVisibility(View.VISIBLE);
                            if (cashierDesk.getWalletLock()) {
                                ElseUtil.showToast("钱包已锁定，请联系客服");
                                cashierDeskCheck.setEnabled(false);
                            }
                            cashierDeskCheck.setChecked(false);
                        } else {
                            cashierDeskText1.setVisibility(View.GONE);
                            // Because cashierDesk is already assigned, setChecked(true) runs the
                            // full listener branch and sets useWallet to 1. Disabling the switch
                            // afterwards keeps the wallet forced on.
                            cashierDeskCheck.setChecked(true);
                            cashierDeskCheck.setEnabled(false);
                            cashierDeskGone.setBackgroundColor(Color.parseColor("#f4f4f4"));
                        }
                        // This requires at least one pay type whose first method has a numeric
                        // code. An empty list or a non-numeric code throws here. A code of 400
                        // hides the wallet row, shows the string resource yuan0 as the amount, and
                        // puts only the method name on the button.
                        if (Integer.parseInt(payTypes.get(0).getTypeMethod().get(0).getTypeCode()) == 400) {
                            cashierDeskGone.setVisibility(View.GONE);
                            cashierDeskPay.setText(getString(R.string.yuan0));
                            cashierDeskBtn.setText(cashierDeskPaymethod.getText().toString().trim());
                        } else {
                            cashierDeskPay.setText(decimalFormat.format(cashierDesk.getTotalAmount()));
                            cashierDeskBtn.setText(cashierDeskPaymethod.getText().toString().trim() + "支付" + decimalFormat.format(cashierDesk.getTotalAmount()));
                        }
                        // The watcher is added only after cashierDesk is set, because its else
                        // branch reads the total and the wallet amounts. It is added once per
                        // successful load, before the first pay type's labels and icon are
                        // applied.
                        addPayMethodWatcher();
                        cashierDeskPaying.setText(payTypes.get(0).getTypeName());
                        ElseUtil.getPayImg(Integer.parseInt(payTypes.get(0).getTypeMethod().get(0).getTypeCode()), cashierDeskPaymethod, CashierDeskActivity.this);
                    }
                } else if (ebizEntity.getStatus().equals("failed")) {
                    // A "failed" status is handed to DataFactory, and the screen stays empty.
                    // payTypes stays null, so the popups and the checkout do nothing.
                    DataFactory.getJsonDateFailed(ebizEntity);
                }
            }
        });
    }

    /**
     * 结算
     */
    private void submitCheckout() {
        // typeMethods is null only before a successful load, so a pay tap before then sends
        // nothing.
        if (typeMethods != null) {
            for (int i = 0; i < payTypes.size(); i++) {
                // The method list is taken again from the currently displayed type name, because
                // the user may have switched types since the last popup.
                if (cashierDeskPaying.getText().toString().equals(payTypes.get(i).getTypeName())) {
                    typeMethods = payTypes.get(i).getTypeMethod();
                }
            }
            // For example, a displayed method whose name matches an entry with code "C" sets
            // channel to "C". The comparison is exact and untrimmed.
            for (int i1 = 0; i1 < typeMethods.size(); i1++) {
                if (cashierDeskPaymethod.getText().toString().equals(typeMethods.get(i1).getTypeName()))
                    channel = typeMethods.get(i1).getTypeCode() + "";
            }
            RequestParams params = new RequestParams();
            params.put("orderCode", orderCode);
            params.put("useWallet", useWallet);
            params.put("channel", channel);
            params.put("isPay", show == 0 ? 0 : 1);
            // The checkout request carries the order code, the wallet choice (0 or 1), the channel
            // and the isPay flag.
            BaseHttpUtil.success(this, "checkout", params, "收银台收款", new BaseHttpUtil.OnRequestSuccesstListener() {
                @Override
                public void onRequesSuccess(String result) {
                    EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, result);
                    if (ebizEntity.getStatus().equals("success")) {
                        PayingSkip payingSkip = DataFactory.getJsonEntityDate(ebizEntity.getData(), PayingSkip.class);
                        // A skip of 0 means an external payment is needed; for order "X" and
                        // channel "C" the path is "X/C". A skip of 1 means no further payment
                        // step, so the screen closes. Any other value leaves the screen open.
                        if (payingSkip.getSkip() == 0) {
                            requestPayment(orderCode + "/" + channel);
                        } else if (payingSkip.getSkip() == 1) {
                            if (show == 0)
                                ElseUtil.intentDataClass(OrderActivity.class, "30", getString(R.string.obligation), CashierDeskActivity.this, userCode);
                            finish();
                        }
                    } else if (ebizEntity.getStatus().equals("failed")) {
                        // After a failure, the error is handed to DataFactory. When show is 0 the
                        // user is then sent to the pending-payment order list, and the screen
                        // closes.
                        DataFactory.getJsonDateFailed(ebizEntity);
                        if (show == 0)
                            ElseUtil.intentDataClass(OrderActivity.class, "30", getString(R.string.obligation), CashierDeskActivity.this, userCode);
                        finish();
                    }
                }
            });
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is caught on ACTION_DOWN and returns true to consume the event. Back
        // therefore always goes through the confirmation dialog instead of closing the screen
        // directly.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            showExitDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * onActivityResult 获得支付结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //支付页面返回处理
        if (requestCode == Pingpp.REQUEST_CODE_PAYMENT) {
            // Only RESULT_OK is handled. Any other result code leaves the screen open without
            // feedback.
            if (resultCode == Activity.RESULT_OK) {
                String result = data.getExtras().getString("pay_result");
                String errorMsg = data.getExtras().getString("error_msg"); // 错误信息
                String extraMsg = data.getExtras().getString("extra_msg"); // 错误信息
                ElseUtil.printMsg(errorMsg, "errorMsg错误信息");
                ElseUtil.printMsg(extraMsg, "extraMsg错误信息");
                assert result != null;
                // The four known pay_result strings are handled. Any other value matches no case,
                // and the screen stays open.
                switch (result) {
                    case "success":
                        ElseUtil.showMsg("支付成功", context);
                        // On success, show being 0 opens the order list with "40" and the toSend
                        // title. Otherwise the caller receives result code 1040.
                        if (show == 0)
                            ElseUtil.intentDataClass(OrderActivity.class, "40", getString(R.string.toSend), CashierDeskActivity.this, userCode);
                        else
                            setResult(1040, new Intent());
                        finish();
                        break;
                    // The fail, cancel and invalid cases all return to the pending-payment list
                    // ("30") when show is 0, each after its own toast.
                    case "fail":
                        ElseUtil.showToast(CashierDeskActivity.this, "支付失败");
                        if (show == 0)
                            ElseUtil.intentDataClass(OrderActivity.class, "30", getString(R.string.obligation), CashierDeskActivity.this, userCode);
                        finish();
                        break;
                    case "cancel":
                        ElseUtil.showToast(CashierDeskActivity.this, "取消支付");
                        if (show == 0)
                            ElseUtil.intentDataClass(OrderActivity.class, "30", getString(R.string.obligation), CashierDeskActivity.this, userCode);
                        finish();
                        break;
                    case "invalid":
                        ElseUtil.showToast(CashierDeskActivity.this, "支付插件未安装,请安装插件!!!");
                        if (show == 0)
                            ElseUtil.intentDataClass(OrderActivity.class, "30", getString(R.string.obligation), CashierDeskActivity.this, userCode);
                        finish();
                        break;
                }
            }
        }
    }

    /**
     * cashierDeskPaymethod监听器
     */
    private void addPayMethodWatcher() {
        cashierDeskPaymethod.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The label prefix is rebuilt from the new method name before any branch uses it.
                // When show is not 0, nothing else is updated here.
                payButtonText = cashierDeskPaymethod.getText().toString().trim() + "支付";
                selectedPayText = s.toString();
                if (show == 0)
                    if (cashierDeskPaymethod.getText().toString().trim().equals("信用付款")) {
                        cashierDeskGone.setVisibility(View.GONE);
                        cashierDeskBtn.setText(cashierDeskPaymethod.getText().toString().trim());
                    } else {
                        cashierDeskGone.setVisibility(View.VISIBLE);
                        double sub = ElseUtil.sub(cashierDesk.getTotalAmount(), cashierDesk.getWalletAmount());
                        ElseUtil.printMsg(cashierDeskCheck.isChecked() + "", "cashierDeskCheck");
                        // When StaticTextUtil.isPaymentBool() is true, the button shows only the
                        // method name and the wallet switch is not consulted.
                        if (StaticTextUtil.isPaymentBool())
                            cashierDeskBtn.setText(cashierDeskPaymethod.getText().toString().trim());
                        else if (cashierDeskCheck.isChecked()) {
                            if (sub > 0)
                                cashierDeskBtn.setText(payButtonText + decimalFormat.format(sub));
                            else
                                cashierDeskBtn.setText(payButtonText + decimalFormat.format(0));
                        } else
                            cashierDeskBtn.setText(cashierDeskPaymethod.getText().toString().trim() + "支付" + decimalFormat.format(cashierDesk.getTotalAmount()));
                    }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * 退出支付
     */
    private void showExitDialog() {
        EbizDialog exitDialog = new EbizDialog(CashierDeskActivity.this, "确定要离开收银台吗", new EbizDialog.ConfirmListener() {
            @Override
            public void confirm() {
                // Confirming leaves the cashier: with show 0 the user goes to the pending-payment
                // list ("30"). Cancelling does nothing and the user stays on the screen.
                if (show == 0)
                    ElseUtil.intentDataClass(OrderActivity.class, "30", getString(R.string.obligation), CashierDeskActivity.this, userCode);
                finish();
            }

        }, new EbizDialog.CancelListener() {
            @Override
            public void cancel() {
            }
        });
        exitDialog.setTitle("确定要离开收银台吗？");
        exitDialog.show();
    }

    /**
     * 获取支付凭证
     *
     * @param path orderCode + "/" + channel
     */
    private void requestPayment(String path) {
        // BaseHttpUtil.showDialog is called before the request is sent.
        BaseHttpUtil.showDialog(CashierDeskActivity.this);
        ElseUtil.printMsg("payment/order/" + path, "付款路径");
        BaseHttpUtil.getPaymentSuccess(this, "payment/order/" + path, "支付", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String result) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, result);
                if (ebizEntity.getStatus().equals("success")) {
                    // The returned data is turned into a string and passed to Ping++. Ping++
                    // reports the outcome through onActivityResult with REQUEST_CODE_PAYMENT.
                    Pingpp.createPayment((Activity) context, ebizEntity.getData() + "");
                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);
                    // When the charge request fails, the flow matches a failed checkout. The error
                    // is shown, the user goes to the pending-payment list when show is 0, and the
                    // screen closes.
                    if (show == 0)
                        ElseUtil.intentDataClass(OrderActivity.class, "30", getString(R.string.obligation), CashierDeskActivity.this, userCode);
                    finish();
                }
            }
        });
    }
}
