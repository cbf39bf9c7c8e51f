/*
 * Exercises the classify tab. The tests cover paging and sorting of a category's products, hiding
 * of prices for a store that pays on credit, and quick add from a row. `names` reads the products
 * list as a comma-joined string of item names, which most waits compare against. `pullUp` moves
 * the list to its end and drags up to ask for the next page. With a page size of 2, the tests
 * check a second page, the no-data toast, a sort that survives leaving the tab, a category switch,
 * and the product details that a row opens.
 */
package com.beldelin.ebiz.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.ShopTestSupport;
import com.beldelin.ebiz.activity.DescriptionActivity;
import com.beldelin.ebiz.activity.MainActivity;
import com.beldelin.ebiz.activity.ShopActivity;
import com.beldelin.ebiz.entity.CategoryID;
import com.beldelin.ebiz.view.PullToRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** B2: a category's products, page by page, and their sort; B6: quick add from a row. */
public class BrowseClassifyTest extends ShopTestSupport {

    /**
     * Joins each adapter item's name, cast to CategoryID, with commas (e.g. "大白菜,西红柿"); without an
     * adapter it returns an empty string.
     */
    private static String names(ListView list) {
        StringBuilder names = new StringBuilder();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            names.append(names.length() == 0 ? "" : ",").append(((CategoryID) adapter.getItem(i)).getItemName());
        }
        return names.toString();
    }

    /** Scrolls the list to its end and pulls it further up. */
    private static void pullUp(PullToRefreshLayout layout, ListView list) {
        list.setSelection(list.getCount() - 1);
        // Running the main looper for 50 ms lets the new selection lay out before the drag, so the
        // upward drag from y 300 to 50 starts with the list at its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        drag(layout, 300, 50);
    }

    @Test
    public void categoryPagesAndSorts() {
        // Two items per page: the first load shows two names, one pull adds the third, and the
        // next pull gets nothing and raises the noData toast with the count still 3.
        server.setPageSize(2);
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_tab_classify).performClick();
        ListView products = main.findViewById(R.id.main_classification_list);
        PullToRefreshLayout pull = main.findViewById(R.id.main_classification_pull);
        waitUntil(() -> names(products).equals("大白菜,西红柿"));

        pullUp(pull, products);
        waitUntil(() -> names(products).equals("大白菜,西红柿,土豆"));
        pullUp(pull, products);
        waitUntil(() -> main.getString(R.string.noData).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, products.getAdapter().getCount());

        products.setSelection(0);
        // Pulling down from the top (y 50 to 300) must leave the list's top at 0 afterwards.
        drag(pull, 50, 300);
        assertEquals(0, products.getTop());

        main.findViewById(R.id.cart_sort).performClick();
        PopupWindow sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        sort.getContentView().findViewById(R.id.popu_priceFromLowToHigh).performClick();
        // Sorting by price from low to high reloads the first page as 土豆,西红柿.
        waitUntil(() -> names(products).equals("土豆,西红柿"));
        // Leaving the tab and coming back keeps the chosen sort for the first page and the pages after it.
        ListAdapter sorted = products.getAdapter();
        main.findViewById(R.id.main_tab_home).performClick();
        main.findViewById(R.id.main_tab_classify).performClick();
        // Waiting for a different adapter instance proves that coming back to the tab reloaded the
        // list instead of keeping the sorted one.
        waitUntil(() -> products.getAdapter() != sorted);
        assertEquals("土豆,西红柿", names(products));
        pullUp(pull, products);
        waitUntil(() -> names(products).equals("土豆,西红柿,大白菜"));
        ((ListView) main.findViewById(R.id.main_commodity_list)).performItemClick(null, 1, 1);
        waitUntil(() -> names(products).equals("鸡胸肉,猪五花肉"));

        products.getChildAt(1).findViewById(R.id.itemCheck).performClick();
        Intent details = waitForStarted(main);
        assertEquals(DescriptionActivity.class.getName(), details.getComponent().getClassName());
        // The second row's `itemCheck` opens DescriptionActivity with the product's id passed as
        // the string "104".
        assertEquals("104", details.getStringExtra("categoryID"));
    }

    /** A store that pays on credit sees no prices in the classify rows and the sort popup; a store that pays as 100 does. */
    @Test
    public void creditStoreSeesNoPrices() {
        logIn();
        MainActivity main = start(MainActivity.class);
        assertPricesShown(main, true);
        // Clears earlier starts so that the next start read is the one the switch-shop button
        // causes.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.my_switch_shop).performClick();
        ShopActivity shops = start(ShopActivity.class, waitForStarted(main));
        RecyclerView stores = shops.findViewById(R.id.recycler_list);
        // Idling the main looper lets the RecyclerView bind its holders before position 1 is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        stores.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.user_check).performClick(); // 上海小馆, paymenType 200
        waitUntil(shops::isFinishing);
        // The shop list finishes after a store is picked; a fresh MainActivity then shows the
        // classify tab for that store.
        assertPricesShown(start(MainActivity.class), false);
    }

    private static void assertPricesShown(MainActivity main, boolean shown) {
        main.findViewById(R.id.main_tab_classify).performClick();
        ListView products = main.findViewById(R.id.main_classification_list);
        waitUntil(() -> products.getChildCount() > 0);
        // The first row's price and both price sorts in the sort popup must all match `shown`;
        // hidden sorts are any state other than VISIBLE.
        assertEquals(shown, products.getChildAt(0).findViewById(R.id.itemPrice).isShown());
        main.findViewById(R.id.cart_sort).performClick();
        View sort = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals(shown, sort.findViewById(R.id.popu_priceFromLowToHigh).getVisibility() == View.VISIBLE);
        assertEquals(shown, sort.findViewById(R.id.popu_priceFromHighToLow).getVisibility() == View.VISIBLE);
    }

    /** B6: "+" on a row adds one of a one-unit product at once, and asks for the unit of a product sold in two. */
    @Test
    public void quickAddFromARowUpdatesTheCartBadge() {
        logIn();
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.main_tab_classify).performClick();
        ListView products = main.findViewById(R.id.main_classification_list);
        TextView badge = main.findViewById(R.id.add_cart);
        waitUntil(() -> names(products).equals("大白菜,西红柿,土豆"));

        // The second row's product has one unit, so "+" adds it at once and the badge shows "1"
        // and turns visible.
        products.getChildAt(1).findViewById(R.id.itemSub).performClick();
        waitUntil(() -> text(main, R.id.add_cart).equals("1") && badge.getVisibility() == View.VISIBLE);

        products.getChildAt(0).findViewById(R.id.itemSub).performClick();
        // The first row's product has two units, so "+" opens a popup first, with 颗 checked by
        // default. The test picks the second unit, raises the quantity, and confirms, after which
        // the badge reads "2".
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RadioGroup units = popup.findViewById(R.id.order_cart_units);
        assertEquals("颗", ((RadioButton) units.findViewById(units.getCheckedRadioButtonId())).getText().toString());
        units.getChildAt(1).performClick();
        popup.findViewById(R.id.order_cart_add).performClick();
        popup.findViewById(R.id.order_cart_ok).performClick();
        waitUntil(() -> text(main, R.id.add_cart).equals("2"));
    }
}
