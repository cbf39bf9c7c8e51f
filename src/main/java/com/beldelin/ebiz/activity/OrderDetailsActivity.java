/*
 * Shows one order's details: initData picks an endpoint from the intent extras, requests it
 * through BaseHttpUtil, parses the JSON into Details, and fills the status, address, item list and
 * amount views from it. For an unpaid order with payment type 100 or 300, startCountdown works out
 * the time left to pay, builds the timeout dialog and schedules countdownTask on a Timer. Each
 * tick posts message 1 to countdownHandler, which redraws the remaining time and, once it goes
 * negative, shows the dialog and stops the timer. Clicks open order tracking or payment, call
 * ElseUtil.getTel, or close the screen.
 */
package com.beldelin.ebiz.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.adapter.OrderDetailsAdapter;
import com.beldelin.ebiz.entity.Details;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.view.MyListView;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Overrides the initView, initData and initListener hooks of BaseActivity; views are kept in
 * fields so the HTTP callback, the click handler and the countdown can all reach them.
 */
public class OrderDetailsActivity extends BaseActivity {

    private MyListView orderListView;
    private TextView freightTv;
    private TextView discountTv;
    private TextView aggregateAmountTv;
    private TextView commentsTv;
    private TextView deliveryServiceTv;
    private Details details;
    private Button submitButton;
    private TextView bottomCountTv;
    private TextView requestDateTv;
    private TextView orderDateTv;
    private TextView payMethodTv;
    private String itemCode;
    private TextView addressTv;
    private TextView outletTv;
    private ImageView backImage;
    private ImageView submitImage;
    private TextView titleTv;
    private TextView phoneTv;
    private OrderDetailsAdapter adapter;
    private TextView informationTv;
    private TextView statusTv;
    private TextView orderNumberTv;
    private Intent intent;
    private String orderCode;
    private TextView sourceOrderTv;
    /**
     * 1 marks a parent order; any other value, including the default 0 when the extra is missing,
     * takes the normal order path.
     */
    private int parentOrderId;
    private int orderId;
    private LinearLayout payGoneLayout;
    private TextView payRestTv;
    /**
     * Milliseconds left to pay. The timer thread decrements it, and the handler and
     * updateCountdownText read it; a negative value means the deadline has passed.
     */
    private long remainingMillis;
    /**
     * Pads each time field to two digits, so 5 prints as 05.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("00");
    // 用于更新倒计时的计时器
    private Timer timer = new Timer();
    private SimpleDateFormat dateFormat;
    // 用于更新倒计时的Handler
    Handler countdownHandler = new Handler() {
        // Handles only what == 1, which countdownTask sends once per second.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    updateCountdownText();
                    // After the redraw, a passed deadline shows the blocking dialog, stops the
                    // timer so no further ticks arrive, and hides the pay-the-rest row.
                    if (remainingMillis < 0) {
                        dialog.show();
                        ElseUtil.vibratorShow(-1);
                        timer.cancel();
                        payGoneLayout.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    };
    //支付尾款
    TimerTask countdownTask = new TimerTask() {
        @Override
        public void run() {
            // Each run posts one redraw and then subtracts one second, the period set in
            // startCountdown.
            countdownHandler.sendEmptyMessage(1);
            remainingMillis -= 1000;
        }
    };
    private LinearLayout logisticsLayout;
    private TextView walletTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the layout is already in place for
        // anything BaseActivity does in its own onCreate.
        setContentView(R.layout.activity_order_details2);
        super.onCreate(savedInstanceState);
        CloseActivityClass.activityList.add(this); // 将当前的 活动 添加到活动集合中
    }

    @Override
    protected void initView() {
        freightTv = (TextView) findViewById(R.id.affirm_freight_tv); //配送费
        discountTv = (TextView) findViewById(R.id.affirm_discount_tv);
        aggregateAmountTv = (TextView) findViewById(R.id.affirm_aggregateAmount);
        commentsTv = (TextView) findViewById(R.id.order2_evaluate_msg);
        deliveryServiceTv = (TextView) findViewById(R.id.details2_delivery_service_tv);
        submitButton = (Button) findViewById(R.id.details2_bottom_submit);
        bottomCountTv = (TextView) findViewById(R.id.details2_bottom_count);
        orderDateTv = (TextView) findViewById(R.id.details2_orders_date_tv);
        requestDateTv = (TextView) findViewById(R.id.details2_date_tv);
        payMethodTv = (TextView) findViewById(R.id.details2__paymethod);
        orderListView = (MyListView) findViewById(R.id.affirm_list);
        phoneTv = (TextView) findViewById(R.id.details2_pho_tv);
        outletTv = (TextView) findViewById(R.id.details2_outlet_tv);
        addressTv = (TextView) findViewById(R.id.details2_addess_tv);
        informationTv = (TextView) findViewById(R.id.details2_information);
        statusTv = (TextView) findViewById(R.id.details2_start);
        orderNumberTv = (TextView) findViewById(R.id.details2_order_number);
        sourceOrderTv = (TextView) findViewById(R.id.details2_source_order);
        titleTv = (TextView) findViewById(R.id.headline_text);
        backImage = (ImageView) findViewById(R.id.back_ig);
        submitImage = (ImageView) findViewById(R.id.submit_ig);
        payGoneLayout = (LinearLayout) findViewById(R.id.details2_pay_gone_liner);
        logisticsLayout = (LinearLayout) findViewById(R.id.logistics_information);
        payRestTv = (TextView) findViewById(R.id.details2_PayTheRest_tv);
        walletTv = (TextView) findViewById(R.id.affirm_wallet_tv);

        titleTv.setText(getString(R.string.order_details_label)); //设置标题
        submitImage.setImageResource(R.mipmap.phone); //联系客服
    }

    @Override
    protected void initData() {
        intent = getIntent();
        orderCode = intent.getStringExtra("order_code");
        parentOrderId = intent.getIntExtra("parentOrderID", 0);
        orderId = intent.getIntExtra("orderID", 0);
        String method;
        // Parent orders are fetched by numeric id and show the source-order number without
        // logistics; other orders are fetched by order code and show logistics instead. Example:
        // orderID 512 with parentOrderID 1 requests parentDetail/512.
        if (parentOrderId == 1) {
            logisticsLayout.setVisibility(View.GONE);  //物流信息显示
            sourceOrderTv.setVisibility(View.VISIBLE);  //源单号显示
            method = "parentDetail/" + orderId;
        } else {
            logisticsLayout.setVisibility(View.VISIBLE);  //物流信息显示
            sourceOrderTv.setVisibility(View.GONE);  //源单号显示
            method = "orderDetail/" + orderCode;
        }
        // Everything below depends on the response, so the detail views keep their layout defaults
        // until the listener runs.
        BaseHttpUtil.getsuccess(this,method, null, "订单详情", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String result) {
                EbizEntity entity = DataFactory.getInstanceByJson(EbizEntity.class, result);
                // Only a "success" status fills the screen; "failed" goes to
                // DataFactory.getJsonDateFailed, and any other status leaves the screen as it is.
                if (entity.getStatus().equals("success")) {  //判断返回条件
                    details = DataFactory.getJsonEntityDate(entity.getData(), Details.class);

                    commentsTv.setText(details.getComments());  //备注
                    orderNumberTv.setText(details.getOrderCode());

                    // Codes 100 and 0 both show the delivery-service text and 200 shows the
                    // customer-call text; any other code leaves the view's layout text.
                    if (details.getShipmentTermcode() == 100) {
                        deliveryServiceTv.setText(getString(R.string.delivery_service));
                    } else if (details.getShipmentTermcode() == 200) {
                        deliveryServiceTv.setText(getString(R.string.customer_call));
                    } else if (details.getShipmentTermcode() == 0) {
                        deliveryServiceTv.setText(getString(R.string.delivery_service));
                    }

                    // Each listed status sets the label, button text and visibility of the button
                    // and pay row; an unlisted code such as 20 leaves them as laid out.
                    switch (details.getStatus()) {  //根据不同状态 执行任务
                        case 10:
                            updateStatusButtons("待审核", getString(R.string.again_purchase), View.GONE, View.GONE);
                            break;
                        case 30:
                            updateStatusButtons("待付款", getString(R.string.other_payment), View.VISIBLE, View.VISIBLE);
                            // Order matters here: updateStatusButtons has just made the button and
                            // pay row visible, so payment type 200 hides both again, while 100 and
                            // 300 keep them and start the countdown from the creation time and the
                            // payment-method name.
                            if (details.getPaymenTypeCode() == 200) {
                                payGoneLayout.setVisibility(View.GONE);
                                submitButton.setVisibility(View.GONE);
                            } else if (details.getPaymenTypeCode() == 100 || details.getPaymenTypeCode() == 300) {
                                startCountdown(details.getCreatedDate(), details.getDicName());
                            }
                            break;
                        case 40:
                            updateStatusButtons("待发货", getString(R.string.again_purchase), View.GONE, View.GONE);
                            break;
                        case 46:
                            updateStatusButtons("已拆分", getString(R.string.again_purchase), View.GONE, View.GONE);
                            break;
                        case 50:
                            updateStatusButtons("待发货", getString(R.string.again_purchase), View.GONE, View.GONE);
                            break;
                        case 60:
                            updateStatusButtons("待发货", getString(R.string.again_purchase), View.GONE, View.GONE);
                            break;
                        case 70:
                            updateStatusButtons("待收货", getString(R.string.again_purchase), View.GONE, View.GONE);
                            break;
                        case 80:
                            updateStatusButtons("已完成", getString(R.string.again_purchase), View.GONE, View.GONE);
                            break;
                    }
                    // 地址信息
                    Details.SdOrderAddressBean addressInfo = details.getSdOrderAddress();
                    phoneTv.setText(addressInfo.getRecipient() + " " + addressInfo.getRecipentPhone());  //设置手机号码

                    //订单详情列表
                    List<Details.OrderDetailBean> list = details.getOrderDetail();
                    adapter = new OrderDetailsAdapter(list, OrderDetailsActivity.this);
                    orderListView.setAdapter(adapter);

                    orderDateTv.setText(details.getCreatedDate());  //设置下单时间
                    //设置付款方式
                    if (details.getPaymenTypeCode() == 100 || details.getPaymenTypeCode() == 300) {
                        payMethodTv.setText(details.getDicName());
                    } else if (details.getPaymenTypeCode() == 200) {
                        payMethodTv.setText(getString(R.string.offline_payment));
                    }

                    // All amounts go through ElseUtil.reserveDate; the bottom total has no
                    // currency marks, while the other amounts are wrapped in ¥ and 元.
                    bottomCountTv.setText("" + ElseUtil.reserveDate(details.getTotalAmount())); //设置总金额
                    freightTv.setText("¥" + ElseUtil.reserveDate(details.getDeliveryCostAmt()) + "元"); //运费
                    discountTv.setText("¥" + ElseUtil.reserveDate(details.getTotalDiscountAmt()) + "元"); //折扣
                    aggregateAmountTv.setText("¥" + ElseUtil.reserveDate(details.getLocalSubTotalAmt()) + "元"); //总额

                    walletTv.setText("¥"+ElseUtil.reserveDate(details.getOtherDeductAmt())+"元");

                    requestDateTv.setText(details.getRequestDate());   //设定送货日期

                    // The first line item's code is kept for the tracking screen, so this needs a
                    // non-empty item list.
                    itemCode = list.get(0).getItemCode();
                    Details.SdOrderAddressBean sd = details.getSdOrderAddress(); // 地址
                    addressTv.setText(sd.getAddressName()); //设置地址
                    String outAddress; //输出地址
                    if (!sd.getAddressLine2().equals("null") && !sd.getAddressLine2().equals("")) {
                        outAddress = sd.getAddressLine1() + sd.getAddressLine2();
                        outletTv.setText(outAddress);
                    } else {
                        outAddress = sd.getAddressLine1();
                        outletTv.setText(outAddress);
                    }

                } else if (entity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(entity);
                }
            }
        });
    }

    /**
     * For parent orders the passed status is replaced by the same fixed label used for status 46,
     * while the button and pay-row settings still apply.
     */
    private void updateStatusButtons(String status, String buttonText, int buttonVisibility, int layoutVisibility) {
        statusTv.setText(status);
        submitButton.setText(buttonText);
        submitButton.setVisibility(buttonVisibility);
        payGoneLayout.setVisibility(layoutVisibility);
        if (parentOrderId == 1) {
            statusTv.setText("已拆分");
        }
    }

    /**
     * Computes remainingMillis as creation time plus a payment window minus now, then builds the
     * dialog, starts the timer and draws the first value.
     */
    private void startCountdown(String orderTS, String payMethod) {
        ElseUtil.printMsg(orderTS, "下单时间");
        long currentTime = System.currentTimeMillis();//当前时间
        Date date = new Date(currentTime);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date orderTSDate = dateFormat.parse(orderTS);
            long oneDayInMillis;
            // The first method name gets a 24-hour window; the two names on the next branch get a
            // 1-hour window.
            if (payMethod.equals("电汇")) {
                oneDayInMillis = 1000 * 60 * 60 * 24;
                // Example: created 10:00:00 with a 1-hour window and now 10:20:00 gives 3,600,000
                // − 1,200,000 = 2,400,000 ms, drawn as 00时40分00秒.
                remainingMillis = orderTSDate.getTime() + oneDayInMillis - date.getTime();
            } else if (payMethod.equals("支付宝") || payMethod.equals("微信")) {
                oneDayInMillis = 1000 * 60 * 60;
                remainingMillis = orderTSDate.getTime() + oneDayInMillis - date.getTime();
            } else {
                // Any other method name starts at zero, so the first decrement takes the value
                // negative and the next tick reaches the timeout path.
                oneDayInMillis = 0;
                remainingMillis = 0;
            }
            ElseUtil.printMsg(remainingMillis + "", "下单时间转换");
            ElseUtil.printMsg(dateFormat.format(orderTSDate.getTime() + oneDayInMillis) + "---" + oneDayInMillis, "下单时间分钟");
            // The dialog is built before the timer is scheduled because the handler shows it on
            // timeout and needs it to exist by then.
            showTimeoutDialog();
            // The first tick comes after one second, then one per second. A TimerTask can be
            // scheduled only once, and a cancelled Timer accepts no tasks, so the countdown can
            // start only once per activity.
            timer.schedule(countdownTask, 1000, 1000);
            ElseUtil.printMsg(remainingMillis + "", "下单时间转换");
            // Drawn right away so the text is not blank during the first second.
            updateCountdownText();
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新倒计时文本
     */
    private void updateCountdownText() {
        // Example: 5,025,000 ms gives 5,025,000 / 3,600,000 = 1 hour, 83 % 60 = 23 minutes and
        // 5,025 % 60 = 45 seconds, shown as 01时23分45秒.
        long hours = remainingMillis / (1000 * 60 * 60) % 24;
        long minutes = remainingMillis / (1000 * 60) % 60;
        long seconds = remainingMillis / 1000 % 60;
        payRestTv.setText(decimalFormat.format(hours) + "时" + decimalFormat.format(minutes) + "分" + decimalFormat.format(seconds) + "秒");
    }


    @Override
    protected void onDestroy() {
        // Stops further ticks from posting to the handler once the screen is gone; Timer.cancel
        // has no effect if the timeout already cancelled it.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        backImage.setOnClickListener(this);
        submitImage.setOnClickListener(this);
        informationTv.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.details2_information:
                intent = new Intent(this, OrderTrackingActivity.class);
                intent.putExtra("orderCode", orderCode);
                // itemCode is set only when the detail response arrives.
                intent.putExtra("ItemCode", itemCode);
                startActivity(intent);
                break;
            case R.id.details2_bottom_submit:
                // Only a status-30 order opens the payment screen, with its code and formatted
                // total; for any other status the button does nothing here.
                if (details.getStatus() == 30) {
                    intent = new Intent(this, JPushPaymentOrderActivity.class);
                    intent.putExtra("orderCode", details.getOrderCode());
                    intent.putExtra("price", ElseUtil.reserveDate(details.getTotalAmount()));
                    ElseUtil.printMsg(details.getOrderCode()+"----"+details.getTotalAmount(),"打印推送数据");
                    startActivity(intent);
                }
                break;
            case R.id.back_ig:
                finish();
                break;
            case R.id.submit_ig:
                ElseUtil.getTel(this);
                break;
        }
    }

    /**
     * Created only by showTimeoutDialog, so it exists only after startCountdown has run past the
     * date parse.
     */
    Dialog dialog;

    /**
     * Builds the dialog but does not show it; the handler shows it when the countdown goes
     * negative.
     */
    private void showTimeoutDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.msg_show_dialog, null);

        TextView textView = (TextView) view.findViewById(R.id.titleMsg);
        Button closeButton = (Button) view.findViewById(R.id.msg_layout_btn);
        dialog = new Dialog(context, R.style.add_dialog);
        textView.getPaint().setFakeBoldText(true);
        dialog.setTitle(null);
        // With outside touches and Back both disabled, the close button is the only way out of the
        // dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before finish so that it is not left attached to a
                // finishing activity.
                dialog.dismiss();
                finish();
            }
        });
    }

}
