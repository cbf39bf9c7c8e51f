/*
 * Tests for the product details screen: it loads a web page, and because the WebView runs no
 * script here, runPage plays the page's part by fetching the product and calling the screen's
 * JavaScript bridge. Once the price and units arrive through the bridge, the test checks the
 * bottom price, the pull layout, the favourite toggle in the "more" menu, the share chooser and
 * adding to the cart by unit. runPage and menu are static so the browsing-list tests reuse them to
 * collect and view products.
 */
package com.beldelin.ebiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.ShopTestSupport;
import com.beldelin.ebiz.util.BaseHttpUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** B5: a product's page, its price and units from the page, favourite on and off, share and add to cart. */
public class BrowseDetailsTest extends ShopTestSupport {

    /**
     * What html/details.html does once the app calls details14(id) (a WebView runs no page script
     * here): it reads the product, then hands the app its price and units through the bridge.
     */
    static void runPage(DescriptionActivity details, String id) {
        // A one-element array lets the callback lambda hand its response back to the waiting test.
        String[] reply = new String[1];
        // The product is read with the app's own HTTP helper, so it goes to whichever server the
        // app is set to.
        BaseHttpUtil.getsuccess(details, "searchCode/" + id, "商品", response -> reply[0] = response);
        waitUntil(() -> reply[0] != null);
        JsonObject item = new JsonParser().parse(reply[0]).getAsJsonObject().getAsJsonObject("data");
        JsonArray units = item.getAsJsonArray("units");
        // Each unit is passed to the bridge without its UnitPrice field, while the item's own
        // UnitPrice becomes the price.
        for (JsonElement unit : units) {
            unit.getAsJsonObject().remove("UnitPrice");
        }
        String price = item.get("UnitPrice").getAsString();
        // The screen registers its bridge object on the WebView under "_APPJSI"; the shadow
        // returns that same object.
        DescriptionActivity.JavaScriptInterface page = (DescriptionActivity.JavaScriptInterface)
                shadowOf((WebView) details.findViewById(R.id.des_web)).getJavascriptInterface("_APPJSI");
        // Arguments in order: item id, the price twice, the unit name and an empty last field,
        // followed by an empty second argument.
        page.onSumResult(new String[]{id, price, price, item.get("UMName").getAsString(), ""}, "");
        page.onUMListResult(units.toString());
        // Init is called last, after price and units have been passed in.
        page.appCallHtmlInit();
    }

    /** Opens the "more" menu and returns it. */
    static View menu(DescriptionActivity details) {
        details.findViewById(R.id.submit_ig).performClick();
        // The menu is a popup window, so its views are read from the latest popup rather than from
        // the activity.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    @Test
    public void detailsShowThePageAndItsActions() {
        logIn();
        DescriptionActivity details = start(DescriptionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DescriptionActivity.class).putExtra("categoryID", "104"));
        WebView web = details.findViewById(R.id.des_web);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/ebiz/html/details.html"));
        // Finishing the page load at 100% is what makes the screen call details14 with the product
        // id.
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        assertEquals("javascript:details14('104')", shadowOf(web).getLastLoadedUrl());
        runPage(details, "104");
        assertEquals("¥32.00", text(details, R.id.des_bottom_count));
        ViewGroup pull = details.findViewById(R.id.des_pull);
        drag(pull, 300, 50); // a pull-up at the page's end
        assertEquals(0, pull.getChildAt(0).getBottom()); // the layout's head ends where the page starts

        // The menu is reopened for each read, so the label checked is the one the popup shows
        // after the server's reply.
        menu(details).findViewById(R.id.more_collect).performClick();
        waitUntil(() -> text(menu(details), R.id.more_collect).equals("取消收藏"));
        menu(details).findViewById(R.id.more_collect).performClick();
        waitUntil(() -> text(menu(details), R.id.more_collect).equals("收藏"));

        menu(details).findViewById(R.id.more_share).performClick();
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share goes through a chooser whose wrapped intent carries a share page link ending
        // with the item id.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("/ebiz/html/sharedetails.html?itemID=104"));

        details.findViewById(R.id.des_bottom_submit).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The cart popup lists the product's units as radio buttons; child 1 is the second unit,
        // which the test picks.
        RadioGroup units = popup.findViewById(R.id.order_cart_units);
        assertEquals("箱", ((TextView) units.getChildAt(1)).getText().toString());
        units.getChildAt(1).performClick();
        popup.findViewById(R.id.order_cart_ok).performClick();
        // The cart count on the details screen goes to 1 once the server accepts the item.
        waitUntil(() -> text(details, R.id.des_cart_num).equals("1"));
    }
}
