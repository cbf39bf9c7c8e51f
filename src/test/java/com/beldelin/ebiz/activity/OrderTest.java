/*
 * Walks a logged-in buyer from a two-item cart through the order confirmation screen to the
 * cashier and the payment result, checking the totals shown and the server's order state.
 * confirmOrder builds the confirmation screen through an ActivityController kept in fields. After
 * a child screen closes, backToOrder can then pause, stop, restart and resume it. Each child
 * screen is started from the intent the previous screen launched, read through Robolectric's
 * shadows, and pay feeds the payment library activity's result back into the cashier. The @Before
 * and @After steps reset static state that would otherwise carry over from one test to the next.
 */
package com.beldelin.ebiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.ShopTestSupport;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.auth.EncryptUtil;
import com.pingplusplus.android.PaymentActivity;
import com.pingplusplus.android.Pingpp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * From the cart to a paid order: D1 confirm and place (with D9 coupons, D10 addresses, D11
 * invoice titles, D12 freight rules), D2 the cashier and the billing stand-in, D3 pay-for-me.
 */
public class OrderTest extends ShopTestSupport {
    /**
     * Kept as a controller, not just the activity, so backToOrder can drive its lifecycle.
     */
    private ActivityController<AffirmOrderActivity> order;
    private AffirmOrderActivity affirm;

    @Before
    public void freshDoubleTapGuard() {
        // The order screen's double-tap guard is a static that would outlive the last test.
        ReflectionHelpers.setStaticField(AffirmOrderActivity.Utils.class, "lastClickTime", 0L);
    }

    @After
    public void billingAnswersUnpaidAgain() {
        // The paid answer is set through a static call, so it is cleared after each test. This
        // keeps the tests that expect an unpaid result independent of run order.
        Pingpp.setAnswerPaid(false);
    }

    /** Logs in with 10 × 大白菜 (65.00) and 5 × 西红柿 (24.00) in the cart, ticks all and submits. */
    private void confirmOrder() {
        logIn();
        // Products 101 and 102 are put into the cart on the server before the main screen opens,
        // so the cart loads them as its two rows.
        server.addToCart(USER, 101, 10);
        server.addToCart(USER, 102, 5);
        MainActivity main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("intentCart", 3));
        ListView cart = main.findViewById(R.id.fragmentcat_lisview);
        waitUntil(() -> cart.getAdapter() != null && cart.getAdapter().getCount() == 2);
        // Ticking all rows makes the submit take both items: 65.00 + 24.00 gives the ¥89.00 passed
        // on as "number".
        main.findViewById(R.id.order_cat_check).performClick();
        // Starts recorded so far are cleared, so the next started intent is the one the submit
        // makes.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.order_bottom_submit).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("¥89.00", next.getStringExtra("number"));
        // setup() takes the screen through creation to resumed and visible. The controller is kept
        // so the lifecycle can be driven later.
        order = Robolectric.buildActivity(AffirmOrderActivity.class, next).setup();
        affirm = order.get();
        // The confirmation total adds the default address's freight: 89.00 + 10.00 = 99.00.
        waitUntil(() -> text(affirm, R.id.affirm_bottom_count).equals("¥99.00"));
        shadowOf(affirm).clearNextStartedActivities();
    }

    /** Taps the view and returns the screen it opens. */
    private static Intent open(Activity from, int id) {
        from.findViewById(id).performClick();
        return waitForStarted(from);
    }

    /** Back on the order screen from one it opened. */
    private void backToOrder(Activity from) {
        // Finishing the child does not by itself bring the order screen back under Robolectric.
        // Its lifecycle is therefore driven by hand, as on a real return.
        from.finish();
        order.pause().stop().restart().resume();
    }

    /** Submits the order and returns the cashier it opens. */
    private Intent submit() {
        Intent cashier = open(affirm, R.id.affirm_bottom_submit);
        assertEquals(CashierDeskActivity.class.getName(), cashier.getComponent().getClassName());
        // The cashier must carry the code of the order the server has just created.
        assertEquals(server.lastOrderCode(), cashier.getStringExtra("orderCode"));
        return cashier;
    }

    private static CashierDeskActivity cashier(Intent intent, String due) {
        CashierDeskActivity cashier = start(CashierDeskActivity.class, intent);
        // The cashier shows its amount without a currency sign, unlike the order screen's
        // "¥99.00", so callers pass values such as "99.00".
        waitUntil(() -> text(cashier, R.id.cashier_desk_pay).equals(due));
        shadowOf(cashier).clearNextStartedActivities();
        return cashier;
    }

    /** Pays at the cashier; the billing stand-in answers as set. Returns the order list it opens. */
    private static String pay(CashierDeskActivity cashier) {
        cashier.findViewById(R.id.cashier_desk_btn).performClick();
        // A one-element array lets the lambda keep the intent it found, since a lambda cannot
        // assign a local variable.
        ShadowActivity.IntentForResult[] billing = new ShadowActivity.IntentForResult[1];
        waitUntil(() -> (billing[0] = shadowOf(cashier).getNextStartedActivityForResult()) != null);
        // The payment library's activity is created from the intent the cashier sent. Its result
        // code and intent, decided by Pingpp.setAnswerPaid, are then delivered back to the cashier
        // as a returned result.
        PaymentActivity answer = Robolectric.buildActivity(PaymentActivity.class, billing[0].intent).setup().get();
        shadowOf(cashier).receiveResult(billing[0].intent, shadowOf(answer).getResultCode(), shadowOf(answer).getResultIntent());
        // The tests expect the "order" extra to be "40" after a paid answer and "30" after an
        // unpaid one.
        return waitForStarted(cashier).getStringExtra("order");
    }

    @Test
    public void confirmAndPlaceTheOrder() {
        confirmOrder();
        assertEquals("味道餐厅总店", text(affirm, R.id.affirm_addess_tv));
        assertEquals("¥10.00元", text(affirm, R.id.affirm_freight_tv));
        Intent cashier = submit();
        // A freshly placed order opens the cashier with show set to 0. The server holds the order
        // at status 30 and the cart is emptied.
        assertEquals(0, cashier.getIntExtra("show", -1));
        assertEquals(30, (int) server.orderStatus(server.lastOrderCode()));
        assertTrue(server.cart(USER).isEmpty());
        cashier(cashier, "99.00");
    }

    @Test
    public void deliveryChargesTheAddressFreightAndSelfPickupNone() {
        confirmOrder();
        // The delivery-mode popup offers customer pickup. Picking it removes the 10.00 freight, so
        // both the total and the cashier's amount fall to the cart's 89.00.
        affirm.findViewById(R.id.affirm_mode_distribution).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.customer_pickup).performClick();
        assertEquals("¥0.00元", text(affirm, R.id.affirm_freight_tv));
        assertEquals("¥89.00", text(affirm, R.id.affirm_bottom_count));
        cashier(submit(), "89.00");
    }

    @Test
    public void paidWithTheWalletAndTheChargeTheProviderConfirms() {
        confirmOrder();
        CashierDeskActivity cashier = cashier(submit(), "99.00");
        // The wallet balance is 50.00. Ticking it leaves 99.00 − 50.00 = 49.00 for the button's
        // charge.
        assertEquals("50.00", text(cashier, R.id.cashier_desk_text_pay));
        cashier.findViewById(R.id.cashier_desk_check).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes no second tap before the looper runs
        assertEquals("支付宝支付49.00", text(cashier, R.id.cashier_desk_btn));
        // With a paid answer, the order moves from status 30 to 40.
        Pingpp.setAnswerPaid(true);
        assertEquals("40", pay(cashier));
        assertEquals(40, (int) server.orderStatus(server.lastOrderCode()));
    }

    @Test
    public void theUnpaidAnswerLeavesTheOrderUnpaid() {
        confirmOrder();
        // Without setAnswerPaid the answer is unpaid, so the list opens with "30" and the order
        // stays at status 30.
        assertEquals("30", pay(cashier(submit(), "99.00")));
        assertEquals(30, (int) server.orderStatus(server.lastOrderCode()));
    }

    /** Confirms the order and opens its address list, with the store's two addresses shown. */
    private ActivityController<ChangeAddressActivity> openAddressList() {
        confirmOrder();
        // The address list is built with a controller so the tests can pause and resume it to make
        // it reload.
        ActivityController<ChangeAddressActivity> change = Robolectric.buildActivity(ChangeAddressActivity.class, open(affirm, R.id.affirm_address_amend)).setup();
        ListView list = change.get().findViewById(R.id.delivery_listview);
        // getChildCount counts laid-out rows, so the wait also needs both store addresses laid
        // out.
        waitUntil(() -> list.getChildCount() == 2);
        return change;
    }

    @Test
    public void chooseAndEditTheDeliveryAddress() {
        ActivityController<ChangeAddressActivity> change = openAddressList();
        ListView list = change.get().findViewById(R.id.delivery_listview);

        // Tapping row 0's body opens the edit form, prefilled with that row's recipient.
        list.getChildAt(0).findViewById(R.id.change_lect_liner).performClick();
        RestaurantInformationActivity form = start(RestaurantInformationActivity.class, waitForStarted(change.get()));
        assertEquals("张三", text(form, R.id.resta_person_edt));
        type(form, R.id.resta_addess_edt, "朝阳路101号");
        submitWithNewRecipientAndRegion(form);
        // Pausing and resuming the list makes it reload. The shown address then joins province,
        // city and street, without the district picked in the form.
        change.pause().resume();
        waitUntil(() -> text(list.getChildAt(0), R.id.change_phone_tv).equals("王五 13900000009")
                && text(list.getChildAt(0), R.id.change_addess_tv).equals("江苏省南京市朝阳路101号"));

        // Ticking row 1 must untick row 0, since only one address stays chosen.
        list.getChildAt(1).findViewById(R.id.chenge_radio).performClick();
        waitUntil(() -> !((CheckBox) list.getChildAt(0).findViewById(R.id.chenge_radio)).isChecked());
        // The pick outlives the reload the screen makes when it comes back: only that row is ticked.
        ListAdapter beforeReload = list.getAdapter();
        change.pause().resume();
        // The wait needs a new adapter, two rows and a finished layout, so the checks read rows
        // bound from the reloaded data.
        waitUntil(() -> list.getAdapter() != beforeReload && list.getChildCount() == 2 && !list.isLayoutRequested());
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.chenge_radio)).isChecked());
        assertTrue(((CheckBox) list.getChildAt(1).findViewById(R.id.chenge_radio)).isChecked());
        backToOrder(change.get());
        // After choosing the second address the total drops from ¥99.00 to ¥89.00, which means
        // that address adds no freight.
        waitUntil(() -> text(affirm, R.id.affirm_addess_tv).equals("味道餐厅郊区店") && text(affirm, R.id.affirm_bottom_count).equals("¥89.00"));
        assertEquals("郊外路8号", text(affirm, R.id.affirm_outlet_tv));
    }

    /** Types 王五 and 13900000009, picks 江苏省 南京市 玄武区 and submits the address form. */
    private static void submitWithNewRecipientAndRegion(Activity form) {
        type(form, R.id.resta_person_edt, "王五");
        type(form, R.id.resta_phone_edt, "13900000009");
        // pickFirstRegion takes the first entry at each level, and the form shows the three levels
        // joined.
        pickFirstRegion(form, R.id.resta_region_tv);
        assertEquals("江苏省南京市玄武区", text(form, R.id.resta_region_tv));
        form.findViewById(R.id.resta_information_btn).performClick();
        // The form closes only after a successful save, so waiting for it to finish also waits for
        // the save.
        waitUntil(form::isFinishing);
    }

    @Test
    public void addADeliveryAddressWithItsRecipient() {
        ActivityController<ChangeAddressActivity> change = openAddressList();
        ListView list = change.get().findViewById(R.id.delivery_listview);
        RestaurantAddActivity form = start(RestaurantAddActivity.class, open(change.get(), R.id.submit_tv));
        type(form, R.id.resta_addess_edt, "中山路1号");
        type(form, R.id.resta_date_edt, "味道餐厅南京店");
        submitWithNewRecipientAndRegion(form);
        change.pause().resume();
        // The new address appears as the third row, with the new recipient.
        waitUntil(() -> list.getChildCount() == 3 && text(list.getChildAt(2), R.id.change_phone_tv).equals("王五 13900000009"));
        assertEquals("江苏省南京市中山路1号", text(list.getChildAt(2), R.id.change_addess_tv));
    }

    @Test
    public void theBuyersMessageIsKeptAsTyped() {
        confirmOrder();
        affirm.findViewById(R.id.affirm_evaluate_msg).performClick();
        View remark = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) remark.findViewById(R.id.remark_edt)).setText("1+1箱，满100%");
        remark.findViewById(R.id.remark_ok).performClick();
        submit();
        // Details are opened directly for the newly placed order. Waiting for its number to show
        // ensures the data has loaded before the message is read.
        OrderDetailsActivity details = start(OrderDetailsActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OrderDetailsActivity.class).putExtra("order_code", server.lastOrderCode()));
        waitUntil(() -> text(details, R.id.details2_order_number).equals(server.lastOrderCode()));
        assertEquals("1+1箱，满100%", text(details, R.id.order2_evaluate_msg));
    }

    @Test
    public void addAnInvoiceTitle() {
        confirmOrder();
        // The invoice row is tapped first, and then its information link opens the list of titles.
        affirm.findViewById(R.id.affirm_invoice_tv).performClick();
        ActivityController<InvoiceActivity> titles = Robolectric.buildActivity(InvoiceActivity.class, open(affirm, R.id.affirm_invoice_information)).setup();
        RecyclerView list = titles.get().findViewById(R.id.invoiceRecycler);
        // The store starts with one invoice title.
        waitUntil(() -> list.getChildCount() == 1);
        assertEquals("张三 13800000001", text(list.getChildAt(0), R.id.invoiceLinkman));

        InVoiceMsgActivity form = start(InVoiceMsgActivity.class, open(titles.get(), R.id.submit_tv));
        // The new-title form is prefilled with the taker's name. Waiting for it ensures that load
        // has finished before typing overwrites fields.
        waitUntil(() -> text(form, R.id.checkTakerEdt).equals("张三"));
        type(form, R.id.invoiceHeaderIpt, "分店发票");
        type(form, R.id.invoiceAliasIpt, "北京味道餐饮分店");
        form.findViewById(R.id.invoiceSubmit).performClick();
        waitUntil(form::isFinishing);
        // Pausing and resuming reloads the title list, which then holds the new title as its
        // second row.
        titles.pause().resume();
        waitUntil(() -> list.getChildCount() == 2);
        assertEquals("北京味道餐饮分店", text(list.getChildAt(1), R.id.invoiceCompany));
    }

    @Test
    public void chooseACouponOnItsPageThenPickUp() throws Exception {
        confirmOrder();
        Intent page = open(affirm, R.id.affirm_coupon_down);
        CouponActivity coupons = start(CouponActivity.class, page);
        WebView web = coupons.findViewById(R.id.coupon_web);
        assertEquals(BaseHttpUtil.getWebPath() + "html/coupon.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getLastAdditionalHttpHeaders().containsKey("Ebiz-Access-Token"));
        // Selects coupon 42 on the server as the page would, and the order screen picks it up on
        // return.
        chooseAsThePageDoes("coupon/select", "couponIDs=42");
        backToOrder(coupons);
        // The coupon takes 5.00 off: 99.00 becomes 94.00. With pickup, 89.00 becomes 84.00.
        waitUntil(() -> text(affirm, R.id.affirm_bottom_count).equals("¥94.00"));
        assertEquals("已选1张", text(affirm, R.id.affirm_coupon_tv));
        // Self-pickup drops the freight and keeps the coupon: the total shown is what the order costs.
        affirm.findViewById(R.id.affirm_mode_distribution).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.customer_pickup).performClick();
        assertEquals("¥84.00", text(affirm, R.id.affirm_bottom_count));
        cashier(submit(), "84.00");
    }

    @Test
    public void readTheFreightRules() {
        confirmOrder();
        FreightTemplateActivity rules = start(FreightTemplateActivity.class, open(affirm, R.id.freight_affirm_liner));
        WebView web = rules.findViewById(R.id.freight_template_web);
        assertEquals(BaseHttpUtil.getWebPath() + "html/freightpage.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void askSomeoneElseToPay() {
        // As the details of an unpaid order open it (OrderAfterDetailsTest follows that tap).
        JPushPaymentOrderActivity ask = start(JPushPaymentOrderActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                JPushPaymentOrderActivity.class).putExtra("orderCode", "SO2400000000030").putExtra("price", "34.00"));
        // The order code and amount arrive as extras. Typing the buyer's own account sends the
        // request into USER's messages, where the server check finds it.
        type(ask, R.id.jpush_payment_account_edt, USER);
        ask.findViewById(R.id.jpush_payment_affirm_btn).performClick();
        waitUntil(ask::isFinishing);
        assertTrue(server.messagesTo(USER).contains("他人付款：您收到一条他人付款消息，需要您付款，订单为：SO2400000000030"));
    }

    /** coupon.html's script can't run here: sends its call as it does, with the user's tokens and signature. */
    private static void chooseAsThePageDoes(String path, String form) throws Exception {
        // Tokens are read from the preferences filled at log-in. A missing entry gives an empty
        // string.
        SharedPreferences auth = RuntimeEnvironment.getApplication().getSharedPreferences("_ebiz_auth", 0);
        String url = BaseHttpUtil.getPath() + path;
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Ebiz-Access-Token", auth.getString("Ebiz-Access-Token", ""));
        // The signature is the request URL and the current time in milliseconds as JSON,
        // AES-encrypted with the stored secret, so each call's signature differs.
        c.setRequestProperty("Ebiz-Sign", EncryptUtil.aesEncrypt("{\"url\":\"" + url + "\",\"timestamp\":"
                + System.currentTimeMillis() + "}", auth.getString("Ebiz-Secret", "")));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Only a 200 answer counts; any other status fails the test before the order screen is
        // checked.
        assertEquals(200, c.getResponseCode());
    }
}
