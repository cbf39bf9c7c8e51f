/*
 * Checks the home screen for a logged-in user. It waits until the banners, the recent-buys list,
 * the message popup and the topic title have all loaded, then follows each entry point: the two
 * banners (ad page and product), search, favourites, view-all, and the classify shortcut. Last, it
 * opens the ad page to check its URL and JS init call, and a topic page to check its headline and
 * HTML content.
 */
package com.beldelin.ebiz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.ShopTestSupport;
import com.beldelin.ebiz.activity.CollectActivity;
import com.beldelin.ebiz.activity.DescriptionActivity;
import com.beldelin.ebiz.activity.MainActivity;
import com.beldelin.ebiz.activity.RecentPurchaseActivity;
import com.beldelin.ebiz.activity.SearchClassifyActivity;
import com.beldelin.ebiz.activity.WebFragmentActivity;
import com.beldelin.ebiz.activity.WebViewActivity;
import com.beldelin.ebiz.view.ImageSlideshow;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** B1 home and B3 its topic and ad pages, for a logged-in user. */
public class BrowseHomeTest extends ShopTestSupport {

    /** The message popup, whichever loading dialog the home's requests showed after it. */
    private static AlertDialog notice() {
        // Scans every shown dialog in order rather than the latest one, returning the first
        // AlertDialog or null if none was shown.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void homeShowsServerContentAndItsButtonsLeadOn() {
        logIn();
        MainActivity main = start(MainActivity.class);
        ViewPager banners = (ViewPager) ((ImageSlideshow) main.findViewById(R.id.main_iss)).getChildAt(0);
        ListView recent = main.findViewById(R.id.main_list);
        waitUntil(() -> banners.getChildCount() > 1 && recent.getAdapter() != null
                && notice() != null && !text(main, R.id.SelectedTopics).isEmpty());
        assertEquals("精选专题", text(main, R.id.SelectedTopics));
        // Five recent buys, with both their header and "view all" shown, as they are for a user
        // with purchases.
        assertEquals(5, recent.getAdapter().getCount());
        assertTrue(main.findViewById(R.id.recent_purchase).isShown() && main.findViewById(R.id.viewAll).isShown());
        assertEquals("系统通知", shadowOf(notice()).getTitle());

        // The first banner links to an ad page (WebViewActivity), the second to a product
        // (DescriptionActivity with id "104"); that ad intent is reused below.
        banners.getChildAt(0).performClick();
        Intent ad = waitForStarted(main);
        assertEquals(WebViewActivity.class.getName(), ad.getComponent().getClassName());
        banners.getChildAt(1).performClick();
        Intent product = waitForStarted(main);
        assertEquals(DescriptionActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("104", product.getStringExtra("categoryID"));

        // Parallel arrays: a click on `buttons[i]` must start `screens[i]`, so both must stay in
        // the same order.
        int[] buttons = {R.id.main_search, R.id.main_favorite, R.id.viewAll};
        Class<?>[] screens = {SearchClassifyActivity.class, CollectActivity.class, RecentPurchaseActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
            assertEquals(screens[i].getName(), waitForStarted(main).getComponent().getClassName());
        }
        // The classify shortcut changes the checked tab on the home screen itself and starts no
        // screen.
        main.findViewById(R.id.main_classify).performClick();
        assertEquals(R.id.main_tab_classify, ((RadioGroup) main.findViewById(R.id.main_tabs)).getCheckedRadioButtonId());

        WebView page = start(WebViewActivity.class, ad).findViewById(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/ebiz/html/adImages.html"));
        // Reporting 100 % progress to the page's chrome client makes the activity load
        // `_appCallHtmlInit` as a javascript: URL.
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertEquals("javascript:_appCallHtmlInit();", shadowOf(page).getLastLoadedUrl());
        // Topic 2 sets the headline from server data and loads its HTML with a base URL; the test
        // checks that the loaded data names one of the topic's products.
        WebFragmentActivity topic = start(WebFragmentActivity.class, new Intent().putExtra("linkObjectID", "2")
                .setClass(main, WebFragmentActivity.class));
        waitUntil(() -> text(topic, R.id.headline_text).equals("新品上市"));
        assertTrue(shadowOf((WebView) topic.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("东北大米"));
    }
}
