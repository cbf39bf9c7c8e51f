package com.beldelin.ebiz.activity;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.ShopTestSupport;
import com.beldelin.ebiz.entity.OrderQuery;
import com.beldelin.ebiz.view.PullToRefreshLayout;

import static org.robolectric.Shadows.shadowOf;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Shared steps of the order-after-purchase job tests: the order lists, their rows and pulls. */
abstract class OrderAfterSupport extends ShopTestSupport {
    /** Seed orders, newest first: unpaid, paid, shipped (delivery note, GPS track), completed (reviews pending). */
    static final String O30 = "SO2400000000030", O40 = "SO2400000000040", O70 = "SO2400000000070", O80 = "SO2400000000080";

    /**
     * A tap as a user makes it: ButterKnife's click listeners then ignore taps until the main looper
     * has run once, which must also happen before the test ends (the flag is static).
     */
    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs in and opens "my orders" from the home page, as a user does; waits for the first page. */
    static TotalOrderActivity openMyOrders() {
        logIn();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.main_order);
        TotalOrderActivity orders = start(TotalOrderActivity.class, waitForStarted(main));
        waitUntil(() -> adapter(orders) != null);
        while (shadowOf(orders).getNextStartedActivity() != null) {
            // What the log-in started is done with.
        }
        return orders;
    }

    static ListAdapter adapter(Activity list) {
        return ((ListView) list.findViewById(R.id.total_listview)).getAdapter();
    }

    /** The order codes the list shows, top down. */
    static List<String> codes(Activity list) {
        List<String> codes = new ArrayList<>();
        for (int i = 0; adapter(list) != null && i < adapter(list).getCount(); i++) {
            codes.add(((OrderQuery) adapter(list).getItem(i)).getOrderCode());
        }
        return codes;
    }

    /** The row of that order, as the list binds it. */
    static View row(Activity list, String code) {
        return adapter(list).getView(codes(list).indexOf(code), null, list.findViewById(R.id.total_listview));
    }

    /** Presses a button of the row and confirms the dialog it asks with. */
    static void pressAndConfirm(Activity list, String code, int button) {
        row(list, code).findViewById(button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.msg_tv_confirm).performClick();
    }

    /** A finger drag over the pull layout: down the screen pulls to refresh, up (at the list's end) to load more. */
    static void pull(Activity activity, boolean down) {
        PullToRefreshLayout layout = activity.findViewById(R.id.total_pull);
        View content = layout.getChildAt(layout.getChildCount() - 1);
        if (content instanceof AbsListView) {
            ((AbsListView) content).setSelection(down ? 0 : ((AbsListView) content).getCount() - 1);
        } else {
            ((RecyclerView) content).scrollToPosition(down ? 0 : ((RecyclerView) content).getAdapter().getItemCount() - 1);
        }
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
        drag(layout, down ? 100 : 500, down ? 500 : 100);
    }
}
