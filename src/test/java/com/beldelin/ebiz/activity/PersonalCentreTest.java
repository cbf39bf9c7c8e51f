/*
 * Opens the personal centre of a logged-in user and checks the screens its rows start: the points
 * and wallet details, the logistics complaint call, and the feedback page. The points and wallet
 * rows both open PointsDetailActivity, which the tests tell apart by headline, total and row
 * fields. Rows are bound straight from the adapter. The server is seeded, by completing O70 and
 * refunding O40, before the screens load, so their totals include those entries.
 */
package com.beldelin.ebiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.ShopTestSupport;
import com.beldelin.ebiz.util.BaseHttpUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** E2 points and wallet from the personal centre, E4 the complaint line it loads, its feedback row. */
public class PersonalCentreTest extends ShopTestSupport {

    private static MainActivity personalCentre() {
        logIn();
        MainActivity main = start(MainActivity.class);
        // Tapping the "my" tab shows the centre, whose rows the tests tap next.
        main.findViewById(R.id.main_tab_my).performClick();
        return main;
    }

    /**
     * Points and wallet share one activity, and the wait needs both rows of data before returning.
     */
    private static PointsDetailActivity open(MainActivity main, int row) {
        main.findViewById(row).performClick();
        Intent intent = waitForStarted(main);
        assertEquals(PointsDetailActivity.class.getName(), intent.getComponent().getClassName());
        PointsDetailActivity screen = start(PointsDetailActivity.class, intent);
        ListView list = screen.findViewById(R.id.integral_list);
        waitUntil(() -> list.getAdapter() != null && list.getCount() == 2);
        return screen;
    }

    private static View row(Activity screen, int position) {
        ListView list = screen.findViewById(R.id.integral_list);
        // Binding with a null convertView builds a fresh row, so the row can be read whether or
        // not the list has laid it out.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void pointsAndWalletListTheirRowsAndAWalletRowOpensItsOrder() {
        // Completing O70 adds the first points row, 217, on top of the 120 already held: 217 + 120
        // = 337.
        server.completeOrder("SO2400000000070");
        server.refund("SO2400000000040", 12.5);
        MainActivity main = personalCentre();

        PointsDetailActivity points = open(main, R.id.my_points);
        assertEquals(points.getString(R.string.integral), text(points, R.id.headline_text));
        waitUntil(() -> text(points, R.id.navigation_total).equals("337"));
        assertEquals("订单完成SO2400000000070获得", text(row(points, 0), R.id.points_date));
        assertEquals("+217", text(row(points, 0), R.id.points));
        assertEquals("+120", text(row(points, 1), R.id.points));

        PointsDetailActivity wallet = open(main, R.id.my_wallet);
        assertEquals(wallet.getString(R.string.wallet), text(wallet, R.id.headline_text));
        // The wallet total is the refund plus the top-up, 12.5 + 50 = 62.50, shown in red.
        waitUntil(() -> text(wallet, R.id.navigation_total).equals("62.50"));
        assertEquals(Color.RED, ((TextView) wallet.findViewById(R.id.navigation_total)).getCurrentTextColor());
        View refund = row(wallet, 0), topUp = row(wallet, 1);
        assertEquals("订单编号：SO2400000000040", text(refund, R.id.wallet_order));
        assertEquals("+12.5", text(refund, R.id.wallet_amt_Recieved));
        assertEquals("+50", text(topUp, R.id.wallet_amt_Recieved));

        // Earlier starts are drained so the checks below see only what the row taps start.
        drainStarted(wallet);
        topUp.findViewById(R.id.wallet_amt_oncheck).performClick();
        // The top-up row starts nothing, while the refund row opens the details of its order.
        assertNull(shadowOf(wallet).getNextStartedActivity());
        refund.findViewById(R.id.wallet_amt_oncheck).performClick();
        Intent order = shadowOf(wallet).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("SO2400000000040", order.getStringExtra("order_code"));
    }

    @Test
    public void complaintLineConfirmsThenCalls() {
        personalCentre();
        // Opening the centre stores the complaint number in the "tel" preferences. The wait
        // ensures it is there before the tracking screen uses it.
        waitUntil(() -> RuntimeEnvironment.getApplication().getSharedPreferences("tel", 0).contains("logisticsPhone"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderTrackingActivity.class);
        OrderTrackingActivity tracking = start(OrderTrackingActivity.class, intent.putExtra("orderCode", "SO2400000000070"));
        tracking.findViewById(R.id.submit_ig).performClick();
        // The dialog shows the label and the number, and confirming dials the number with its
        // dashes removed.
        assertCall(tracking, "物流投诉\n400-000-0001", "tel:4000000001");
    }

    @Test
    public void feedbackRowOpensItsPageForAUserAndLoginForAGuest() {
        MainActivity guest = start(MainActivity.class);
        guest.findViewById(R.id.my_feedback).performClick();
        // A guest who taps feedback is sent to log in instead.
        assertEquals(LoginActivity.class.getName(), waitForStarted(guest).getComponent().getClassName());

        MainActivity main = personalCentre();
        main.findViewById(R.id.my_feedback).performClick();
        Intent page = waitForStarted(main);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(BaseHttpUtil.getWebPath() + "html/feedback.html", page.getStringExtra("loadUrl"));
    }

    /** Forgets the screens started so far (the permission requests every screen makes). */
    private static void drainStarted(Activity screen) {
        while (shadowOf(screen).getNextStartedActivity() != null) {
        }
    }

    private static void assertCall(Activity screen, String message, String uri) {
        // The dialog is taken before draining, and nothing may start until confirm is pressed, so
        // the call is placed only after that tap.
        Dialog dialog = ShadowDialog.getLatestDialog();
        drainStarted(screen);
        assertEquals(message, text(dialog.findViewById(R.id.msg_tv_msg).getRootView(), R.id.msg_tv_msg));
        assertNull(shadowOf(screen).getNextStartedActivity());
        dialog.findViewById(R.id.msg_tv_confirm).performClick();
        Intent call = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(uri, call.getDataString());
    }
}
