package com.beldelin.ebiz.popupwind;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.beldelin.ebiz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomerPopupTest {

    private Activity activity;
    private TextView mode, total, freight;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        mode = new TextView(activity);
        total = new TextView(activity);
        freight = new TextView(activity);
    }

    private void choose(int id) {
        new CustomerPopup(activity, mode, total, "25.50", freight, "8").getContentView().findViewById(id).performClick();
    }

    @Test
    public void deliveryAddsTheAddressFreightToTheGoodsTotal() {
        choose(R.id.customer_delivery);
        assertEquals(activity.getString(R.string.delivery_service), mode.getText().toString());
        assertEquals("\u00a58.00元", freight.getText().toString());
        assertEquals("\u00a533.50", total.getText().toString());
    }

    @Test
    public void selfPickupDropsTheFreight() {
        choose(R.id.customer_delivery);
        choose(R.id.customer_pickup);
        assertEquals(activity.getString(R.string.customer_call), mode.getText().toString());
        assertEquals("\u00a50.00元", freight.getText().toString());
        assertEquals("\u00a525.50", total.getText().toString());
    }
}
