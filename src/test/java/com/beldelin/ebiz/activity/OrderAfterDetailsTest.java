/*
 * Tests for an order after it is placed: its details, its tracking steps and waybill page, and the
 * delivery vehicle on the map. The support class opens "my orders" and finds each test order's row
 * by code; each check then starts the next screen from the intent the previous one fired. The
 * waybill page's callback link is fed back as a view intent to show it reopens tracking for the
 * same order.
 */
package com.beldelin.ebiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.RequestPath;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** D6 order details, D7 tracking with the waybill page and its link back, D7b the vehicle on the map. */
public class OrderAfterDetailsTest extends OrderAfterSupport {

    @Test
    public void detailsOfAnUnpaidAndAShippedOrder() {
        TotalOrderActivity orders = openMyOrders();
        row(orders, O30).findViewById(R.id.order_total_btn_msg).performClick();
        // Built through a controller so this screen can be destroyed before the second order's
        // details are opened.
        ActivityController<OrderDetailsActivity> unpaid = Robolectric.buildActivity(OrderDetailsActivity.class, waitForStarted(orders)).setup();
        OrderDetailsActivity details = unpaid.get();
        waitUntil(() -> text(details, R.id.details2_order_number).equals(O30));
        assertEquals("待付款", text(details, R.id.details2_start));
        assertEquals("支付宝", text(details, R.id.details2__paymethod));
        assertEquals("34.00", text(details, R.id.details2_bottom_count)); // 5 × 4.80 + 10.00 freight
        // Placed 12 minutes ago, paid by Alipay: 48 minutes are left, counting down by the second.
        String left = text(details, R.id.details2_PayTheRest_tv);
        // 48 minutes are left at placing time; the pattern also takes 47 in case a second has
        // passed.
        assertTrue(left, left.matches("00时4[78]分\\d\\d秒"));
        // The text must change while the test waits, proving the countdown is running.
        waitUntil(() -> !text(details, R.id.details2_PayTheRest_tv).equals(left));
        click(details, R.id.details2_bottom_submit);
        Intent other = waitForStarted(details);
        assertEquals(JPushPaymentOrderActivity.class.getName(), other.getComponent().getClassName());
        assertEquals(O30, other.getStringExtra("orderCode"));
        // This button asks for confirmation and then dials the service number.
        click(details, R.id.submit_ig);
        ShadowDialog.getLatestDialog().findViewById(R.id.msg_tv_confirm).performClick();
        assertEquals(Uri.parse("tel:4000000000"), waitForStarted(details).getData());
        unpaid.destroy();

        row(orders, O70).findViewById(R.id.order_total_btn_msg).performClick();
        OrderDetailsActivity shipped = start(OrderDetailsActivity.class, waitForStarted(orders));
        waitUntil(() -> text(shipped, R.id.details2_order_number).equals(O70));
        assertEquals("待收货", text(shipped, R.id.details2_start));
        // A shipped order hides the payment section.
        assertEquals(View.GONE, shipped.findViewById(R.id.details2_pay_gone_liner).getVisibility());
        click(shipped, R.id.details2_information);
        Intent tracking = waitForStarted(shipped);
        assertEquals(OrderTrackingActivity.class.getName(), tracking.getComponent().getClassName());
        assertEquals(O70, tracking.getStringExtra("orderCode"));
    }

    /**
     * Waits until the date field is filled, so the order's tracking data has loaded before any
     * checks.
     */
    private static OrderTrackingActivity tracking(Intent intent) {
        OrderTrackingActivity tracking = start(OrderTrackingActivity.class, intent);
        waitUntil(() -> !text(tracking, R.id.details_date_submit_tv).isEmpty());
        return tracking;
    }

    @Test
    public void trackingShowsTheStepsAndOpensTheWaybillPageThatLinksBack() {
        TotalOrderActivity orders = openMyOrders();
        row(orders, O80).findViewById(R.id.order_total_btn_logistics).performClick();
        OrderTrackingActivity done = tracking(waitForStarted(orders));
        assertEquals("已完成", text(done, R.id.details_state_tv));
        // A completed order has no map button; a shipped one shows it.
        assertEquals(View.GONE, done.findViewById(R.id.details_mapButton_btn).getVisibility());

        row(orders, O70).findViewById(R.id.order_total_btn_logistics).performClick();
        OrderTrackingActivity shipped = tracking(waitForStarted(orders));
        assertEquals("待收货", text(shipped, R.id.details_state_tv));
        assertEquals(View.VISIBLE, shipped.findViewById(R.id.details_mapButton_btn).getVisibility());
        // The finish date stays empty while the goods are on the way.
        assertEquals("", text(shipped, R.id.details_date_finish_tv));
        ListView notes = shipped.findViewById(R.id.details_track_list);
        assertEquals(1, notes.getAdapter().getCount());
        // Tapping the only note closes tracking and opens the waybill web page.
        notes.performItemClick(notes.getAdapter().getView(0, null, notes), 0, 0);
        assertTrue(shipped.isFinishing());
        Intent page = waitForStarted(shipped);
        // The URL joins the tracking page base, the carrier, the waybill number and a callback
        // link carrying the order code.
        String url = RequestPath.ORDER_TRACKING + "type=shunfeng&postid=SF1234567890&callbackurl=trackingapp://main?orderCode=" + O70;
        assertEquals(url, page.getStringExtra("loadUrl"));
        TrackingWebActivity web = start(TrackingWebActivity.class, page);
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.tracking_web)).getLastLoadedUrl());

        // The page's link back opens the tracking again.
        OrderTrackingActivity back = tracking(new Intent(Intent.ACTION_VIEW, Uri.parse("trackingapp://main?orderCode=" + O70)));
        assertEquals(O70, text(back, R.id.details_orderNo_tv));
        assertEquals("待收货", text(back, R.id.details_state_tv));
    }

    @Test
    public void mapShowsTheVehicleTrackAndCallsTheDriver() {
        logIn();
        // Starts tracking directly with the order code, skipping the order list.
        OrderTrackingActivity shipped = tracking(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), OrderTrackingActivity.class).putExtra("orderCode", O70));
        click(shipped, R.id.details_mapButton_btn);
        Intent next = waitForStarted(shipped);
        assertEquals(O70, next.getStringExtra("orderCode"));
        MapActivity map = start(MapActivity.class, next);
        waitUntil(() -> !text(map, R.id.map_phoneNumber).isEmpty());
        assertEquals("京A12345", text(map, R.id.map_catNum));
        assertEquals("王 师傅", text(map, R.id.map_peopleName));
        // The track has three points; the last one's latitude is checked to within 1e-9.
        assertEquals(3, map.trackPolyline.getPoints().size());
        assertEquals(39.9219, map.trackPolyline.getPoints().get(2).latitude, 1e-9);
        click(map, R.id.map_phoneCall);
        // The call button dials the driver's number from the map data.
        assertEquals(Uri.parse("tel:13900000009"), waitForStarted(map).getData());
    }
}
