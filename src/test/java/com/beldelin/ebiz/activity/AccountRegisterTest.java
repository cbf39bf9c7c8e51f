package com.beldelin.ebiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.net.Uri;
import android.provider.MediaStore;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.ShopTestSupport;
import com.beldelin.ebiz.view.CustomView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

import javax.imageio.ImageIO;

/** Account job A3: register a company in three steps, with the SMS code and the photo upload. */
public class AccountRegisterTest extends ShopTestSupport {
    private static final String PHONE = "13900000009";

    /** The system's media store, which indexes the camera's output file and hands back its address, here the file's own. */
    public static class MediaStoreStandIn extends ContentProvider {
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUpMediaStore() {
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
    }

    /** Step 1 reached from the login screen, with phone and name typed and an SMS code asked for. */
    private static RegisterActivity stepOneWithCode() {
        LoginActivity login = start(LoginActivity.class);
        login.findViewById(R.id.login_register_pwd).performClick();
        RegisterActivity reg = start(RegisterActivity.class, waitForStarted(login));
        type(reg, R.id.register_inputPhoneNumber_rdt, PHONE);
        type(reg, R.id.register_inputUser_rdt, "李四");
        reg.findViewById(R.id.register_hqyzm_btn).performClick();
        Dialog captcha = ShadowDialog.getLatestDialog();
        type(captcha.findViewById(R.id.inputGraph_rdt), ((CustomView) captcha.findViewById(R.id.checkCustom)).getCode());
        captcha.findViewById(R.id.affirm_btn).performClick();
        waitUntil(() -> server.lastSmsCode(PHONE) != null && !reg.findViewById(R.id.register_hqyzm_btn).isEnabled());
        return reg;
    }

    private static void type(android.view.View field, String text) {
        ((android.widget.TextView) field).setText(text);
    }

    /** Answers the camera or crop screen the app opened with a real photo at the path it asked for. */
    private static void answerWithPhoto(Activity activity, String writtenOnIt) throws Exception {
        ShadowActivity.IntentForResult asked;
        do { // plain starts are on this list too
            asked = shadowOf(activity).getNextStartedActivityForResult();
        } while (asked.requestCode < 0);
        File photo = new File(((Uri) asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        Files.write(photo.toPath(), writtenOnIt.getBytes(StandardCharsets.US_ASCII), StandardOpenOption.APPEND);
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, null);
        Thread.sleep(2); // the app names photos after the clock in ms
    }

    private static void takePhoto(Activity activity, int button) throws Exception {
        activity.findViewById(button).performClick();
        answerWithPhoto(activity, "");
    }

    /** Steps 1 and 2 through to the agreement screen, with the SMS code sent, or a wrong one, typed. */
    private static Intent toAgreement(boolean rightCode) throws Exception {
        RegisterActivity reg = stepOneWithCode();
        type(reg, R.id.register_inputPhone_rdt, server.lastSmsCode(PHONE) + (rightCode ? "" : "9"));
        reg.findViewById(R.id.register_male).performClick();
        reg.findViewById(R.id.register_nextTep_btn).performClick();
        RegisterCompanyActivity company = start(RegisterCompanyActivity.class, waitForStarted(reg));
        type(company, R.id.register_company_rdt, "广州小厨");
        type(company, R.id.register_StoreAddress_rdt, "天河路1号");
        takePhoto(company, R.id.register_scan_iv);
        answerWithPhoto(company, "91440101MA59ABCD1X"); // the crop of the licence
        waitUntil(() -> text(company, R.id.register_coding_rdt).equals("91440101MA59ABCD1X"));
        pickFirstRegion(company, R.id.register_storeRegion_rdt);
        assertFalse(text(company, R.id.register_storeRegion_rdt).isEmpty());
        takePhoto(company, R.id.register_photo_iv);
        takePhoto(company, R.id.register_registration_iv);
        takePhoto(company, R.id.register_businessLicense_iv);
        company.findViewById(R.id.registerCpy_nextTep_btn).performClick();
        return waitForStarted(company);
    }

    @Test
    public void registerCompanyInThreeStepsUploadsPhotosAndCreatesTheUser() throws Exception {
        Intent agreement = toAgreement(true);
        assertEquals(RegisterAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        JsonObject sent = new Gson().toJsonTree(agreement.getSerializableExtra("register")).getAsJsonObject();
        for (String photo : new String[]{"shopImage", "corporateLicense", "taxCertifacate"}) {
            String path = "/ebiz/register/" + sent.get(photo).getAsString();
            waitUntil(() -> server.storedObject(path) != null);
        }
        RegisterAgreementActivity step3 = start(RegisterAgreementActivity.class, agreement);
        waitUntil(() -> !text(step3, R.id.agreement_edt).isEmpty());
        step3.findViewById(R.id.agreement_check).performClick();
        step3.findViewById(R.id.agreement_affirm_btn).performClick();
        Intent done = waitForStarted(step3);
        assertEquals(RegisterAchieveActivity.class.getName(), done.getComponent().getClassName());
        assertEquals("广州小厨", server.storeOf(PHONE));
        RegisterAchieveActivity achieve = start(RegisterAchieveActivity.class, done);
        achieve.findViewById(R.id.register_success_btn).performClick();
        assertEquals(LoginActivity.class.getName(), waitForStarted(achieve).getComponent().getClassName());
    }

    @Test
    public void wrongSmsCodeIsRefusedByTheServer() throws Exception {
        RegisterAgreementActivity step3 = start(RegisterAgreementActivity.class, toAgreement(false));
        step3.findViewById(R.id.agreement_check).performClick();
        step3.findViewById(R.id.agreement_affirm_btn).performClick();
        waitUntil(() -> "验证码错误或已过期".equals(toast()));
        assertNull(server.storeOf(PHONE));
    }

    @Test
    public void badInputIsRefusedOnTheScreens() {
        RegisterActivity reg = start(RegisterActivity.class);
        type(reg, R.id.register_inputPhoneNumber_rdt, PHONE);
        reg.findViewById(R.id.register_hqyzm_btn).performClick();
        assertEquals("用户姓名不能为空", toast());
        type(reg, R.id.register_inputUser_rdt, "李四");
        reg.findViewById(R.id.register_hqyzm_btn).performClick();
        Dialog captcha = ShadowDialog.getLatestDialog();
        type(captcha.findViewById(R.id.inputGraph_rdt), "?");
        captcha.findViewById(R.id.affirm_btn).performClick();
        assertEquals("图形验证码不对，请重新输入...", toast());
        type(reg, R.id.register_inputPhone_rdt, "1234");
        reg.findViewById(R.id.register_nextTep_btn).performClick();
        assertEquals("请选择您的性别", toast());
        assertNull(server.lastSmsCode(PHONE));

        RegisterCompanyActivity company = start(RegisterCompanyActivity.class);
        type(company, R.id.register_company_rdt, "广州小厨");
        type(company, R.id.register_StoreAddress_rdt, "天河路1号");
        type(company, R.id.register_coding_rdt, "91440101MA59ABCD1X");
        company.findViewById(R.id.registerCpy_nextTep_btn).performClick();
        assertEquals("请输入公司地区...", toast());

        RegisterAgreementActivity step3 = start(RegisterAgreementActivity.class);
        step3.findViewById(R.id.agreement_affirm_btn).performClick();
        assertEquals(step3.getString(R.string.registerCheck), toast());
    }
}
