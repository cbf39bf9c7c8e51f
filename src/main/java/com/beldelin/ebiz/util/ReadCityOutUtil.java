/*
 * Reads province and city/district rows from the bundled city database and turns them into
 * BaRegion or BaCity lists, or into a single code. Each method gets the database from a new
 * ReadCityUtil, runs one raw query on ba_region or ba_city, walks the cursor row by row, logs
 * through ElseUtil.printMsg and closes the database before it returns. Rows whose ParentCityCode
 * is null are picked as top-level cities, and rows with a value as their children. Results also
 * pass through the static fields listRegion, listcity, region and city, which every method shares
 * and reassigns. initCityRegionCode and initCityRegion first find a region code, then hand it to
 * initCityDatasCode or initCityDatasParent(int).
 */
package com.beldelin.ebiz.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.beldelin.ebiz.entity.BaCity;
import com.beldelin.ebiz.entity.BaRegion;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取城市省市区相关信息对象
 */
public class ReadCityOutUtil {
    /**
     * Column names read by getColumnIndex; if a column is renamed in city.db, getColumnIndex
     * returns -1 for it.
     */
    private static final String CITY_CODE = "CityCode";
    private static final String REGION_CODE = "RegionCode";
    private static final String PARENT_CITY_CODE = "ParentCityCode";
    private static final String CITY_NAME = "CityName";
    private static final String SELECT = "select * from ba_city where CityName = '";
    /**
     * Log prefix used before each query's row count.
     */
    private static final String CURSOR = "cursor:";
    /**
     * Static holders written by every method; each call reassigns them, so calls running at the
     * same time share them.
     */
    private static List<BaRegion> listRegion;
    private static List<BaCity> listcity;
    private static BaRegion region;
    private static BaCity city;

    /**
     * 初始化省份数据
     */
    public static List<BaRegion> initProvinceDatas(Context context) {
        // A fresh ReadCityUtil on each call; its openDatabase copies city.db from assets the first
        // time.
        ReadCityUtil app = new ReadCityUtil(context);
        SQLiteDatabase db = app.openDatabase();
        Cursor cursor = db.rawQuery("select * from ba_region ", null);
        ElseUtil.printMsg(CURSOR, cursor.getCount() + "");
        // On an empty table the list is not reassigned, so the method returns the list left by an
        // earlier call, or null if none was made.
        if (cursor.moveToFirst()) {
            listRegion = new ArrayList<BaRegion>();
            while (!cursor.isAfterLast()) {
                region = new BaRegion();
                region.setRegionCode(cursor.getInt(cursor.getColumnIndex(REGION_CODE)));
                region.setCountryCode(cursor.getString(cursor.getColumnIndex("CountryCode")));
                listRegion.add(region);
                cursor.moveToNext();
            }
            ElseUtil.printMsg(listRegion.toString(), "省");
            cursor.close();
        }
        db.close();
        return listRegion;
    }

    /**
     * 初始化市县数据
     */
    public static List<BaCity> initCityDatas(Context context) {
        ReadCityUtil app = new ReadCityUtil(context);
        SQLiteDatabase db = app.openDatabase();
        // Every ba_city row, top-level and child alike.
        Cursor cursor = db.rawQuery("select * from ba_city ", null);
        ElseUtil.printMsg(CURSOR, cursor.getCount() + "");
        // As in initProvinceDatas, an empty result returns the previous listcity or null.
        if (cursor.moveToFirst()) {
            listcity = new ArrayList<BaCity>();
            while (!cursor.isAfterLast()) {
                city = new BaCity();
                city.setCityCode(cursor.getInt(cursor.getColumnIndex(CITY_CODE)));
                city.setRegionCode(cursor.getInt(cursor.getColumnIndex(REGION_CODE)));
                city.setParentCityCode(cursor.getInt(cursor.getColumnIndex(PARENT_CITY_CODE)));
                city.setCityName(cursor.getString(cursor.getColumnIndex(CITY_NAME)));
                listcity.add(city);
                cursor.moveToNext();
            }
            cursor.close();
            ElseUtil.printMsg(listcity.toString(), "市县");
        }
        db.close();
        return listcity;
    }

    /**
     * 初始化市县数据--ParentCityCode
     */
    public static List<BaCity> initCityDatasParent(Context context, int regionCode) {
        ReadCityUtil app = new ReadCityUtil(context);
        SQLiteDatabase db = app.openDatabase();
        // Child rows of one region. For regionCode 5 the query ends "RegionCode = 5 and
        // ParentCityCode is not null".
        Cursor cursor = db.rawQuery("select * from ba_city where RegionCode = " + regionCode + " and ParentCityCode is not null ", null);
        ElseUtil.printMsg(CURSOR, cursor.getCount() + "");
        // The list is made before the moveToFirst check, so an empty result gives an empty list
        // rather than a stale one.
        listcity = new ArrayList<BaCity>();
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                city = new BaCity();
                city.setCityCode(cursor.getInt(cursor.getColumnIndex(CITY_CODE)));
                city.setRegionCode(cursor.getInt(cursor.getColumnIndex(REGION_CODE)));
                city.setParentCityCode(cursor.getInt(cursor.getColumnIndex(PARENT_CITY_CODE)));
                city.setCityName(cursor.getString(cursor.getColumnIndex(CITY_NAME)));
                listcity.add(city);
                cursor.moveToNext();
            }
            cursor.close();
            ElseUtil.printMsg(listcity.toString(), "市县");
        }
        db.close();
        return listcity;
    }

    /**
     * 初始化区ParentCityCode
     */
    public static int initRegionCode(Context context, int RegionCode, int districtCode, String districtName) {
        // Returns the ParentCityCode of the row that matches region, name and CityCode at once, or
        // 0 when no row matches.
        ElseUtil.printMsg(districtName + "--" + RegionCode + "--" + districtCode, "县code");
        ReadCityUtil app = new ReadCityUtil(context);
        SQLiteDatabase db = app.openDatabase();
        // Only the name is bound as a parameter; region and code are built into the SQL text
        // inside quotes.
        Cursor cursor = db.rawQuery("select * from ba_city where regionCode = '" + RegionCode + "'  and cityName = ?  and CityCode = '" + districtCode
                + "'", new String[]{String.valueOf(districtName)});
        ElseUtil.printMsg(CURSOR, cursor.getCount() + "");
        int code = 0;
        // Only the first matching row is read.
        if (cursor.moveToFirst()) {
            code = cursor.getInt(cursor.getColumnIndex(PARENT_CITY_CODE));
            cursor.moveToNext();
            cursor.close();
            ElseUtil.printMsg(code + "", "县code");
        }
        db.close();
        return code;
    }

    /**
     * 初始化市CityCode
     */
    public static int initCityCode(Context context, int RegionCode, String cityName) {
        // Returns the CityCode of the first ba_city row with this name in this region, or 0 when
        // there is none.
        ElseUtil.printMsg(cityName + "--" + RegionCode, "市code");
        ReadCityUtil app = new ReadCityUtil(context);
        SQLiteDatabase db = app.openDatabase();
        Cursor cursor = db.rawQuery("select * from ba_city where regionCode = '" + RegionCode + "'  and cityName = ?",
                new String[]{String.valueOf(cityName)});
        ElseUtil.printMsg(CURSOR, cursor.getCount() + "");
        int code = 0;
        if (cursor.moveToFirst()) {
            code = cursor.getInt(cursor.getColumnIndex(CITY_CODE));
            cursor.moveToNext();
            cursor.close();
            ElseUtil.printMsg(code + "", "市code");
        }
        db.close();
        return code;
    }

    /**
     * 通过市名获取市ID
     */
    public static int initCityName(Context context, String cityName, int regionCode) {
        ReadCityUtil app = new ReadCityUtil(context);
        SQLiteDatabase db = app.openDatabase();
        // The name is bound as a parameter and the region code is appended to the SQL.
        Cursor cursor = db.rawQuery("select * from ba_city where CityName = ? and RegionCode =" + regionCode,
                new String[]{String.valueOf(cityName)});
        ElseUtil.printMsg(CURSOR, cursor.getCount() + "");
        // Reset so that a city from an earlier call cannot become this call's result when nothing
        // matches.
        city = null;
        if (cursor.moveToFirst()) {
            listcity = new ArrayList<BaCity>();
            // The loop keeps replacing city, so the returned code is the last matching row's. With
            // two matches whose codes are 10 and 11, it returns 11.
            while (!cursor.isAfterLast()) {
                city = new BaCity();
                city.setCityCode(cursor.getInt(cursor.getColumnIndex(CITY_CODE)));
                city.setRegionCode(cursor.getInt(cursor.getColumnIndex(REGION_CODE)));
                city.setParentCityCode(cursor.getInt(cursor.getColumnIndex(PARENT_CITY_CODE)));
                city.setCityName(cursor.getString(cursor.getColumnIndex(CITY_NAME)));
                listcity.add(city);
                cursor.moveToNext();
            }
            cursor.close();
            ElseUtil.printMsg(listcity.toString(), "市县");
        }
        db.close();

        return city == null ? 0 : city.getCityCode();
    }

    /**
     * 通过CountryCode获取RegionCode
     */
    public static int initCountryCode(Context context, String countryCode) {
        ReadCityUtil app = new ReadCityUtil(context);
        SQLiteDatabase db = app.openDatabase();
        // Every ba_region row with this CountryCode; region ends as the last one, and its
        // RegionCode is returned, or 0 when none match.
        Cursor cursor = db.rawQuery("select * from ba_region where CountryCode = ?", new String[]{String.valueOf(countryCode)});
        ElseUtil.printMsg(CURSOR, cursor.getCount() + "");
        // Cleared so that the null check at the end reflects only this query.
        region = null;
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                region = new BaRegion();
                region.setRegionCode(cursor.getInt(cursor.getColumnIndex(REGION_CODE)));
                cursor.moveToNext();
            }
            cursor.close();
            ElseUtil.printMsg(region.getRegionCode() + "", "市县");
        }
        db.close();
        return region == null ? 0 : region.getRegionCode();
    }

    /**
     * 初始化市县数据--code
     */
    public static List<BaCity> initCityDatasCode(Context context, int regionCode) {
        ReadCityUtil app = new ReadCityUtil(context);
        SQLiteDatabase db = app.openDatabase();
        // Top-level rows of one region, with the region code appended to the SQL; an empty result
        // gives an empty list.
        Cursor cursor = db.rawQuery("select * from ba_city where RegionCode = " + regionCode + " and ParentCityCode is null ", null);
        ElseUtil.printMsg(CURSOR, cursor.getCount() + "");
        listcity = new ArrayList<BaCity>();
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                city = new BaCity();
                city.setCityCode(cursor.getInt(cursor.getColumnIndex(CITY_CODE)));
                city.setRegionCode(cursor.getInt(cursor.getColumnIndex(REGION_CODE)));
                city.setParentCityCode(cursor.getInt(cursor.getColumnIndex(PARENT_CITY_CODE)));
                city.setCityName(cursor.getString(cursor.getColumnIndex(CITY_NAME)));
                listcity.add(city);
                cursor.moveToNext();
            }
            cursor.close();
            ElseUtil.printMsg(listcity.toString(), "市县");
        }
        db.close();
        return listcity;
    }

    /**
     * 初始化市数据--ParentCityCode
     */
    public static List<BaCity> initCityDatasParent(Context context, String regionCode) {
        ReadCityUtil app = new ReadCityUtil(context);
        SQLiteDatabase db = app.openDatabase();
        // Same filter as initCityDatasCode, but the region code is bound as a string parameter.
        Cursor cursor = db.rawQuery("select * from ba_city where RegionCode = ? and ParentCityCode is null ",
                new String[]{String.valueOf(regionCode)});
        ElseUtil.printMsg(CURSOR, cursor.getCount() + "");
        listcity = new ArrayList<BaCity>();
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                city = new BaCity();
                city.setCityCode(cursor.getInt(cursor.getColumnIndex(CITY_CODE)));
                city.setRegionCode(cursor.getInt(cursor.getColumnIndex(REGION_CODE)));
                city.setParentCityCode(cursor.getInt(cursor.getColumnIndex(PARENT_CITY_CODE)));
                city.setCityName(cursor.getString(cursor.getColumnIndex(CITY_NAME)));
                listcity.add(city);
                cursor.moveToNext();
            }
            cursor.close();
            ElseUtil.printMsg(listcity.toString(), "市县");
        }
        db.close();
        return listcity;
    }

    /**
     * 初始化市数据--code
     */
    public static List<BaCity> initCityDatasName(Context context, String cityName) {
        ReadCityUtil app = new ReadCityUtil(context);
        SQLiteDatabase db = app.openDatabase();
        // Top-level rows with this name, across every region.
        Cursor cursor = db.rawQuery("select * from ba_city where CityName = ? and ParentCityCode is null ",
                new String[]{String.valueOf(cityName)});
        ElseUtil.printMsg(CURSOR, cursor.getCount() + "");
        listcity = new ArrayList<BaCity>();
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                city = new BaCity();
                city.setCityCode(cursor.getInt(cursor.getColumnIndex(CITY_CODE)));
                city.setRegionCode(cursor.getInt(cursor.getColumnIndex(REGION_CODE)));
                city.setParentCityCode(cursor.getInt(cursor.getColumnIndex(PARENT_CITY_CODE)));
                city.setCityName(cursor.getString(cursor.getColumnIndex(CITY_NAME)));
                listcity.add(city);
                cursor.moveToNext();
            }
            cursor.close();
            ElseUtil.printMsg(listcity.toString(), "市县");
        }
        db.close();
        return listcity;
    }

    /**
     * 通过市名获取区名
     */
    public static List<BaRegion> initCityDatas(Context context, String cityName) {
        ReadCityUtil app = new ReadCityUtil(context);
        SQLiteDatabase db = app.openDatabase();
        // Top-level ba_city rows with this name, each mapped into a BaRegion with only RegionCode
        // and CountryCode set.
        Cursor cursor = db.rawQuery("select * from ba_city where CityName = ? and ParentCityCode is null ",
                new String[]{String.valueOf(cityName)});
        ElseUtil.printMsg(CURSOR, cursor.getCount() + "");
        listRegion = new ArrayList<BaRegion>();
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                region = new BaRegion();
                region.setRegionCode(cursor.getInt(cursor.getColumnIndex(REGION_CODE)));
                region.setCountryCode(cursor.getString(cursor.getColumnIndex("CountryCode")));
                listRegion.add(region);
                cursor.moveToNext();
            }
            cursor.close();
            ElseUtil.printMsg(listRegion.toString(), "市县");
        }
        db.close();
        return listRegion;
    }

    /**
     * 通过市名获取省名--省
     */
    public static List<BaCity> initCityRegionCode(Context context, String cityName) {
        ReadCityUtil app = new ReadCityUtil(context);
        SQLiteDatabase db = app.openDatabase();
        // The cityName argument is matched against ba_region.CountryCode. The first row's
        // RegionCode then drives initCityDatasCode, so the result is that region's top-level
        // cities, or an empty list when nothing matches.
        Cursor cursor = db.rawQuery("select * from ba_region where CountryCode = ?", new String[]{String.valueOf(cityName)});
        ElseUtil.printMsg(CURSOR, cursor.getCount() + "");
        // Cleared so that the null check on the return line reflects only this query.
        region = null;
        if (cursor.moveToFirst()) {
            listRegion = new ArrayList<BaRegion>();
            region = new BaRegion();
            region.setRegionCode(cursor.getInt(cursor.getColumnIndex(REGION_CODE)));
            listRegion.add(region);
            cursor.moveToNext();
            cursor.close();
        }
        db.close();
        return region == null ? new ArrayList<BaCity>() : initCityDatasCode(context, region.getRegionCode());
    }

    /**
     * 根据国家名称取得regionCode
     */
    public static int initRegionCode(Context context, String countryCode) {
        ElseUtil.printMsg(countryCode + "", "市县");
        ReadCityUtil app = new ReadCityUtil(context);
        SQLiteDatabase db = app.openDatabase();
        // Returns the first matching row's RegionCode, or 0 when no row matches.
        Cursor cursor = db.rawQuery("select * from ba_region where CountryCode = ?", new String[]{String.valueOf(countryCode)});
        ElseUtil.printMsg(CURSOR, cursor.getCount() + "");
        int code = 0;
        if (cursor.moveToFirst()) {
            code = cursor.getInt(cursor.getColumnIndex(REGION_CODE));
            cursor.moveToNext();
            cursor.close();
        }
        db.close();
        ElseUtil.printMsg(code + "", "市县");
        return code;
    }

    /**
     * 通过市名获取省名
     */
    public static List<BaCity> initCityRegion(Context context, String cityName) {
        ReadCityUtil app = new ReadCityUtil(context);
        SQLiteDatabase db = app.openDatabase();
        // The first ba_city row with this name supplies a region code. initCityDatasParent(int)
        // then returns that region's child rows, or an empty list when the name is unknown.
        Cursor cursor = db.rawQuery("select * from ba_city where CityName = ?", new String[]{String.valueOf(cityName)});
        ElseUtil.printMsg(CURSOR, cursor.getCount() + "");
        city = null;
        if (cursor.moveToFirst()) {
            listcity = new ArrayList<BaCity>();
            city = new BaCity();
            city.setRegionCode(cursor.getInt(cursor.getColumnIndex(REGION_CODE)));
            listcity.add(city);
            cursor.moveToNext();
            cursor.close();
        }
        db.close();
        return city == null ? new ArrayList<BaCity>() : initCityDatasParent(context, city.getRegionCode());
    }
}
