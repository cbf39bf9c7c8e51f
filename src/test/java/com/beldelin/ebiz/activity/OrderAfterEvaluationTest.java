/*
 * Tests for reviewing orders: confirming receipt, rating a product and the service, and the
 * pending-review list with its two tabs and paging. Review screens are built through controllers
 * so a pause and resume can make them reload their counts after a child screen closes. pressRow
 * binds one row of the review list by hand and clicks a button in it, returning the intent it
 * starts.
 */
package com.beldelin.ebiz.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RatingBar;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.adapter.OrderEvaluationRecyclerAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** D8: confirm receipt, then rate the products and the service; the list of all pending reviews. */
public class OrderAfterEvaluationTest extends OrderAfterSupport {

    /**
     * Returns null until the screen has loaded its reviews and set an adapter.
     */
    private static RecyclerView.Adapter reviews(Activity screen) {
        return ((RecyclerView) screen.findViewById(R.id.order_evaluate_list)).getAdapter();
    }

    /** Presses the button of a review row, as the list binds it, and returns what it opens. */
    @SuppressWarnings("unchecked")
    private static Intent pressRow(Activity screen, int position, int button) {
        // A row is built and bound at the given position without laying out the list, so any
        // position can be pressed.
        RecyclerView list = screen.findViewById(R.id.order_evaluate_list);
        RecyclerView.ViewHolder row = reviews(screen).createViewHolder(list, 0);
        reviews(screen).bindViewHolder(row, position);
        row.itemView.findViewById(button).performClick();
        return waitForStarted(screen);
    }

    private static void rate(Activity screen, int bar, float stars) {
        ((RatingBar) screen.findViewById(bar)).setRating(stars);
    }

    @Test
    public void confirmReceiptThenRateTheProductsAndTheService() {
        TotalOrderActivity orders = openMyOrders();
        // Confirming receipt of O70 leads straight to the review screen for that order.
        pressAndConfirm(orders, O70, R.id.order_total_btn_return);
        Intent afterReceipt = waitForStarted(orders);
        ActivityController<OrderSingleEvaluationActivity> controller = Robolectric.buildActivity(OrderSingleEvaluationActivity.class, afterReceipt).setup();
        OrderSingleEvaluationActivity single = controller.get();
        waitUntil(() -> reviews(single) != null);
        // Two products wait for a review at first.
        assertEquals("商品评价\n2", text(single, R.id.order_evaluate_tv));
        // The row's image and the review screen's image open the product's details by its item code (花生油).
        assertEquals("100302", pressRow(single, 0, R.id.evealuation_imagw_ig).getStringExtra("categoryID"));

        // A row's review button opens the product review screen for that item.
        CommodityEvaluationActivity product = start(CommodityEvaluationActivity.class, pressRow(single, 0, R.id.order_evealuation_btn));
        click(product, R.id.commodity_image_ig);
        assertEquals("100302", waitForStarted(product).getStringExtra("categoryID"));
        click(product, R.id.submit_tv);
        // Three submits show the needed checks in order: no rating, then no text, then a sent
        // review that closes the screen.
        assertTrue(ShadowToast.showedCustomToast("评分不能为空", R.id.msg_layout_msg));
        rate(product, R.id.commodity_star_rb, 4);
        click(product, R.id.submit_tv);
        assertTrue(ShadowToast.showedCustomToast("请输入您对此商品的评价", R.id.msg_layout_msg));
        type(product, R.id.commodity_msg_edt, "肉很新鲜");
        click(product, R.id.submit_tv);
        waitUntil(product::isFinishing);
        // Pausing and resuming makes the screen fetch its count again, which drops from 2 to 1.
        controller.pause().resume();
        waitUntil(() -> text(single, R.id.order_evaluate_tv).equals("商品评价\n1"));

        click(single, R.id.service_evaluation_tv);
        ServiceEvaluationActivity service = start(ServiceEvaluationActivity.class, waitForStarted(single));
        rate(service, R.id.service_commodity_packaging_rb, 5);
        rate(service, R.id.service_delivery_speed_rb, 4);
        click(service, R.id.service_publish_service_btn);
        // Two of the three ratings are not enough; the staff attitude rating is still required.
        assertTrue(ShadowToast.showedCustomToast("请对配货员服务态度进行评分", R.id.msg_layout_msg));
        rate(service, R.id.service_service_attitude_rb, 5);
        click(service, R.id.service_publish_service_btn);
        waitUntil(service::isFinishing);

        click(single, R.id.back_ig);
        // Leaving sends result code 1050 back to the order list.
        assertEquals(1050, shadowOf(single).getResultCode());
        controller.destroy();
        // The result is handed to the order list by hand, which then shows O70 as reviewed and O80
        // as still pending.
        shadowOf(orders).receiveResult(afterReceipt, 1050, new Intent());
        waitUntil(() -> codes(orders).contains(O70));
        assertEquals("已评价", text(row(orders, O70), R.id.total_group_pay));
        assertEquals("待评价", text(row(orders, O80), R.id.total_group_pay));
    }

    @Test
    public void pendingReviewsByTabAndPullUpPagesTheShownTab() {
        TotalOrderActivity orders = openMyOrders();
        // A page size of 1 makes the pull-up load a second page, so paging can be seen.
        server.setPageSize(1);
        row(orders, O80).findViewById(R.id.order_total_btn_return).performClick();
        ActivityController<OrderEvaluationActivity> controller = Robolectric.buildActivity(OrderEvaluationActivity.class, waitForStarted(orders)).setup();
        OrderEvaluationActivity pending = controller.get();
        waitUntil(() -> reviews(pending) != null);
        assertEquals("商品评价\n1", text(pending, R.id.order_evaluate_tv));

        click(pending, R.id.service_evaluation_tv);
        // The service tab loads its own list, which has one order.
        waitUntil(() -> text(pending, R.id.service_evaluation_tv).equals("服务评价\n1"));
        Intent rateService = pressRow(pending, 0, R.id.service_btn);
        assertEquals(ServiceEvaluationActivity.class.getName(), rateService.getComponent().getClassName());

        // Back from the service review: the product tab shows again, and a pull-up pages it.
        controller.pause().resume();
        // Waits for the product adapter, the sign that the product tab is showing again.
        waitUntil(() -> reviews(pending) instanceof OrderEvaluationRecyclerAdapter);
        pull(pending, false);
        waitUntil(() -> text(pending, R.id.order_evaluate_tv).equals("商品评价\n2"));
        // One item from each of two pages of size 1 gives 2 items.
        assertEquals(2, reviews(pending).getItemCount());
    }
}

