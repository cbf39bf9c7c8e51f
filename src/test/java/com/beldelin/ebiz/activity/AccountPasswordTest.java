package com.beldelin.ebiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.ShopTestSupport;
import com.beldelin.ebiz.util.MD5;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Account jobs A4 forgot password and A5 change password: SMS code, then the new password. */
public class AccountPasswordTest extends ShopTestSupport {

    /** Taps a view and lets the main looper run, as between two taps of a user. */
    private static void press(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On the SMS screen: asks for a code for the seed user's phone and waits for the countdown. */
    private static void askCode(Activity sms) {
        type(sms, R.id.forget_pwd_phone_edt, USER);
        press(sms, R.id.forget_pwd_code_button_edt);
        waitUntil(() -> server.lastSmsCode(USER) != null && !sms.findViewById(R.id.forget_pwd_code_button_edt).isEnabled());
        assertEquals("验证码已发送", toast());
    }

    /** Types the code sent, goes on to the reset screen and sets that password there. */
    private static void verifyAndReset(Activity sms, String password) {
        type(sms, R.id.forget_pwd_code_edt, server.lastSmsCode(USER));
        press(sms, R.id.forget_pwd_btn);
        Intent next = waitForStarted(sms);
        assertEquals(ForgetPwd2Activity.class.getName(), next.getComponent().getClassName());
        ForgetPwd2Activity reset = start(ForgetPwd2Activity.class, next);
        type(reset, R.id.forget_pwd2_pwd1, password);
        type(reset, R.id.forget_pwd2_pwd2, password);
        press(reset, R.id.forget_pwd2_button);
        assertEquals(LoginActivity.class.getName(), waitForStarted(reset).getComponent().getClassName());
        assertEquals("密码修改成功", toast());
    }

    @Test
    public void forgottenPasswordIsResetThroughTheSmsCode() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.login_forget_pwd).performClick();
        ForgetPwdActivity sms = start(ForgetPwdActivity.class, waitForStarted(login));
        askCode(sms);
        verifyAndReset(sms, "abc789");
        assertEquals(MD5.md5Encrypt("abc789{PASSWORD_SALT}"), server.passwordHash(USER));
    }

    @Test
    public void changePasswordFromTheSettings() {
        logIn();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        InstallActivity settings = start(InstallActivity.class);
        settings.findViewById(R.id.install_pwd_tv).performClick();
        ChangePassword1Activity sms = start(ChangePassword1Activity.class, waitForStarted(settings));
        askCode(sms);
        verifyAndReset(sms, "xyz456");
        assertEquals(MD5.md5Encrypt("xyz456{PASSWORD_SALT}"), server.passwordHash(USER));
        assertEquals("", prefs().getString("userCode", ""));
    }

    @Test
    public void badPhoneWrongCodeAndUnequalPasswordsAreRefused() {
        String before = server.passwordHash(USER);
        ForgetPwdActivity sms = start(ForgetPwdActivity.class);
        press(sms, R.id.forget_pwd_code_button_edt);
        assertEquals("手机号码不能为空", toast());
        type(sms, R.id.forget_pwd_phone_edt, "12800000001");
        press(sms, R.id.forget_pwd_code_button_edt);
        assertEquals("手机号码格式不正确", toast());
        askCode(sms);
        type(sms, R.id.forget_pwd_code_edt, server.lastSmsCode(USER) + "9");
        press(sms, R.id.forget_pwd_btn);
        waitUntil(() -> "验证码错误".equals(toast()));
        assertNull(shadowOf(sms).getNextStartedActivity());

        ForgetPwd2Activity reset = start(ForgetPwd2Activity.class);
        type(reset, R.id.forget_pwd2_pwd1, "abc789");
        type(reset, R.id.forget_pwd2_pwd2, "abc788");
        press(reset, R.id.forget_pwd2_button);
        assertEquals("两次密码不正确", toast());
        assertEquals(before, server.passwordHash(USER));
    }

    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("User", 0);
    }
}
