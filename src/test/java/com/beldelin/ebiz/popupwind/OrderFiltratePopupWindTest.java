package com.beldelin.ebiz.popupwind;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.DatePicker;

import com.beldelin.ebiz.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class OrderFiltratePopupWindTest {

    private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
    private String range;

    @Test
    public void reportsTheRangeAtOnceAndOnEveryChange() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OrderFiltratePopupWind popup = new OrderFiltratePopupWind(activity, new OrderFiltratePopupWind.OrderFiltrate() {
            @Override
            public void orderFiltrateOnCheckItem(Date start, Date end) {
                range = day.format(start) + ".." + day.format(end);
            }
        }, null);
        String today = day.format(new Date());
        assertEquals(today + ".." + today, range);

        DatePicker start = (DatePicker) popup.getContentView().findViewById(R.id.order_filtrate_start);
        DatePicker end = (DatePicker) popup.getContentView().findViewById(R.id.order_filtrate_end);
        start.updateDate(2024, 5, 1);
        assertEquals("2024-06-01.." + today, range);
        end.updateDate(2024, 8, 30);
        assertEquals("2024-06-01..2024-09-30", range);
    }
}
