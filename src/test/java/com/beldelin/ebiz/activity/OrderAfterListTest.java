/*
 * Drives the "my orders" screen against the test server's four seed orders, and checks which order
 * codes the list shows after each tab, month filter, pull and row action. Most tests start from
 * openMyOrders, change the list with a tap, and then wait until the activity has bound a different
 * adapter. codes and row read the list only through that adapter. Row buttons share ids across
 * statuses, so one id can open the cashier or the evaluation screen, or ask to cancel or confirm
 * receipt, depending on the row's order. After each action that changes an order, the server's
 * status codes and events are checked.
 */
package com.beldelin.ebiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListAdapter;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.beldelin.ebiz.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/** D4 my orders (tabs, month filter, one status), D5 acting on a row, and the list rules they rest on. */
public class OrderAfterListTest extends OrderAfterSupport {

    /** Clicks a tab or OK and waits for the reload. */
    private static void reload(TotalOrderActivity orders, View button) {
        // The adapter is captured before the tap because the wait below ends only when the list
        // holds a different adapter instance. A load that kept the same adapter would never
        // satisfy it.
        ListAdapter before = adapter(orders);
        button.performClick();
        waitUntil(() -> adapter(orders) != before);
    }

    /**
     * Taps a tab and asserts the whole list in order. With no codes given it asserts that the tab
     * shows an empty list, as the cancel test does.
     */
    private static void tab(TotalOrderActivity orders, int tab, String... shown) {
        reload(orders, orders.findViewById(tab));
        assertEquals(Arrays.asList(shown), codes(orders));
    }

    @Test
    public void myOrdersByStatusTab() {
        TotalOrderActivity orders = openMyOrders();
        // The first unfiltered load shows all four seed orders, newest first. Each status tab
        // below narrows the list to the one order of that status, and the total tab restores all
        // four.
        assertEquals(Arrays.asList(O30, O40, O70, O80), codes(orders));
        // A received order is not a main order: it offers no 主订单 button.
        assertEquals(View.GONE, row(orders, O80).findViewById(R.id.order_total_btn_cf).getVisibility());
        tab(orders, R.id.order_payment_btn, O30);
        tab(orders, R.id.order_toSend_btn, O40);
        tab(orders, R.id.order_forGoods_btn, O70);
        tab(orders, R.id.order_total_btn, O30, O40, O70, O80);
    }

    @Test
    public void personalCentreOpensTheOrdersOfOneStatus() {
        // The same status filter reached from the personal centre: its for-goods row opens a
        // separate OrderActivity whose headline and list hold only the shipped order O70.
        logIn();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.my_order_for_goods);
        OrderActivity shipped = start(OrderActivity.class, waitForStarted(main));
        waitUntil(() -> adapter(shipped) != null);
        assertEquals("待收货", text(shipped, R.id.headline_text));
        assertEquals(Collections.singletonList(O70), codes(shipped));
    }

    /** Picks the months in the filter popup and presses OK. */
    private static PopupWindow filter(TotalOrderActivity orders, Calendar from, Calendar to) {
        // Tapping the headline opens the filter popup, which is then taken as Robolectric's latest
        // popup window.
        click(orders, R.id.headline_text);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View view = popup.getContentView();
        ((DatePicker) view.findViewById(R.id.order_filtrate_start)).updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), 1);
        ((DatePicker) view.findViewById(R.id.order_filtrate_end)).updateDate(to.get(Calendar.YEAR), to.get(Calendar.MONTH), 1);
        // The popup is returned without being confirmed, so the caller chooses between its OK and
        // exit buttons. Only the year and month of each Calendar are used, and the day is set to
        // 1.
        return popup;
    }

    private static Calendar hoursAgo(double hours) {
        Calendar c = Calendar.getInstance();
        // Hours are turned into milliseconds before subtracting. For example, 0.2 h is 720,000 ms
        // and 120 h is 432,000,000 ms, which is five days.
        c.setTimeInMillis(System.currentTimeMillis() - (long) (hours * 3600_000));
        return c;
    }

    @Test
    public void monthFilterShowsTheOrdersOfAtMostThreeMonths() {
        TotalOrderActivity orders = openMyOrders();
        // The seed orders are 0.2 h, 20 h, 48 h and 5 days old: those of the oldest one's month.
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
        // Which seed orders fall into the oldest order's month depends on today's date, so the
        // expected list is computed here rather than fixed. In the first days of a month, the 120
        // h order can sit alone in the previous month.
        Calendar oldest = hoursAgo(120);
        List<String> inMonth = new ArrayList<>();
        double[] ages = {0.2, 20, 48, 120};
        String[] all = {O30, O40, O70, O80};
        for (int i = 0; i < 4; i++) {
            // Compares "yyyy-MM" strings, so an order counts only when both its year and month
            // match the oldest one's.
            if (month.format(hoursAgo(ages[i]).getTime()).equals(month.format(oldest.getTime()))) inMonth.add(all[i]);
        }
        // Filtering from that month to the same month must show exactly those orders.
        reload(orders, filter(orders, oldest, oldest).getContentView().findViewById(R.id.order_filtrate_ok));
        assertEquals(inMonth, codes(orders));

        // This range starts three months before the oldest order's month and ends one month before
        // it; an oldest order in May gives February to April. Every seed order is newer, so the
        // list is empty while total_ll stays visible.
        Calendar before = hoursAgo(120);
        before.add(Calendar.MONTH, -3);
        Calendar monthBefore = hoursAgo(120);
        monthBefore.add(Calendar.MONTH, -1);
        reload(orders, filter(orders, before, monthBefore).getContentView().findViewById(R.id.order_filtrate_ok));
        assertEquals(Collections.emptyList(), codes(orders));
        assertEquals(View.VISIBLE, orders.findViewById(R.id.total_ll).getVisibility());

        // Moving the start one more month back gives a four-month span, January to May in the same
        // example. That span is rejected with the toast instead of a reload, which is why this OK
        // tap is not wrapped in reload.
        before.add(Calendar.MONTH, -1);
        filter(orders, before, oldest).getContentView().findViewById(R.id.order_filtrate_ok).performClick();
        assertTrue(ShadowToast.showedCustomToast("筛选中的最小日期和最大日期间隔不能大于3个月", R.id.msg_layout_msg));
    }

    @Test
    public void pullUpPagesTheShownListAndPullDownDoesNotStick() {
        // With a page size of 1, each load returns one order, so each pull-up should add exactly
        // one row.
        server.setPageSize(1);
        TotalOrderActivity orders = openMyOrders();
        assertEquals(Collections.singletonList(O30), codes(orders));
        // Opening and leaving the filter leaves the list unfiltered, and so are its next pages.
        filter(orders, hoursAgo(24 * 200), hoursAgo(24 * 200)).getContentView().findViewById(R.id.order_filtrate_exit).performClick();
        // A pull down refreshes first. The two pull-ups after it must still load pages 2 and 3,
        // which shows the refresh left the layout usable.
        pull(orders, true);
        pull(orders, false);
        waitUntil(() -> codes(orders).size() == 2);
        pull(orders, false);
        waitUntil(() -> codes(orders).size() == 3);
        assertEquals(Arrays.asList(O30, O40, O70), codes(orders));

        // On the shipped tab the one order is the only page, so pulling up finds nothing more: the
        // noData toast shows and the list keeps O70.
        reload(orders, orders.findViewById(R.id.order_forGoods_btn));
        pull(orders, false);
        waitUntil(() -> ShadowToast.showedToast(orders.getString(R.string.noData)));
        assertEquals(Collections.singletonList(O70), codes(orders));
    }

    @Test
    public void rowButtonsOpenPaymentDetailsTrackingAndEvaluation() {
        TotalOrderActivity orders = openMyOrders();
        // The unpaid row's return button opens the cashier with show set to 1, whereas placing a
        // new order opens it with show set to 0.
        row(orders, O30).findViewById(R.id.order_total_btn_return).performClick();
        assertEquals(1, assertOpened(orders, CashierDeskActivity.class, "orderCode", O30).getIntExtra("show", 0));

        // The extra names differ by screen: details read the code from "order_code", while
        // tracking and evaluation read it from "orderCode".
        row(orders, O40).findViewById(R.id.order_total_btn_msg).performClick();
        assertOpened(orders, OrderDetailsActivity.class, "order_code", O40);
        row(orders, O70).findViewById(R.id.order_total_btn_logistics).performClick();
        assertOpened(orders, OrderTrackingActivity.class, "orderCode", O70);
        row(orders, O80).findViewById(R.id.order_total_btn_logistics).performClick();
        assertOpened(orders, OrderTrackingActivity.class, "orderCode", O80);
        row(orders, O80).findViewById(R.id.order_total_btn_return).performClick();
        assertOpened(orders, OrderEvaluationActivity.class, "orderCode", O80);
    }

    /**
     * Takes the next intent the list started and checks both its target class and the code under
     * the given extra name. The intent is returned so a caller can check further extras.
     */
    private static Intent assertOpened(TotalOrderActivity orders, Class<?> screen, String extra, String code) {
        Intent next = waitForStarted(orders);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertEquals(code, next.getStringExtra(extra));
        return next;
    }

    @Test
    public void cancelAndConfirmReceiptChangeWhatTheListsShow() {
        TotalOrderActivity orders = openMyOrders();
        // On the unpaid row this button cancels once the dialog is confirmed: the shown list drops
        // O30 and the server sets its status to 0.
        pressAndConfirm(orders, O30, R.id.order_total_btn_logistics);
        waitUntil(() -> !codes(orders).contains(O30));
        assertEquals(Integer.valueOf(0), server.orderStatus(O30));

        // On the shipped row the return button confirms receipt, which moves O70 to status 80.
        pressAndConfirm(orders, O70, R.id.order_total_btn_return);
        waitUntil(() -> !codes(orders).contains(O70));
        assertEquals(Integer.valueOf(80), server.orderStatus(O70));

        // With O30 cancelled and O70 received, the unpaid and shipped tabs are empty. The total
        // tab still lists all four orders, showing their new status texts.
        tab(orders, R.id.order_payment_btn);
        tab(orders, R.id.order_forGoods_btn);
        tab(orders, R.id.order_total_btn, O30, O40, O70, O80);
        assertEquals("已取消", text(row(orders, O30), R.id.total_group_pay));
        assertEquals("待评价", text(row(orders, O70), R.id.total_group_pay));
    }

    @Test
    public void cancelAPaidOrderWithThePickedReason() {
        TotalOrderActivity orders = openMyOrders();
        // For a paid order the same button opens the reason screen instead of a confirm dialog.
        row(orders, O40).findViewById(R.id.order_total_btn_return).performClick();
        CancelActicity cancel = start(CancelActicity.class, waitForStarted(orders));
        RecyclerView reasons = cancel.findViewById(R.id.cancel_list);
        // getChildCount counts laid-out rows, so the wait also covers the layout of all four
        // reasons; childAt then indexes them from the top.
        waitUntil(() -> reasons.getChildCount() == 4);
        reasons.getChildAt(0).findViewById(R.id.cancel_radio_btn).performClick();
        reasons.getChildAt(1).findViewById(R.id.cancel_radio_btn).performClick();
        // The main looper runs so that the second tap's effect on the first row's button is
        // applied before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the reason picked last stays checked.
        assertFalse(((RadioButton) reasons.getChildAt(0).findViewById(R.id.cancel_radio_btn)).isChecked());
        assertTrue(((RadioButton) reasons.getChildAt(1).findViewById(R.id.cancel_radio_btn)).isChecked());
        // Submitting cancels the order with the second reason. The server records that reason in
        // O40's events and sets its status to 0.
        click(cancel, R.id.cancel_button);
        waitUntil(cancel::isFinishing);
        assertEquals(Integer.valueOf(0), server.orderStatus(O40));
        assertTrue(server.orderEvents(O40).contains("订单已取消：信息填写错误"));
    }
}
