/*
 * Tests for three lists built from earlier activity: favourites, products viewed and recent
 * purchases. Each test logs in, creates the history through the real screens where needed
 * (collecting from a product's menu, or running a product page so the view is recorded), then
 * opens the list and reads each row's name through one of the two rows helpers. The lists' own
 * buttons are checked too: opening a product, deleting tracks and adding recent buys to the cart.
 */
package com.beldelin.ebiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.ShopTestSupport;
import com.beldelin.ebiz.fragment.BrowseHomeTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** C2 favourites, C3 my tracks and C4 recently bought: the lists of past interest. */
public class BrowseListsTest extends ShopTestSupport {

    /**
     * Opens a product's details screen with the id in the "categoryID" extra, as the app's own
     * lists do.
     */
    private static DescriptionActivity details(String id) {
        return start(DescriptionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DescriptionActivity.class).putExtra("categoryID", id));
    }

    /** The rows of a list, each as the text of one of its views. */
    private static String rows(ListView list, int id) {
        // Each row is built fresh from the adapter with no view to reuse, so rows off screen are
        // counted as well.
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.append(rows.length() == 0 ? "" : ",").append(text(list.getAdapter().getView(i, null, list), id));
        }
        return rows.toString();
    }

    /** The rows a recycler view shows after a frame, each as the text of one of its views. */
    private static String rows(RecyclerView list, int id) {
        // Waits 50 ms of looper time so the recycler view lays out; only rows it has laid out as
        // children are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(rows.length() == 0 ? "" : ",").append(text(list.getChildAt(i), id));
        }
        return rows.toString();
    }

    @Test
    public void favouritesListWhatTheProductPagesCollected() {
        logIn();
        start(CollectActivity.class);
        // Before anything is collected, opening favourites shows a toast saying the list is empty.
        waitUntil(() -> "收藏夹暂无商品".equals(toast()));
        for (String id : new String[]{"104", "107"}) {
            BrowseDetailsTest.menu(details(id)).findViewById(R.id.more_collect).performClick();
            waitUntil(() -> "收藏成功".equals(toast()));
            // Resetting toasts makes the next wait see the new success toast, not the one from the
            // first product.
            ShadowToast.reset();
        }
        CollectActivity favourites = start(CollectActivity.class);
        ListView list = favourites.findViewById(R.id.favorite_listView);
        waitUntil(() -> list.getAdapter() != null);
        // The list keeps the order the products were collected in: 104, then 107.
        assertEquals("猪五花肉,花生油", rows(list, R.id.itemName));
        // The second row's check view opens product 107's details.
        list.getChildAt(1).findViewById(R.id.itemCheck).performClick();
        assertEquals("107", waitForStarted(favourites).getStringExtra("categoryID"));
    }

    @Test
    public void tracksListTheProductsViewedAndForgetThem() {
        logIn();
        // Running each page records a view, so 104 and then 107 enter the track list.
        BrowseDetailsTest.runPage(details("104"), "104");
        BrowseDetailsTest.runPage(details("107"), "107");
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_tab_my).performClick();
        main.findViewById(R.id.my_tracks).performClick();
        MyTracksActivity tracks = start(MyTracksActivity.class, waitForStarted(main));
        RecyclerView list = tracks.findViewById(R.id.my_tracks_Recycler);
        waitUntil(() -> list.getAdapter() != null);
        // Tracks list the most recent view first, so 107 comes before 104.
        assertEquals("花生油,猪五花肉", rows(list, R.id.itemName));
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.my_tracks_item_text).getVisibility());

        list.getChildAt(0).findViewById(R.id.item_delete).performClick();
        // Deleting a single track asks for confirmation in a dialog before the row goes.
        ShadowDialog.getLatestDialog().findViewById(R.id.msg_tv_confirm).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("猪五花肉", rows(list, R.id.itemName));
        // This button clears every remaining track, again after a confirm dialog.
        tracks.findViewById(R.id.submit_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.msg_tv_confirm).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() == 0);
        // A new track screen also shows none, so the deletions were kept, not just removed from
        // the view.
        RecyclerView again = start(MyTracksActivity.class).findViewById(R.id.my_tracks_Recycler);
        waitUntil(() -> again.getAdapter() != null);
        assertEquals(0, again.getAdapter().getItemCount());
    }

    @Test
    public void recentBuysListEachProductOnceWithAllItsQuantity() {
        logIn();
        RecentPurchaseActivity recent = start(RecentPurchaseActivity.class);
        ListView list = recent.findViewById(R.id.favorite_listView);
        waitUntil(() -> list.getAdapter() != null);
        // Each product appears once, however many orders it was in.
        assertEquals("西红柿,东北大米,大白菜,猪五花肉,花生油,鸡胸肉", rows(list, R.id.itemName));
        // One row's quantity reads 13, the sum of that product's quantities across orders.
        assertTrue(rows(list, R.id.itemNub).contains("购买数量：13"));
        recent.findViewById(R.id.addCart).performClick();
        // The add-to-cart button starts a screen with 3 in the "intentCart" extra.
        assertEquals(3, waitForStarted(recent).getIntExtra("intentCart", 0));
    }
}
