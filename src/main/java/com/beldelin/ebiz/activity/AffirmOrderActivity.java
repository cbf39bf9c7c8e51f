/*
 * Drives the confirm-order screen. It reads cart rows from a local database into AffirmOrder items
 * for the list, asks the server for the delivery address and the price breakdown, then posts the
 * order and routes either to the order list or to the cashier screen. initData builds affirmOrders
 * and the parallel amounts list; loadAddress fetches the address and on success calls loadAmount,
 * which fills amountGather and the price labels. submitOrder depends on addressDefault and
 * amountGather having been set by those responses. The source field starts as "shopCart" and
 * becomes "coupon" after the first amount request, so later recalculations send that value.
 */
package com.beldelin.ebiz.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.adapter.AffirmOrderAdapter;
import com.beldelin.ebiz.entity.AddressDefut;
import com.beldelin.ebiz.entity.AffirmOrder;
import com.beldelin.ebiz.entity.Amount;
import com.beldelin.ebiz.entity.AmountGather;
import com.beldelin.ebiz.entity.EbizEntity;
import com.beldelin.ebiz.entity.Order;
import com.beldelin.ebiz.entity.PayingMethod;
import com.beldelin.ebiz.entity.Restaurant;
import com.beldelin.ebiz.popupwind.CustomerPopup;
import com.beldelin.ebiz.popupwind.RemarkPopupwind;
import com.beldelin.ebiz.util.AddressInformationSQL;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.CartSQLHelpe;
import com.beldelin.ebiz.util.CloseActivityClass;
import com.beldelin.ebiz.util.CouponSQL;
import com.beldelin.ebiz.util.DataFactory;
import com.beldelin.ebiz.util.DatabaseContext;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.PaymentMethod;
import com.beldelin.ebiz.util.StaticTextUtil;
import com.beldelin.ebiz.util.StaticVariable;
import com.beldelin.ebiz.view.MyListView;
import com.beldelin.ebiz.view.PriceGONE_LinearLayout;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 功能：   确认订单页面
 */
public class AffirmOrderActivity extends BaseActivity {

    //总金额
    @Bind(R.id.affirm_aggregateAmount)
    TextView affirmAggregateAmount;
    //优惠卷选中
    @Bind(R.id.affirm_coupon_tv)
    TextView affirmCouponTv;
    //运费
    @Bind(R.id.affirm_freight_tv)
    TextView affirmFreightTv;
    /**
     * The gather-order link, shown only when the address has a positive delivery cost and
     * StaticTextUtil.isPaymentBool is false.
     */
    @Bind(R.id.affirm_gather_order_tv)
    TextView affirmGatherOrderTv;
    /**
     * Row that opens the freight template screen.
     */
    @Bind(R.id.freight_affirm_liner)
    PriceGONE_LinearLayout freightAffirmLiner;
    /**
     * Label holding the chosen delivery service; its text is compared against
     * R.string.delivery_service and R.string.customer_call to decide shipment term and cost.
     */
    @Bind(R.id.affirm_delivery_service_tv)
    TextView affirmDeliveryServiceTv;
    /**
     * Row that opens the delivery-mode popup.
     */
    @Bind(R.id.affirm_mode_distribution)
    LinearLayout affirmModeDistribution;
    //优惠卷
    @Bind(R.id.affirm_coupon_down)
    PriceGONE_LinearLayout affirmCouponDown;
    //优惠
    @Bind(R.id.affirm_discount_tv)
    TextView affirmDiscountTv;

    /**
     * Anchor view for the remark popup.
     */
    @Bind(R.id.affirm_popup)
    LinearLayout affirmPopup;

    /**
     * Invoice checkbox; its checked state shows or hides affirmInvoiceInformation.
     */
    @Bind(R.id.affirm_invoice_tv)
    CheckBox affirmInvoiceTv;
    /**
     * Shows the title of the default invoice.
     */
    @Bind(R.id.affirm_invoice_Info)
    TextView affirmInvoiceInfo;
    /**
     * Row that opens the invoice screen; visible only while affirmInvoiceTv is checked.
     */
    @Bind(R.id.affirm_invoice_information)
    LinearLayout affirmInvoiceInformation;


    private TextView addressTv;
    private TextView addressLineTv;
    private TextView phoneTv;
    private TextView dateTv;
    private TextView evaluateMsgTv;
    private TextView bottomCountTv;
    private Button submitButton;
    private LinearLayout receivingDateLayout;
    private MyListView listView;
    /**
     * Address returned by the server in loadAddress; null until the first successful response, and
     * read by submitOrder and by the address and delivery-mode clicks.
     */
    private AddressDefut addressDefault;
    private LinearLayout addressAmendLayout;
    /**
     * Cart lines in display order (reversed from the query); also sent as the order's item list.
     */
    private List<AffirmOrder> affirmOrders;
    private Intent intent;
    private String paymentMethod = PaymentMethod.alipay.name();
    /**
     * Holds the "number" extra; after loadAddress has run it no longer has its first character,
     * and that trimmed value is what the coupon screen receives.
     */
    private String orderNumber;
    /**
     * Delivery time as yyyy-MM-dd HH:mm; submitOrder appends ":00" for the server.
     */
    private String deliveryTime;
    /**
     * Sent with each amount request: "shopCart" for the first one, then "coupon" for every later
     * one.
     */
    private String source = "shopCart";
    /**
     * Address picked up from the local change table in refreshAddress; an address id of 0 makes
     * submitOrder fall back to addressDefault.
     */
    private Restaurant restaurant;
    /**
     * Price breakdown from the last successful order/amount response; submitOrder reads its
     * amount.
     */
    private AmountGather amountGather;
    /**
     * One entry per cart line with id, quantity, unit code and unit price, sent to order/amount.
     */
    private List<Amount> amounts;
    private Amount currentAmount;
    /**
     * User code, passed by OrderPaymentListener when it opens the order list after a failed
     * payment.
     */
    String userCode;
    private List<PayingMethod> payingMethods = null; //支付方式集合
    private List<PayingMethod.TypeMethodBean> typeMethodBeans = null;//支付方式渠道集合
    @Bind(R.id.headline_text)
    TextView headlineText;
    /**
     * 数据缓存工具类
     */
    private AddressInformationSQL addressSql;//收货地址

    /**
     * The layout is set and views are bound before super.onCreate, so bound fields are already
     * filled for anything the base class does during its own onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setContentView(R.layout.activity_affirm);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        CloseActivityClass.activityList.add(this);
        // An empty Restaurant lets submitOrder read an address id before any address change has
        // been loaded.
        restaurant = new Restaurant();
        // Deletes every locally stored coupon each time the screen is created, so coupon choices
        // do not carry over from an earlier visit.
        clearCoupons();
    }

    @Override
    protected void initView() {
        submitButton = (Button) findViewById(R.id.affirm_bottom_submit);
        bottomCountTv = (TextView) findViewById(R.id.affirm_bottom_count);
        evaluateMsgTv = (TextView) findViewById(R.id.affirm_evaluate_msg);
        phoneTv = (TextView) findViewById(R.id.affirm_pho_tv);
        addressLineTv = (TextView) findViewById(R.id.affirm_outlet_tv);
        addressTv = (TextView) findViewById(R.id.affirm_addess_tv);
        listView = (MyListView) findViewById(R.id.affirm_list);
        receivingDateLayout = (LinearLayout) findViewById(R.id.affirm_receiving_date);
        addressAmendLayout = (LinearLayout) findViewById(R.id.affirm_address_amend);
        dateTv = (TextView) findViewById(R.id.affirm_date_tv);

        headlineText.setText(getString(R.string.confirm_order));


        intent = getIntent();
        orderNumber = intent.getStringExtra("number");
        // Shows the raw "number" extra with a 元 suffix until loadAmount replaces it with the
        // server's item amount.
        affirmAggregateAmount.setText(orderNumber + "元");
        affirmGatherOrderTv.setVisibility(View.GONE);
        //默认配送时间
        Calendar calendar = Calendar.getInstance();
        // Default delivery time is tomorrow at 08:00: one day is added to today's date, then hour
        // and minute are fixed. Seconds are left as they were but are dropped by the pattern.
        int daysAhead = 1;
        calendar.add(Calendar.DAY_OF_MONTH, daysAhead);
        calendar.set(Calendar.HOUR_OF_DAY, 8);//设置上午8时
        calendar.set(Calendar.MINUTE, 0);//设置上午8点00
        deliveryTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
        ElseUtil.printMsg(deliveryTime, "calendar天数");
        dateTv.setText(deliveryTime);
        userCode = ElseUtil.userCode();

    }

    @Override
    protected void initData() {
        // Hides the gather-order link when StaticTextUtil.isPaymentBool is true.
        if (StaticTextUtil.isPaymentBool()) {
            affirmGatherOrderTv.setVisibility(View.GONE);
        }


        DatabaseContext mcontext = new DatabaseContext(this);
        CartSQLHelpe cartHelp = new CartSQLHelpe(mcontext);
        // Every column is read as a string and parsed, so a null or non-numeric item_id, item_qty,
        // item_state, item_price or gross_weight throws here. An empty cursor ends the loop at
        // once and leaves an empty list.
        Cursor cursor = cartHelp.query1();
        ElseUtil.printMsg("cursor:", "" + cursor.toString());
        cursor.moveToFirst();
        affirmOrders = new LinkedList<>();
        while (!cursor.isAfterLast()) {
            AffirmOrder affirmOrder = new AffirmOrder();
            affirmOrder.setItemID(Integer.parseInt(cursor.getString(cursor.getColumnIndex("item_id"))));
            affirmOrder.setItemName(cursor.getString(cursor.getColumnIndex("item_name")));
            affirmOrder.setItemQty(Integer.parseInt(cursor.getString(cursor.getColumnIndex("item_qty"))));
            affirmOrder.setItemPrice(Double.parseDouble(cursor.getString(cursor.getColumnIndex("item_price"))));
            affirmOrder.setItemPackingSpec(cursor.getString(cursor.getColumnIndex("item_spec")));
            affirmOrder.setUmName(cursor.getString(cursor.getColumnIndex("item_umName")));
            affirmOrder.setItemUrl(cursor.getString(cursor.getColumnIndex("item_url")));
            affirmOrder.setUmCode(cursor.getString(cursor.getColumnIndex("item_umCode")));
            affirmOrder.setItemState(Integer.parseInt(cursor.getString(cursor.getColumnIndex("item_state"))));
            affirmOrder.setGrossWeight(Double.parseDouble(cursor.getString(cursor.getColumnIndex("gross_weight"))));
            affirmOrders.add(affirmOrder);
            cursor.moveToNext();
        }
        cursor.close();

        ElseUtil.printMsg(affirmOrders.toString(), "打印数据库数据");
        // Reverses the query order for display (rows A, B, C become C, B, A). The amounts list
        // built below and the submitted order use this same reversed order.
        Collections.reverse(affirmOrders);
        AffirmOrderAdapter adapter = new AffirmOrderAdapter(affirmOrders, this);
        listView.setAdapter(adapter);
        addressSql = new AddressInformationSQL(mcontext);//默认地址
        addressSql.empty();
        // Sends the first address request with id "0". Its success callback passes amounts to
        // loadAmount, so amounts must be filled by the time that response is handled.
        loadAddress("0");

        amounts = new ArrayList<>();
        // Builds the amount detail list from the reversed cart lines, copying id, quantity, unit
        // code and price.
        for (int i = 0; i < affirmOrders.size(); i++) {
            currentAmount = new Amount();
            currentAmount.setItemID(affirmOrders.get(i).getItemID());
            currentAmount.setItemQty(affirmOrders.get(i).getItemQty());
            currentAmount.setUmCode(affirmOrders.get(i).getUmCode());
            currentAmount.setUnitPrice(affirmOrders.get(i).getItemPrice());
            amounts.add(currentAmount);
        }


    }

    /**
     * 改变收货地址，数据库取出
     */
    private void refreshAddress() {
        // Each row of the address change table replaces restaurant, rewrites the address labels
        // and sends a new address request. With several rows, the last row's values remain.
        Cursor address_cursor = addressSql.queryChange();
        addressSql.queryTotal();
        ElseUtil.printMsg("cursor:", "" + address_cursor.toString());
        address_cursor.moveToFirst();
        while (!address_cursor.isAfterLast()) {

            restaurant = new Restaurant();
            restaurant.setMobile(address_cursor.getString(address_cursor.getColumnIndex("Mobile")));
            restaurant.setAddressName(address_cursor.getString(address_cursor.getColumnIndex("AddressName")));
            restaurant.setRegionName(address_cursor.getString(address_cursor.getColumnIndex("RegionName")));
            restaurant.setCityName(address_cursor.getString(address_cursor.getColumnIndex("CityName")));
            restaurant.setCountyName(address_cursor.getString(address_cursor.getColumnIndex("CountyName")));
            restaurant.setAddressID(Integer.parseInt(address_cursor.getString(address_cursor.getColumnIndex("AddressID"))));
            restaurant.setAddressName(address_cursor.getString(address_cursor.getColumnIndex("AddressName")));
            ElseUtil.printMsg("" + address_cursor.getString(address_cursor.getColumnIndex("Mobile")), "查询数据sql>>>Mobile");
            ElseUtil.printMsg("" + address_cursor.getString(address_cursor.getColumnIndex("ContactName")), "查询数据sql>>>ContactName");

            restaurant.setAddressLine2(address_cursor.getString(address_cursor.getColumnIndex("AddressLine2")));
            restaurant.setAddressLine1(address_cursor.getString(address_cursor.getColumnIndex("AddressLine1")));
            ElseUtil.printMsg(address_cursor.getString(address_cursor.getColumnIndex("Stare")), "状态");

            if (restaurant.getAddressLine2().equals("null") || restaurant.getAddressLine2().equals("")) {
                addressLineTv.setText(restaurant.getAddressLine1());
            } else {
                addressLineTv.setText(restaurant.getAddressLine1() + " " + restaurant.getAddressLine2());
            }
            // Here the label gets the region name before the mobile, whereas loadAddress puts the
            // contact name there.
            phoneTv.setText(restaurant.getRegionName() + ",  " + restaurant.getMobile());
            addressTv.setText(restaurant.getAddressName());

            // Reloads this address from the server by id. That reload also recalculates amounts
            // and may change the gather-order link.
            loadAddress("" + restaurant.getAddressID());
            address_cursor.moveToNext();
        }
        address_cursor.close();
    }


    @Override
    protected void onRestart() {
        /**
         * 更换配送地址回调处理
         */
        intent = getIntent();

        // Recalculates prices when returning from another screen, for example after picking
        // coupons. With an empty cart no request is sent and source keeps its value.
        if (!amounts.isEmpty()) {
            loadAmount(amounts, source);
            source = "coupon";
        }
        // Picks up an address chosen in ChangeAddressActivity from the local change table.
        refreshAddress();
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initListener() {
        submitButton.setOnClickListener(this);
        addressTv.setOnClickListener(this);
        addressAmendLayout.setOnClickListener(this);
        receivingDateLayout.setOnClickListener(this);
        evaluateMsgTv.setOnClickListener(this);
        affirmGatherOrderTv.setOnClickListener(this);
        freightAffirmLiner.setOnClickListener(this);
        affirmModeDistribution.setOnClickListener(this);
        affirmCouponDown.setOnClickListener(this);
        affirmInvoiceInformation.setOnClickListener(this);
        // Toggles the invoice info row with the checkbox; unchecking it from code also hides the
        // row.
        affirmInvoiceTv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    affirmInvoiceInformation.setVisibility(View.VISIBLE);
                } else {
                    affirmInvoiceInformation.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 请求地址信息
     */
    private void loadAddress(String addressId) {

        String deliveryService;
        // The delivery label is read when the request is sent, so the callback compares against
        // the service chosen at that moment.
        deliveryService = affirmDeliveryServiceTv.getText().toString().trim();


        intent = getIntent();
        orderNumber = intent.getStringExtra("number");
        // Drops the first character of the "number" extra before sending it as totalAmount; the
        // extra must be non-null and non-empty or this throws.
        orderNumber = orderNumber.substring(1);


        RequestParams requestParams = new RequestParams();
        requestParams.put("totalAmount", orderNumber);

        BaseHttpUtil.getsuccess(this, "address/" + addressId, requestParams, "请求地址信息", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String data) {

                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, data);

                if (ebizEntity.getStatus().equals("success")) {
                    addressDefault = DataFactory.getJsonEntityDate(ebizEntity.getData(), AddressDefut.class);

                    String AddressLineTv = addressDefault.getAddressLine2();
                    if (AddressLineTv.equals("null") || AddressLineTv.equals("")) {
                        addressLineTv.setText(addressDefault.getAddressLine1());
                    } else {
                        addressLineTv.setText(addressDefault.getAddressLine1() + " " + AddressLineTv);
                    }
                    phoneTv.setText(addressDefault.getContactName() + ",  " + addressDefault.getMobile());
                    addressTv.setText(addressDefault.getAddressName());

                    // Every successful address load recalculates prices and switches source to
                    // "coupon".
                    loadAmount(amounts, source);
                    source = "coupon";
                    // Only applies while the delivery service label matches
                    // R.string.delivery_service. A cost of -1 shows a toast; 0 hides the
                    // gather-order link; a positive cost such as "12.5" shows it unless
                    // isPaymentBool is true. A non-numeric cost makes Double.valueOf throw.
                    if (addressDefault.getDeliveryCostAmt() != null) {
                        if (deliveryService.equals(getString(R.string.delivery_service))) {

                            if (Double.valueOf(addressDefault.getDeliveryCostAmt()) == -1) {
                                ElseUtil.showToast(AffirmOrderActivity.this, "该地址没有设置运费模板，请联系管理员！");
                            } else if (Double.valueOf(addressDefault.getDeliveryCostAmt()) == 0) {
                                if (StaticTextUtil.isPaymentBool()) {
                                    affirmGatherOrderTv.setVisibility(View.GONE);
                                } else {

                                    affirmGatherOrderTv.setVisibility(View.GONE);

                                }
                            } else {
                                if (StaticTextUtil.isPaymentBool()) {
                                    affirmGatherOrderTv.setVisibility(View.GONE);
                                } else {
                                    affirmGatherOrderTv.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);
                }
            }
        });


    }


    /**
     * 提交订单
     */
    private void submitOrder() {

        // Stops with a toast if any of the three address labels is empty.
        if (addressTv.getText().toString().equals("") || addressLineTv.getText().toString().equals("") || phoneTv.getText().toString().equals("")) {
            ElseUtil.showToast(this, "收货地址为空");
            return;
        }
        Order order = new Order();
        String deliveryService;
        deliveryService = affirmDeliveryServiceTv.getText().toString().trim();


        // Delivery service sends shipment term 100 with the address's delivery cost; customer
        // pickup sends 200 with cost "0". Any other label sets neither.
        if (deliveryService.equals(getString(R.string.delivery_service))) {
            order.setDeliveryCostAmt(addressDefault.getDeliveryCostAmt());
            order.setShipmentTerm(100);
        } else if (deliveryService.equals(getString(R.string.customer_call))) {
            order.setShipmentTerm(200);
            order.setDeliveryCostAmt("0");
        }

        // Uses the address from the change table when its id is non-zero, otherwise the server's
        // default address.
        order.setAddressID(restaurant.getAddressID() == 0 ? addressDefault.getAddressID() : restaurant.getAddressID());

        // The bottom total comes from loadAmount as "¥" plus the formatted amount with no 元
        // suffix, so a zero total matches this text and blocks the order.
        if (bottomCountTv.getText().toString().equals("\u00a50.00")) {
            ElseUtil.showToast(this, "商品有误不能下单，请联系客服!!!");
        } else {

            // Requires amountGather from a completed amount request; it is still null if none has
            // succeeded.
            ElseUtil.printMsg("" + amountGather.getAmount(), "打印amount：");
            order.setAmount("" + amountGather.getAmount());
            order.setToTime(deliveryTime + ":00");
            order.setList(affirmOrders);
            order.setComments(evaluateMsgTv.getText().toString());
            /**
             * 提交信息
             */
            Gson gson = new Gson();

            // The whole Order, including the cart lines, goes as one JSON string in the orderjson
            // parameter.
            String json = gson.toJson(order);
            RequestParams requestParams = new RequestParams();
            requestParams.put("orderjson", json);
            ElseUtil.printMsg(requestParams.toString(), "打印json：");
            BaseHttpUtil.success(this, "order", requestParams, "确认下单", new BaseHttpUtil.OnRequestSuccesstListener() {
                @Override
                public void onRequesSuccess(String data) {
                    EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, data);
                    if (ebizEntity.getStatus().equals("success")) {
                        // On success the response data is the order code, which checkout sends on.
                        checkout("" + ebizEntity.getData());
                    } else if (ebizEntity.getStatus().equals("failed")) {
                        DataFactory.getJsonDateFailed(ebizEntity);
                    }
                }


            });

        }

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.affirm_address_amend://修改地址

                // Opens the address screen only when ElseUtil.isWifi returns true; otherwise the
                // click does nothing.
                if (ElseUtil.isWifi(this) == true) {

                    Intent intent_c = new Intent(this, ChangeAddressActivity.class);
                    // Shares the current default address id through StaticVariable for the address
                    // screen.
                    StaticVariable.setAddressid(addressDefault.getAddressID());
                    ElseUtil.printMsg(restaurant.toString(), "静态变量id");
                    startActivity(intent_c);
                }
                break;

            case R.id.affirm_mode_distribution://配送方式弹出
                // The popup receives the delivery, total and freight labels and the default
                // address's delivery cost; this needs addressDefault to be loaded.
                PopupWindow customer_popupWindow = new CustomerPopup(this, affirmDeliveryServiceTv,
                        bottomCountTv, affirmFreightTv, addressDefault.getDeliveryCostAmt());
                customer_popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.affirm_coupon_down://优惠券
                intent = new Intent(this, CouponActivity.class);
                // Passes orderNumber, which loadAddress has already stripped of its first
                // character.
                intent.putExtra("number", orderNumber);
                intent.putExtra("loadUrl", BaseHttpUtil.getWebPath() + "html/coupon.html");
                startActivity(intent);
                break;
            case R.id.affirm_invoice_information://发票信息
                intent = new Intent(this, InvoiceActivity.class);
                startActivity(intent);
                break;
            case R.id.freight_affirm_liner://运费模板
                ElseUtil.skipActivity(this, FreightTemplateActivity.class);
                break;
            case R.id.affirm_evaluate_msg://留言
                PopupWindow customer_popupwind = new RemarkPopupwind(this, evaluateMsgTv);
                customer_popupwind.showAtLocation(affirmPopup, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            // Opens MainActivity with gather set to 2.
            case R.id.affirm_gather_order_tv://凑单
                //通知切换碎片
                intent = new Intent(this, MainActivity.class);
                intent.putExtra("gather", 2);
                startActivity(intent);
                break;
            case R.id.affirm_bottom_submit://提交
                // A second tap within two seconds of an accepted one is ignored, so the order is
                // not posted twice.
                if (Utils.isFastDoubleClick()) {
                    return;
                } else {
                    submitOrder();
                    break;
                }
        }
    }

    @OnClick(R.id.back_ig)
    public void onClick() {
        finish();
    }

    /**
     * lastClickTime is static, so the two-second window is shared by every caller in the process.
     */
    public static class Utils {
        private static long lastClickTime;

        /**
         * Returns true when the previous accepted click was more than 0 and less than 2000 ms ago,
         * and only updates lastClickTime when it returns false. Example: accepted at 0 ms,
         * rejected at 1500 ms (time not updated), accepted at 2100 ms. A clock that moved
         * backwards gives timeD of 0 or less and is accepted.
         */
        public static boolean isFastDoubleClick() {
            long time = System.currentTimeMillis();
            long timeD = time - lastClickTime;
            if (0 < timeD && timeD < 2000) {
                return true;
            }
            lastClickTime = time;
            return false;
        }
    }


    /**
     * 清除优惠卷
     */
    private void clearCoupons() {
        CouponSQL couponSQL;
        couponSQL = CouponSQL.getHelper(new DatabaseContext(this));
        try {
            // Deletes all rows of the coupons table through the DAO's raw query; an SQLException
            // is printed and otherwise ignored.
            couponSQL.getUserDao().queryRaw("delete from coupons");
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 计算金额
     */
    private void loadAmount(List<Amount> amounts, String source) {
        RequestParams requestParams = new RequestParams();
        Gson gson = new Gson();
        // Sends the per-line details as a JSON array under detailList together with the current
        // source value.
        requestParams.put("detailList", gson.toJson(amounts));
        requestParams.put("source", source);
        ElseUtil.printMsg(requestParams.toString(), "金额");
        BaseHttpUtil.success(this, "order/amount", requestParams, "金额", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String data) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, data);
                if (ebizEntity.getStatus().equals("success")) {
                    amountGather = DataFactory.getJsonEntityDate(ebizEntity.getData(), AmountGather.class);
                    // Discount, freight and item amount labels get "¥" and "元"; the bottom total
                    // gets only "¥", which is the form submitOrder checks against "¥0.00".
                    affirmDiscountTv.setText("\u00a5" + ElseUtil.reserveDate(amountGather.getDiscountAmount()) + "元");
                    affirmCouponTv.setText("已选" + amountGather.getCouponNum() + "张");
                    bottomCountTv.setText("\u00a5" + ElseUtil.reserveDate(amountGather.getAmount()));
                    affirmFreightTv.setText("\u00a5" + ElseUtil.reserveDate(amountGather.getDeliveryCostAmt()) + "元");
                    affirmAggregateAmount.setText("\u00a5" + ElseUtil.reserveDate(amountGather.getItemAmount()) + "元");
                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);
                }
            }
        });
    }

    /**
     * 下单接口
     *
     * @param orderCode
     */
    private void checkout(final String orderCode) {
        // The progress dialog is turned off before the request and turned back on as soon as
        // getsuccess returns, not when the response arrives.
        BaseHttpUtil.setProgressDialogSwitch(false);
        RequestParams params = new RequestParams();
        params.put("orderCode", orderCode);
        BaseHttpUtil.getsuccess(this, "checkout/skip", params, "点击下单访问接口", new BaseHttpUtil.OnRequestSuccesstListener() {
            @Override
            public void onRequesSuccess(String data) {
                EbizEntity ebizEntity = DataFactory.getInstanceByJson(EbizEntity.class, data);
                if (ebizEntity.getStatus().equals("success")) {

                    // The response data is read as a Boolean. True means the order needs no
                    // payment step, so the order list opens. False opens the cashier screen with
                    // the order code and show set to 0. Both close this screen.
                    if ((Boolean) ebizEntity.getData()) {
                        ElseUtil.skipActivity(AffirmOrderActivity.this, TotalOrderActivity.class);
                        ElseUtil.showToast(AffirmOrderActivity.this, "下单成功");
                        finish();
                    } else {
                        Intent intent = new Intent(AffirmOrderActivity.this, CashierDeskActivity.class);//收银台
                        intent.putExtra("orderCode", orderCode);
                        intent.putExtra("show", 0);
                        startActivity(intent);
                        finish();//移除
                    }


                } else if (ebizEntity.getStatus().equals("failed")) {
                    DataFactory.getJsonDateFailed(ebizEntity);
                }
            }
        });
        BaseHttpUtil.setProgressDialogSwitch(true);
    }
}
