package com.beldelin.ebiz;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.beldelin.ebiz.activity.LoginActivity;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.ProperUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import butterknife.internal.DebouncingOnClickListener;

import java.net.URI;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * Base of the job tests: the shop server stand-in on the port the shipped settings name, back at
 * its seed data before each test, and the waits for the app's answers (loopj hands them to the
 * main looper).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestSupport {
    /** The seed user of the stand-in and the password it was given. */
    protected static final String USER = "13800000001";
    protected static final String PASSWORD = "123456";

    protected static ShopServer server;

    @Before
    public void resetShopServer() throws Exception {
        if (server == null) {
            server = ShopServer.start(URI.create(ProperUtil.getAppProperties().getProperty("appPath")).getPort());
        }
        server.reset();
        // The app keeps these in statics, which outlive one test's application.
        BaseHttpUtil.autoLoginNum = 0;
        BaseHttpUtil.setProgressDialogSwitch(true);
        // ButterKnife turns @OnClick off until a posted task turns it on; a test that ends in
        // between would leave it off for every later test.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // The user has granted what the screens ask for at start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_CONTACTS, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
    }

    /** The loading dialog is a static of the app's: one left open would outlive this test's window. */
    @After
    public void closeLoadingDialog() {
        BaseHttpUtil.setProgressDialogSwitch(true);
        BaseHttpUtil.dismissDialog();
    }

    /** Runs the main looper until the condition holds, for up to ten seconds. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("the app did not get there in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the activity to start another one, and returns that intent. */
    protected static Intent waitForStarted(Activity from) {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Starts the activity an intent names, through its whole start-up. */
    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Logs the seed user in through the login screen, as a user does. */
    protected static void logIn() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_name, USER);
        type(login, R.id.login_pwd, PASSWORD);
        login.findViewById(R.id.login_sumbit).performClick();
        waitUntil(() -> !ElseUtil.userCode().equals(""));
    }

    /** A finger drag over a view from one height to another, in ten moves, then a frame. */
    protected static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 100, toY, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The text of the latest toast: the app's own toast layout, or a plain one. */
    protected static String toast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null || t.getView() == null ? ShadowToast.getTextOfLatestToast() : text(t.getView(), R.id.msg_layout_msg);
    }

    /** Opens the region popup from the view and picks the first province, city and district. */
    protected static void pickFirstRegion(Activity activity, int id) {
        activity.findViewById(id).performClick();
        PopupWindow regions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = regions.getContentView().findViewById(R.id.city_popup_list);
        while (regions.isShowing()) list.performItemClick(null, 0, 0);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
