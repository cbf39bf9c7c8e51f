/*
 * Finds the most recent stored location without asking for a fresh fix.
 */
package com.beldelin.ebiz.util;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;

/**
 * 定位：取最近一次已知位置
 */
public class LocationUtils {

    /**
     * 先用符合条件的最佳定位方式，没有位置时再找其它已开启的定位方式；无权限或无位置时返回 null
     */
    public static Location getBestLocation(Context context, Criteria criteria) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        try {
            // With enabledOnly true, best is null when no provider matching the criteria is
            // enabled.
            String best = manager.getBestProvider(criteria, true);
            Location location = best == null ? null : manager.getLastKnownLocation(best);
            // The enabled providers are only read while no location is found, so the best provider
            // may be asked again here.
            for (String provider : manager.getProviders(true)) {
                if (location != null) {
                    break;
                }
                location = manager.getLastKnownLocation(provider);
            }
            return location;
        } catch (SecurityException e) {
            return null;
        }
    }
}
