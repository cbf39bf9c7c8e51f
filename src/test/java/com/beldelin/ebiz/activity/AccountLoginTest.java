package com.beldelin.ebiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.ShopTestSupport;
import com.beldelin.ebiz.util.MD5;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Account jobs A1 log in and A2 stay logged in. */
public class AccountLoginTest extends ShopTestSupport {

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Logs in, and forgets the home screen the login opened. */
    private static void loggedIn() {
        logIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    private static LoginActivity submit(String name, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_name, name);
        type(login, R.id.login_pwd, password);
        login.findViewById(R.id.login_sumbit).performClick();
        return login;
    }

    @Test
    public void logInKeepsUserAndStoreThenOpensHome() {
        Intent next = waitForStarted(submit(USER, PASSWORD));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        SharedPreferences user = prefs("User");
        assertEquals(USER, user.getString("username", null));
        assertEquals(MD5.md5Encrypt(PASSWORD + "{chuan}"), user.getString("password", null));
        assertEquals("U0001", user.getString("userCode", null));
        assertEquals("北京味道餐厅", user.getString("userOrg", null));
        assertEquals("100001", user.getString("entityCode", null));
        assertEquals(100, user.getInt("paymenType", 0));
        assertTrue(prefs("_ebiz_auth").contains("Ebiz-Access-Token"));
        assertTrue(prefs("_ebiz_auth").contains("Ebiz-Refresh-Token"));
    }

    @Test
    public void emptyFieldsAreRefusedWithoutAsking() {
        LoginActivity login = submit("", PASSWORD);
        assertEquals("手机号码不能为空", toast());
        type(login, R.id.login_name, USER);
        type(login, R.id.login_pwd, "");
        login.findViewById(R.id.login_sumbit).performClick();
        assertEquals("密码不能为空", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordIsRefusedAndSendsBackToLogin() {
        Intent next = waitForStarted(submit(USER, "654321"));
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("密码不正确", toast());
        assertEquals("", prefs("User").getString("userCode", ""));
    }

    @Test
    public void nearlyExpiredAccessTokenIsRenewedWithTheRefreshToken() {
        server.setTokenLifetime(60_000);
        loggedIn();
        String first = prefs("_ebiz_auth").getString("Ebiz-Access-Token", null);
        UserTestingActivity check = start(UserTestingActivity.class);
        waitUntil(() -> text(check, R.id.user_ba_user_state).equals("正常"));
        assertNotEquals(first, prefs("_ebiz_auth").getString("Ebiz-Access-Token", null));
    }

    @Test
    public void notLoggedInAnswerLogsInAgainSilently() throws Exception {
        loggedIn();
        String first = prefs("_ebiz_auth").getString("Ebiz-Access-Token", null);
        server.reset(); // the server forgets every token and session
        Intent next = waitForStarted(start(UserTestingActivity.class));
        assertEquals(LeadPagesActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("homeBack", false));
        assertNotEquals(first, prefs("_ebiz_auth").getString("Ebiz-Access-Token", null));
        assertEquals("U0001", prefs("User").getString("userCode", ""));
    }
}
