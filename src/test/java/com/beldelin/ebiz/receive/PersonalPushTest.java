/*
 * Drives the app's push receiver with broadcasts named after the push stub's actions and extras,
 * then checks what the receiver re-broadcasts or starts. Custom messages must come back as FORWARD
 * broadcasts while MainActivity is resumed, and not after it pauses. Opened notifications must
 * start an activity with new-task and clear-top flags, MsgType 200 and the alert, and the screen
 * differs with the alert text. The shop test server and logIn from ShopTestSupport supply the
 * message that the detail screen loads.
 */
package com.beldelin.ebiz.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.ShopTestSupport;
import com.beldelin.ebiz.activity.MainActivity;
import com.beldelin.ebiz.activity.MsgDetailActivity;
import com.beldelin.ebiz.activity.ShipmentsJPushActivity;
import com.beldelin.ebiz.activity.TestActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/** Push: the application starts the push service; MyReceiver forwards messages and opens notifications. */
public class PersonalPushTest extends ShopTestSupport {

    /**
     * Action of the app's re-broadcast of a custom message. Only intents with this action count as
     * forwarded.
     */
    private static final String FORWARD = "com.beldelin.ebiz.MESSAGE_RECEIVED_ACTION";

    /** Delivers a push broadcast as the push service does, and returns what the app broadcast on. */
    private static List<Intent> push(Intent push) {
        Application app = RuntimeEnvironment.getApplication();
        // Only broadcasts from this call are scanned. The push itself is among them, and the
        // FORWARD filter below drops it.
        shadowOf(app).clearBroadcastIntents();
        // setPackage makes the broadcast explicit to the app, so it reaches the manifest receiver
        // as a delivered push would.
        app.sendBroadcast(push.setPackage(app.getPackageName()));
        // Broadcast delivery is posted to the main looper. Idling runs the receiver, and anything
        // it posts, before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Intent> forwarded = new ArrayList<>();
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if (FORWARD.equals(sent.getAction())) {
                forwarded.add(sent);
            }
        }
        return forwarded;
    }

    private static Intent message(String message, String extras) {
        return new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED)
                .putExtra(JPushInterface.EXTRA_MESSAGE, message).putExtra(JPushInterface.EXTRA_EXTRA, extras);
    }

    /**
     * Sends a notification-opened push, checks the fields every opened notification must carry,
     * and returns the activity intent the receiver started.
     */
    private static Intent opened(String alert) {
        Application app = RuntimeEnvironment.getApplication();
        push(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_ALERT, alert));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertEquals(200, next.getIntExtra("MsgType", 0));
        assertEquals(alert, next.getStringExtra(JPushInterface.EXTRA_ALERT));
        return next;
    }

    @Test
    public void customMessagesAreForwardedOnlyWhileHomeIsInFront() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();

        // While MainActivity is resumed, the message and its JSON extras are forwarded unchanged.
        List<Intent> sent = push(message("到货提醒", "{\"orderCode\":\"SO2400000000070\"}"));
        assertEquals(1, sent.size());
        assertEquals("到货提醒", sent.get(0).getStringExtra("message"));
        assertEquals("{\"orderCode\":\"SO2400000000070\"}", sent.get(0).getStringExtra("extras"));
        // An extras value of {} must arrive with no extras key at all, not as an empty object.
        sent = push(message("促销", "{}"));
        assertEquals("促销", sent.get(0).getStringExtra("message"));
        assertFalse(sent.get(0).hasExtra("extras"));

        // After pause the same message must produce no forward broadcast, so forwarding depends on
        // MainActivity being resumed.
        main.pause();
        assertTrue(push(message("到货提醒", "{\"orderCode\":\"SO2400000000070\"}")).isEmpty());
    }

    @Test
    public void openedNotificationsLeadToTheirScreens() {
        String payment = "您的订单SO2400000000030已由他人付款";
        // Before any login, the payment alert opens ShipmentsJPushActivity, which shows the alert
        // text in shipments_jpush_msg_tv.
        Intent next = opened(payment);
        assertEquals(ShipmentsJPushActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(payment, text(start(ShipmentsJPushActivity.class, next), R.id.shipments_jpush_msg_tv));

        // Seeds the test server with the shipment message, then logs in before the shipped alert
        // is opened.
        server.sendMessage(1, 200, "订单已发货", "您的订单SO2400000000070已发货。");
        logIn();
        next = opened("您的订单SO2400000000070已发货");
        assertEquals(MsgDetailActivity.class.getName(), next.getComponent().getClassName());
        MsgDetailActivity detail = start(MsgDetailActivity.class, next);
        RecyclerView list = detail.findViewById(R.id.msg_list);
        // The list fills asynchronously, so waitUntil polls until the adapter exists and holds two
        // items.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // TestActivity is started directly with an alert extra. It must show that text as the
        // first child of its content view.
        Intent handed = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)
                .putExtra(JPushInterface.EXTRA_ALERT, "自定义打开");
        ViewGroup content = start(TestActivity.class, handed).findViewById(android.R.id.content);
        assertEquals("自定义打开", ((TextView) content.getChildAt(0)).getText().toString());
    }
}
