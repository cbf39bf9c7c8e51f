/*
 * Builds a small city database where the popup looks for city.db, opens Popupwind_city on a
 * TextView and taps through its one list. Each tap should replace the list with the next level:
 * regions, then the cities of the tapped region, then the districts of the tapped city. The tap on
 * a district should leave the chosen codes in Popupwind_city's static getters.
 */
package com.beldelin.ebiz.popupwind;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.beldelin.ebiz.R;
import com.beldelin.ebiz.entity.BaCity;
import com.beldelin.ebiz.entity.BaRegion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Popupwind_cityTest {

    @Test
    public void narrowsProvinceToCityToDistrict() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // ReadCityUtil opens an existing city.db as it is, so this small one stands in for the asset.
        File file = activity.getDatabasePath("city.db");
        // The database folder may not exist yet in a fresh Robolectric activity, and SQLite cannot
        // create the file without its parent directory.
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        // Regions keep their shown name in CountryCode, which names() reads. Cities link to their
        // region through RegionCode and to a parent city through ParentCityCode.
        db.execSQL("create table ba_region (RegionCode integer, CountryCode text)");
        db.execSQL("create table ba_city (CityCode integer, RegionCode integer, ParentCityCode integer, CityName text)");
        db.execSQL("insert into ba_region values (1, '广东省'), (2, '浙江省')");
        // Top-level cities have a null ParentCityCode and districts hold their city's code, so
        // city 102 has two districts, 1021 and 1022, and each other city has one.
        db.execSQL("insert into ba_city values (101, 1, null, '广州市'), (102, 1, null, '深圳市'), (201, 2, null, '杭州市'),"
                + " (1011, 1, 101, '天河区'), (1021, 1, 102, '南山区'), (1022, 1, 102, '福田区'), (2011, 2, 201, '西湖区')");
        db.close();

        TextView target = new TextView(activity);
        Popupwind_city popup = new Popupwind_city(activity, target);
        ListView list = (ListView) popup.getContentView().findViewById(R.id.city_popup_list);
        assertEquals(Arrays.asList("广东省", "浙江省"), names(list));
        // Position 0 is region 1, so the list should switch to its two top-level cities, 101 and
        // 102.
        list.performItemClick(null, 0, 0);
        assertEquals(Arrays.asList("广州市", "深圳市"), names(list));
        // Position 1 is now city 102, whose districts are 1021 and 1022.
        list.performItemClick(null, 1, 1);
        assertEquals(Arrays.asList("南山区", "福田区"), names(list));
        // Picking district 1022 ends the walk. The static codes then hold region 1 and the parent
        // city 102, not the district's own code.
        list.performItemClick(null, 1, 1);
        assertEquals(1, Popupwind_city.getRegionCode());
        assertEquals(102, Popupwind_city.getCityCode());
    }

    /**
     * Labels each adapter item: BaRegion by getCountryCode, and every other item is cast to
     * BaCity, so an adapter of any other type would throw ClassCastException.
     */
    private static List<String> names(ListView list) {
        Adapter adapter = list.getAdapter();
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            names.add(item instanceof BaRegion ? ((BaRegion) item).getCountryCode() : ((BaCity) item).getCityName());
        }
        return names;
    }
}
