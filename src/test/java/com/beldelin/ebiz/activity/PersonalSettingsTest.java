/*
 * Covers the settings screen, sharing the app, and updating it. The two `tap` helpers empty the
 * screen's queue of started intents, click, and return only the start that this click caused, so
 * each check sees its own view's intent. The tests check the version line and the version page,
 * the FAQ and about URLs (and that the server answers them), the other settings jobs, and the
 * issue dialog. They also check the chooser that wraps the share text and the splash's update
 * offer, which downloads an APK, hands it to the installer, and kills the process. Finally they
 * check the settings check's "already newest" toast, and the offer dialog that appears once the
 * server reports a newer code.
 */
package com.beldelin.ebiz.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Process;
import android.view.View;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.ShopTestSupport;

import com.beldelin.ebiz.util.ElseUtil;
import com.beldelin.ebiz.util.ProperUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;

/** E3 settings, E5 sharing the app (a product's share: BrowseDetailsTest), E6 updating the app. */
public class PersonalSettingsTest extends ShopTestSupport {

    /**
     * Base URL for the app's web pages, read from the app properties under `webPath`; page URLs
     * are expected to be this plus `"html/"`, the page name and `".html"`.
     */
    private static final String WEB = ProperUtil.getAppProperties().getProperty("webPath");

    /** The screen a tap on that view starts. */
    private static Intent tap(Activity screen, int id) {
        // Looks the view up by id on the same screen and defers to the view overload.
        return tap(screen.findViewById(id), screen);
    }

    private static Intent tap(View view, Activity screen) {
        // `getNextStartedActivity()` pops the oldest queued start, which could be a permission
        // request made in `onCreate`. The empty loop pops until null so that the read after the
        // click returns this click's start, or null if it started nothing.
        while (shadowOf(screen).getNextStartedActivity() != null) {
            // forget earlier starts (the permission requests every screen makes)
        }
        view.performClick();
        return shadowOf(screen).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> cls, Intent intent) {
        // A null intent, from a tap that started nothing, ends here in a NullPointerException
        // instead of an assertion message.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    private static byte[] fetch(String url) throws Exception {
        // A plain HTTP GET; any status other than 200 fails the test, and try-with-resources
        // closes the body stream after it is read whole.
        HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, con.getResponseCode());
        try (InputStream in = con.getInputStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void settingsShowVersionPagesAndOpenTheOtherJobs() throws Exception {
        // Raising the server's version code to 2 is what this test pairs with the version line
        // `install_versions_code_tv` turning visible.
        server.setVersion("versionCode", 2);
        logIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_tab_my).performClick();
        Intent intent = tap(main, R.id.my_install);
        assertOpens(InstallActivity.class, intent);
        InstallActivity install = start(InstallActivity.class, intent);
        waitUntil(() -> install.findViewById(R.id.install_versions_code_tv).getVisibility() == View.VISIBLE);

        VersionsActivity versions = start(VersionsActivity.class, tap(install, R.id.install_versions_tv));
        // The version page shows the `versionName` string resource followed by the installed
        // version, 1.0.
        assertEquals(versions.getString(R.string.versionName) + "1.0", text(versions, R.id.versions_tv));
        for (String page : new String[] {"FAQ", "abouts"}) {
            // The page name picks the view (FAQ to `install_faq_tv`, otherwise
            // `install_aboutMe_tv`) and is also the HTML file name in the expected URL, e.g. `WEB
            // + "html/FAQ.html"`.
            intent = tap(install, page.equals("FAQ") ? R.id.install_faq_tv : R.id.install_aboutMe_tv);
            assertOpens(WebViewActivity.class, intent);
            assertEquals(WEB + "html/" + page + ".html", intent.getStringExtra("loadUrl"));
            // The body is discarded; the call is there only for its assertion that the server
            // serves the page with status 200.
            fetch(intent.getStringExtra("loadUrl"));
        }
        assertOpens(UserTestingActivity.class, tap(install, R.id.install_account_tv));
        assertOpens(ChangePassword1Activity.class, tap(install, R.id.install_pwd_tv));
        assertOpens(ChangeAddressActivity.class, tap(install, R.id.install_address_tv));
        // Remembering the previous latest dialog lets `assertNotSame` prove that the issue tap
        // showed a new dialog, not an older one that was still recorded.
        Dialog before = ShadowDialog.getLatestDialog();
        install.findViewById(R.id.install_issue_tv).performClick();
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shareTheAppThroughTheShareSheet() throws Exception {
        InstallActivity install = start(InstallActivity.class);
        Intent send = shared(tap(install, R.id.install_app_tv));
        assertEquals("分享app\nhttp://www.store.example/appcode.html", send.getStringExtra(Intent.EXTRA_TEXT));

    }

    /**
     * Fails unless the started intent is an ACTION_CHOOSER, then returns the ACTION_SEND intent
     * that it carries in EXTRA_INTENT.
     */
    private static Intent shared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send;
    }

    @Test
    public void newerVersionFromTheSplashIsDownloadedAndHandedToTheInstaller() throws Exception {
        // Version code 99 makes the splash offer an update, and marking external storage as
        // mounted lets the download be written there.
        server.setVersion("versionCode", 99);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        logIn();
        LeadPagesActivity lead = start(LeadPagesActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("更新内容如下\n1.修复已知问题\n2.优化使用体验\n", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // A one-element array lets the lambda keep the intent it finds. Each poll pops one start,
        // discards anything that is not ACTION_VIEW, and stops at the first ACTION_VIEW.
        Intent[] install = new Intent[1];
        waitUntil(() -> {
            Intent next = shadowOf(lead).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                install[0] = next;
            }
            return install[0] != null;
        });
        // The installer is handed the file by its APK MIME type.
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        File apk = new File(install[0].getData().getPath());
        // The downloaded file must sit in the Download folder of external storage and match, byte
        // for byte, what the server serves at the `xssApp` property.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Download"), apk.getParentFile());
        assertArrayEquals(fetch(ProperUtil.getAppProperties().getProperty("xssApp")), Files.readAllBytes(apk.toPath()));
        // After the hand-off, the stored user code reads as an empty string and the app's own
        // process has been killed.
        assertEquals("", ElseUtil.userCode());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void checkFromSettingsSaysWhenAlreadyNewest() {
        InstallActivity install = start(InstallActivity.class);
        // With the server's default version, the check reports the installed 1.0 as newest in a
        // toast whose custom view holds the text in `msg_layout_msg`.
        install.findViewById(R.id.install_versionsUp_tv).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals("当前版本为：1.0，目前已是最新版本", text(ShadowToast.getLatestToast().getView(), R.id.msg_layout_msg));

        // Once the server reports code 2, the same button shows an AlertDialog with the
        // new-version title instead of a toast.
        server.setVersion("versionCode", 2);
        install.findViewById(R.id.install_versionsUp_tv).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("检测到最新版本", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
    }
}
