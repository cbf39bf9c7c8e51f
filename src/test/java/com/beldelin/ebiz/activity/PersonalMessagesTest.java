/*
 * Drives the message centre and one message type's detail list in Robolectric against the shared
 * test server. The first test seeds a type-300 message, waits for the personal tab's unread badge,
 * and opens the centre from it. It then checks the unread dots, marks everything read, opens one
 * type, and checks that the badge hides once the paused main screen is restarted. The second test
 * seeds eleven type-200 messages and checks paging after an earlier pull-down, deleting one
 * message, clearing the whole type, and the back key's route to the centre.
 */
package com.beldelin.ebiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.ShopTestSupport;

import com.beldelin.ebiz.view.PullToRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** E1: the message centre from the personal centre, and one type's messages. */
public class PersonalMessagesTest extends ShopTestSupport {

    /**
     * Reads the screen that `from` started, fails unless it targets `cls`, then starts `cls` with
     * that same intent, so extras such as MsgType reach it.
     */
    private static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = waitForStarted(from);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /**
     * Only rows laid out at the moment are counted, because it walks `getChildCount()` and not the
     * adapter, so rows scrolled out of view add nothing.
     */
    private static int visibleDots(RecyclerView list) {
        int dots = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            dots += list.getChildAt(i).findViewById(R.id.msg_dian).getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return dots;
    }

    @Test
    public void centreShowsUnreadTypesAndMarksAllRead() {
        server.sendMessage(1, 300, "停机通知", "本周六系统维护。");
        logIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.main_tab_my).performClick();
        waitUntil(() -> text(main, R.id.my_unread).equals("3"));
        main.findViewById(R.id.my_message).performClick();
        // The main screen is paused and stopped as it would be beneath the centre, so that
        // `restart().resume()` at the end replays its return path and refreshes the badge.
        controller.pause().stop();

        MessageCenterActivity centre = next(main, MessageCenterActivity.class);
        RecyclerView list = centre.findViewById(R.id.message_list);
        waitUntil(() -> list.getChildCount() == 3);
        // Of the three listed types, two carry a visible unread dot, and the third row shows the
        // body of the message seeded at the start.
        assertEquals(2, visibleDots(list));
        assertEquals("本周六系统维护。", text(list.getChildAt(2), R.id.msg_item));

        // `submit_tv` marks every type read at once; the wait ends only when no laid-out row still
        // shows a dot.
        centre.findViewById(R.id.submit_tv).performClick();
        waitUntil(() -> visibleDots(list) == 0);
        // Tapping the second row starts the detail screen with a MsgType extra of 200, and the
        // centre finishes itself instead of staying underneath.
        list.getChildAt(1).findViewById(R.id.msg_re).performClick();
        Intent detail = shadowOf(centre).getNextStartedActivity();
        assertEquals(200, detail.getIntExtra("MsgType", 0));
        assertTrue(centre.isFinishing());

        // Back on the personal centre the badge follows what was read.
        controller.restart().resume();
        waitUntil(() -> main.findViewById(R.id.my_unread).getVisibility() == View.GONE);
    }

    @Test
    public void detailPagesDeletesAndClearsOneType() {
        for (int i = 1; i <= 11; i++) {
            server.sendMessage(1, 200, "订单消息" + i, "第" + i + "条");
        }
        logIn();
        MsgDetailActivity detail = start(MsgDetailActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), MsgDetailActivity.class).putExtra("MsgType", 200));
        RecyclerView list = detail.findViewById(R.id.msg_list);
        // The first page holds 10 of the 11 seeded messages, and the headline reads the name of
        // type 200.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        assertEquals("订单消息", text(detail, R.id.headline_text));

        // A pull down first must not keep the layout from loading the next page.
        PullToRefreshLayout pull = detail.findViewById(R.id.msg_pull);
        // Drags from y 400 down to 700 on the layout (a pull-down), before any load-more pull is
        // tried.
        drag(pull, 400, 700);
        list.scrollToPosition(9);
        // Scrolling to item 9 and waiting until the list can no longer scroll down puts it at its
        // end, so the upward drag that follows is taken as a pull for the next page.
        waitUntil(() -> !list.canScrollVertically(1));
        drag(pull, 400, 100);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);

        list.scrollToPosition(0);
        // Back at the top, the newest message (number 11) leads; deleting it must leave 11 items
        // with number 10 on top.
        waitUntil(() -> list.getChildCount() > 0 && text(list.getChildAt(0), R.id.msg_name).equals("订单消息11"));
        list.getChildAt(0).findViewById(R.id.msg_delete).performClick();
        // Each delete asks first in a dialog, and only `msg_tv_confirm` carries it out; the same
        // holds for clearing the type below.
        ShadowDialog.getLatestDialog().findViewById(R.id.msg_tv_confirm).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        waitUntil(() -> text(list.getChildAt(0), R.id.msg_name).equals("订单消息10"));

        detail.findViewById(R.id.submit_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.msg_tv_confirm).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);

        // The key event goes straight to `onKeyDown`; the detail screen explicitly starts
        // MessageCenterActivity and finishes, rather than only finishing.
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MessageCenterActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }
}
