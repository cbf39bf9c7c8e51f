/*
 * Tests the app's start. It follows LeadPagesActivity to MainActivity, as guest and as stored
 * user, and waits for banners, the news ticker, recent buys and the cart badge. It also covers the
 * server's kill switch, the camera permission not being asked for twice after a denial, and launch
 * or new-intent extras that pick the cart or classify tab. `launchToHome`, `news` and `banners`
 * read the home screen, and `visibleTab` finds the single shown fragment.
 */
package com.beldelin.ebiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.content.Intent;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.ShopTestSupport;
import com.beldelin.ebiz.fragment.FragmentCart;
import com.beldelin.ebiz.fragment.FragmentClassify;
import com.beldelin.ebiz.view.AutoVerticalScrollTextView;
import com.beldelin.ebiz.view.ImageSlideshow;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The start job: launcher, version check, home with the shop server's data, and the home's tabs. */
public class StartTest extends ShopTestSupport {

    /** Launches the app as its launcher does and follows it to the home screen. */
    private MainActivity launchToHome() {
        // Starts the splash, takes the screen it starts, fails unless that is MainActivity, and
        // starts MainActivity with the splash's own intent.
        Intent next = waitForStarted(start(LeadPagesActivity.class));
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return start(MainActivity.class, next);
    }

    private static String news(MainActivity main) {
        AutoVerticalScrollTextView ticker = main.findViewById(R.id.autoText);
        // Reads whichever text view the ticker shows at the moment, so an empty string means no
        // news has arrived yet.
        return ((TextView) ticker.getCurrentView()).getText().toString();
    }

    private static int banners(MainActivity main) {
        // The slideshow's first child is taken as its ViewPager. With no adapter yet the count is
        // 0, so `banners(main) > 1` waits for server data.
        PagerAdapter pages = ((ViewPager) ((ImageSlideshow) main.findViewById(R.id.main_iss)).getChildAt(0)).getAdapter();
        return pages == null ? 0 : pages.getCount();
    }

    @Test
    public void guestStartReachesHomeWithServerData() {
        MainActivity main = launchToHome();
        // More than one banner and a non-empty ticker show that both home requests were answered.
        waitUntil(() -> banners(main) > 1 && !news(main).isEmpty());
        // A guest has no recent buys: neither their header nor "view all" shows.
        assertFalse(main.findViewById(R.id.recent_purchase).isShown());
        assertFalse(main.findViewById(R.id.viewAll).isShown());
    }

    @Test
    public void storedUserStartsLoggedIn() {
        logIn();
        MainActivity main = launchToHome();
        ListView recent = main.findViewById(R.id.main_list);
        TextView cart = main.findViewById(R.id.add_cart);
        waitUntil(() -> recent.getAdapter() != null && recent.getAdapter().getCount() > 1
                && !cart.getText().toString().isEmpty() && banners(main) > 1 && !news(main).isEmpty());
        // Prints the loaded home values to standard output; the wait above is this test's only
        // check.
        System.out.println("Home screen: banners " + banners(main) + ", news \"" + news(main)
                + "\", recent buys " + recent.getAdapter().getCount() + ", cart badge " + cart.getText());
    }

    @Test
    public void killSwitchKeepsTheAppClosed() {
        // With detection off and a tips text set, the splash shows that text in its own dialog
        // instead of going on.
        server.setVersion("detection", false);
        server.setVersion("tips", "系统维护中");
        LeadPagesActivity lead = start(LeadPagesActivity.class);
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's root view is passed so that `text()` can look `detection_text` up by id.
        assertEquals("系统维护中", text(dialog.findViewById(R.id.detection_text).getRootView(), R.id.detection_text));
        dialog.findViewById(R.id.detection_affirm).performClick();
        // Confirming the dialog finishes the splash without starting any screen.
        assertTrue(lead.isFinishing());
        assertNull(shadowOf(lead).getNextStartedActivity());
    }

    @Test
    public void aRefusedPermissionIsNotAskedForAgainAtOnce() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        // Each of the three screens asks for only the camera permission when started; the reply
        // then reports it denied.
        for (Class<? extends Activity> screen : new Class[]{MainActivity.class, LoginActivity.class, RegisterActivity.class}) {
            Activity activity = start(screen);
            ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
            assertEquals(Manifest.permission.CAMERA, String.join(",", asked.requestedPermissions));
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
            // `assertSame` compares request objects, so a fresh request after the denial would
            // fail it; the screen's class name is the failure message.
            assertSame(screen.getName(), asked, shadowOf(activity).getLastRequestedPermission());
        }
    }

    @Test
    public void extrasOpenTheCartAndClassifyTabs() {
        // At launch, an `intentCart` extra of 3 selects the cart tab; later, `onNewIntent` with a
        // `gather` extra of 2 switches a running home to the classify tab.
        Intent cart = new Intent().putExtra("intentCart", 3);
        MainActivity main = start(MainActivity.class, cart.setClass(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class));
        RadioGroup tabs = main.findViewById(R.id.main_tabs);
        assertEquals(R.id.main_tab_cart, tabs.getCheckedRadioButtonId());
        assertEquals(FragmentCart.class, visibleTab(main));

        main.onNewIntent(new Intent().putExtra("gather", 2));
        assertEquals(R.id.main_tab_classify, tabs.getCheckedRadioButtonId());
        assertEquals(FragmentClassify.class, visibleTab(main));
    }

    private static Class<?> visibleTab(MainActivity main) {
        // Returns the class of the one visible fragment, or null if none is visible; `assertNull`
        // inside the loop fails as soon as a second visible fragment is found.
        Class<?> visible = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                assertNull(visible);
                visible = fragment.getClass();
            }
        }
        return visible;
    }
}
