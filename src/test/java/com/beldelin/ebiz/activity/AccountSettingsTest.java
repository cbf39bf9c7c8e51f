/*
 * Robolectric tests for account settings: logging out, the account check, switching store and
 * switching server through a hidden command. Each test logs in through the shared support class,
 * then moves screen to screen by starting each activity with the intent the previous click
 * started. Assertions read the app's shared preference files, toasts, view text and the fake shop
 * server's records. A server switch writes the new address into static fields of three classes, so
 * the @After method puts the shipped paths back and clears the preferences held statically in
 * BaseHttpUtil before the next test runs.
 */
package com.beldelin.ebiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.ShopTestSupport;
import com.beldelin.ebiz.entity.Content;
import com.beldelin.ebiz.entity.RequestPath;
import com.beldelin.ebiz.util.BaseHttpUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import shopserver.ShopServer;

/** Account jobs A6 log out, A7 account check, A8 switch store, E7 switch server. */
public class AccountSettingsTest extends ShopTestSupport {

    /** A server switch lives on in the app's statics: back to the shipped server. */
    @After
    public void backToShippedServer() {
        // All three holders are reset, not just one; otherwise a later test in the same process
        // could still aim requests at the second server's port, which the switch test stops in its
        // finally block.
        IntetfaceActivity.setPath(Content.getPATH());
        IntetfaceActivity.setWebrootPath(Content.getPathWeb());
        RequestPath.setPath(Content.getPATH());
        RequestPath.setWebrootPath(Content.getPathWeb());
        BaseHttpUtil.setPath(Content.getPATH());
        BaseHttpUtil.setWebPath(Content.getPathWeb());
        ((SharedPreferences) ReflectionHelpers.getStaticField(BaseHttpUtil.class, "sp")).edit().clear().commit();
    }

    /**
     * Opens one of the app's private preference files by name ("User", "_ebiz_auth", "url",
     * "personalStores"), the same files the app writes, so tests can check what an action stored
     * or removed.
     */
    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Runs the main looper's queued tasks so posted UI work, such as a recycler view laying out
     * rows, has happened before the test reads views.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in, then opens the personal centre of the home screen. */
    private static MainActivity personalCentre() {
        logIn();
        // Drops the intents queued while logging in, so the next waitForStarted returns the screen
        // opened by this test's own click.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        MainActivity main = start(MainActivity.class);
        // The "my" tab shows the personal centre, whose buttons the tests click next.
        main.findViewById(R.id.main_tab_my).performClick();
        return main;
    }

    @Test
    public void logOutClearsTheAccountAndOpensLogin() {
        MainActivity main = personalCentre();
        main.findViewById(R.id.my_install).performClick();
        // The settings screen is started from the exact intent the home screen fired, so it sees
        // the same extras the app passed.
        InstallActivity settings = start(InstallActivity.class, waitForStarted(main));
        settings.findViewById(R.id.install_exit_btn).performClick();
        // Logging out asks for confirmation in a dialog; the confirm button in it is what clears
        // the account.
        ShadowDialog.getLatestDialog().findViewById(R.id.msg_tv_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), waitForStarted(settings).getComponent().getClassName());
        assertTrue(settings.isFinishing());
        // Both the user code and the access token must be gone, so a later start cannot carry on
        // the old session.
        assertFalse(prefs("User").contains("userCode"));
        assertFalse(prefs("_ebiz_auth").contains("Ebiz-Access-Token"));
    }

    @Test
    public void accountCheckShowsTheServersFindings() {
        logIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Started directly rather than through the home screen, since only the settings screen is
        // needed here.
        InstallActivity settings = start(InstallActivity.class);
        settings.findViewById(R.id.install_account_tv).performClick();
        UserTestingActivity check = start(UserTestingActivity.class, waitForStarted(settings));
        int[] rows = {R.id.user_ba_user_state, R.id.user_ba_entity_state, R.id.user_ba_entityCatalog_state,
                R.id.user_crmListingDetail_state, R.id.user_ba_categoryDetail_state, R.id.user_ba_item_state,
                R.id.user_ba_organization_item_state, R.id.user_ba_std_item_state};
        // The wait is on one row only; the loop then requires every one of the eight rows to show
        // the same status text.
        waitUntil(() -> text(check, R.id.user_ba_std_item_state).equals("正常"));
        for (int row : rows) {
            assertEquals("正常", text(check, row));
        }
    }

    @Test
    public void switchStoreFromThePersonalCentre() {
        MainActivity main = personalCentre();
        main.findViewById(R.id.my_switch_shop).performClick();
        Intent picker = waitForStarted(main);
        ShopActivity shops = start(ShopActivity.class, picker);
        // The grid lists the stores the server offers for this user; idle() lets it lay out before
        // the count is read.
        RecyclerView grid = shops.findViewById(R.id.recycler_list);
        idle();
        assertEquals(2, grid.getAdapter().getItemCount());
        // Position 1 is the second store; its check view is what selects it, and the picker then
        // finishes by itself.
        grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.user_check).performClick();
        waitUntil(shops::isFinishing);
        // Result code 11 is what the home screen receives; the server's record and two preference
        // files must all show the new store.
        assertEquals(11, shadowOf(shops).getResultCode());
        assertEquals("上海小馆", server.storeOf(USER));
        assertEquals(200, prefs("User").getInt("paymenType", 0));
        assertEquals("上海小馆", prefs("personalStores").getString("entityName", null));
        assertEquals("100002", prefs("personalStores").getString("entityCode", null));
        // Robolectric does not pass a finished activity's result back, so the test hands the
        // picker's code and intent to the home screen, which then shows the new store name.
        shadowOf(main).receiveResult(picker, shadowOf(shops).getResultCode(), shadowOf(shops).getResultIntent());
        assertEquals("上海小馆", text(main, R.id.my_entity_name));
    }

    @Test
    public void anAddressWithoutTheApiVersionIsRefusedAndChangesNothing() {
        String before = IntetfaceActivity.getPath();
        IntetfaceActivity address = start(IntetfaceActivity.class);
        idle();
        // The address has no "v2/" after "/ebiz/", unlike the one the switch test accepts, so the
        // screen must refuse it.
        type(address, R.id.interface_edt, "http://127.0.0.1:" + server.port() + "/ebiz/");
        address.findViewById(R.id.interface_btn).performClick();
        assertEquals("地址格式不正确！！！", toast());
        // A refused address leaves the static path, the "url" preferences and the screen itself as
        // they were.
        assertEquals(before, IntetfaceActivity.getPath());
        assertFalse(prefs("url").contains("path"));
        assertFalse(address.isFinishing());
    }

    @Test
    public void switchServerThroughTheHiddenCommand() throws Exception {
        // A second server lets the test prove later requests go to the new address rather than the
        // default one.
        ShopServer other = ShopServer.start(0);
        try {
            String path = "http://127.0.0.1:" + other.port() + "/ebiz/v2/";
            logIn();
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            LeadPagesActivity lead = start(LeadPagesActivity.class);
            // The lead screen sets its click listener later; clicking before it exists would do
            // nothing and the five clicks would be lost.
            waitUntil(() -> lead.findViewById(R.id.welcome_continuous_chick).hasOnClickListeners());
            // Five clicks in a row on this view open the command screen.
            for (int i = 0; i < 5; i++) {
                lead.findViewById(R.id.welcome_continuous_chick).performClick();
            }
            CommandActivity command = start(CommandActivity.class, waitForStarted(lead));
            // Three tries on the command screen: empty, then wrong ("321"), then right ("123"),
            // each with its own outcome.
            command.findViewById(R.id.command_btn).performClick();
            assertEquals("口令不能为空！！！", toast());
            type(command, R.id.command_edt, "321");
            command.findViewById(R.id.command_btn).performClick();
            assertEquals("您输入的口令不对，请重新输入...", toast());
            type(command, R.id.command_edt, "123");
            command.findViewById(R.id.command_btn).performClick();

            IntetfaceActivity address = start(IntetfaceActivity.class, waitForStarted(command));
            idle();
            type(address, R.id.interface_edt, "");
            address.findViewById(R.id.interface_btn).performClick();
            assertEquals("地址不能为空！！！", toast());
            // Lets the screen's queued work finish before the good address is typed over the empty
            // one.
            idle();
            type(address, R.id.interface_edt, path);
            address.findViewById(R.id.interface_btn).performClick();
            // An accepted address sends the app back to the lead screen and stores the API path
            // and a web root.
            assertEquals(LeadPagesActivity.class.getName(), waitForStarted(address).getComponent().getClassName());
            assertEquals(path, prefs("url").getString("path", null));
            // The web root is the API path with its last "v2/" cut off: ".../ebiz/v2/" gives
            // ".../ebiz/".
            assertEquals("http://127.0.0.1:" + other.port() + "/ebiz/", prefs("url").getString("web", null));
            // Switching server also logs the user out, just as the log-out button does.
            assertFalse(prefs("User").contains("userCode"));
            assertFalse(prefs("_ebiz_auth").contains("Ebiz-Access-Token"));

            // The app's next calls go to that server: a code asked for on the forgotten-password screen.
            LoginActivity login = start(LoginActivity.class);
            login.findViewById(R.id.login_forget_pwd).performClick();
            ForgetPwdActivity sms = start(ForgetPwdActivity.class, waitForStarted(login));
            type(sms, R.id.forget_pwd_phone_edt, USER);
            sms.findViewById(R.id.forget_pwd_code_button_edt).performClick();
            // The SMS code request must reach the second server, while the first one records none
            // for the same user.
            waitUntil(() -> other.lastSmsCode(USER) != null);
            assertNull(server.lastSmsCode(USER));
        } finally {
            // Stopped in finally so its port is released even when an assertion above fails.
            other.stop();
        }
    }
}
