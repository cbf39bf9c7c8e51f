/*
 * Tests the cart tab against the server's copy of the user's cart. `openCart` logs in, seeds 3 ×
 * 大白菜 at 6.50 and 2 × 西红柿 at 4.80, and opens MainActivity on the cart tab. The tests then check
 * the ticked-row totals, +/- quantities as stored on the server, swipe-delete, clearing, the
 * blocked submit with nothing ticked, a guest's select-all, and the floor of 1 on quantity. `row`
 * and `total` read through the `main` and `list` fields, which each test sets before use.
 */
package com.beldelin.ebiz.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.beldelin.ebiz.R;
import com.beldelin.ebiz.ShopTestSupport;
import com.beldelin.ebiz.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** C1, the cart: ticks and totals, quantities, swipe-delete and clearing, against the server's cart. */
public class CartTest extends ShopTestSupport {
    /**
     * Set by `openCart` or by the test itself; `row` and `total` read these, so they must be set
     * before either is called.
     */
    private MainActivity main;
    private SwipeMenuListView list;

    /** Logs in with 3 × 大白菜 (6.50) and 2 × 西红柿 (4.80) in the cart and opens the cart tab. */
    private void openCart() {
        logIn();
        server.addToCart(USER, 101, 3);
        server.addToCart(USER, 102, 2);
        // The `intentCart` extra of 3 opens the home screen straight on the cart tab.
        main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("intentCart", 3));
        list = main.findViewById(R.id.fragmentcat_lisview);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);
    }

    private View row(int i) {
        return list.getChildAt(i);
    }

    private String total() {
        return text(main, R.id.order_bottom_total);
    }

    private static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.msg_tv_confirm).performClick();
    }

    @Test
    public void tickChangeQuantitySwipeDeleteAndClear() {
        openCart();
        // Ticking only row 0 gives 3 × 6.50 = ¥19.50.
        row(0).findViewById(R.id.cat_item_check).performClick();
        assertEquals("¥19.50", total());

        row(1).findViewById(R.id.btn_add).performClick();
        // "+" on row 1 must raise the server's quantity for product 102 from 2 to 3 and show 3 in
        // the row.
        waitUntil(() -> server.cart(USER).get(102) == 3 && text(row(1), R.id.et_num).equals("3"));

        // A left swipe across row 0's vertical middle (x 300, then 150, then 50) opens its menu,
        // which is taken to be the row's second child.
        float y = row(0).getTop() + row(0).getHeight() / 2f;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_MOVE, 150, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 60, MotionEvent.ACTION_UP, 50, y, 0));
        ViewGroup menu = (ViewGroup) ((ViewGroup) row(0)).getChildAt(1);
        assertEquals(View.VISIBLE, menu.getVisibility());
        // The menu's first button deletes after confirmation; product 101 then leaves the server
        // cart and one row is left.
        menu.getChildAt(0).performClick();
        confirm();
        waitUntil(() -> !server.cart(USER).containsKey(101) && list.getAdapter().getCount() == 1);
        assertEquals("西红柿", text(row(0), R.id.tv_name));

        // `order_delete_delete` clears the whole cart after confirmation, showing the empty view
        // `fragment_cart_fail` and emptying the server cart.
        main.findViewById(R.id.order_delete_delete).performClick();
        confirm();
        waitUntil(() -> main.findViewById(R.id.fragment_cart_fail).getVisibility() == View.VISIBLE);
        assertEquals(0, server.cart(USER).size());
    }

    @Test
    public void totalsOfTickedRowsAndSelectAllAndTheSubmitGate() {
        openCart();
        main.findViewById(R.id.order_cat_check).performClick();
        // Select-all ticks both rows: 3 × 6.50 + 2 × 4.80 = 19.50 + 9.60 = ¥29.10. A second click
        // unticks all, and ticking row 1 alone gives ¥9.60.
        assertEquals("¥29.10", total());
        main.findViewById(R.id.order_cat_check).performClick();
        row(1).findViewById(R.id.cat_item_check).performClick();
        assertEquals("¥9.60", total());

        row(1).findViewById(R.id.cat_item_check).performClick();
        assertEquals("¥0.00", total());
        shadowOf(main).clearNextStartedActivities();
        // With nothing ticked (¥0.00), submit starts no screen.
        main.findViewById(R.id.order_bottom_submit).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void selectAllBeforeTheCartHasLoadedDoesNothing() {
        // A guest's cart tab sends them to log in and never loads a cart.
        main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("intentCart", 3));
        // Whatever the total shows before any cart has loaded, select-all must leave it unchanged.
        String before = total();
        main.findViewById(R.id.order_cat_check).performClick();
        assertEquals(before, total());
    }

    @Test
    public void subtractAtOneKeepsTheQuantityInTheTotal() {
        logIn();
        server.addToCart(USER, 101, 1);
        main = start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("intentCart", 3));
        list = main.findViewById(R.id.fragmentcat_lisview);
        waitUntil(() -> list.getAdapter() != null && list.getChildCount() == 1);
        // "-" at quantity 1 shows the toast and keeps 1, so ticking the row still totals 1 × 6.50
        // = ¥6.50.
        row(0).findViewById(R.id.btn_sub).performClick();
        assertEquals("数量不能小于1", toast());
        row(0).findViewById(R.id.cat_item_check).performClick();
        assertEquals("1", text(row(0), R.id.et_num));
        assertEquals("¥6.50", total());
    }
}
