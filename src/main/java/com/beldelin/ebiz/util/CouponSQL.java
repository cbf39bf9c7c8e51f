/*
 * Provides one shared ORMLite helper for the Coupon table in "coupons.db". Callers get the helper
 * from getHelper and the DAO from getUserDao. The table is created on first open and is dropped
 * and rebuilt when the schema version changes. close releases the connection and clears the cached
 * DAO.
 */
package com.beldelin.ebiz.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.beldelin.ebiz.entity.Coupon;

import java.sql.SQLException;

/**
 * 红包数据库工具类
 */
public class CouponSQL extends OrmLiteSqliteOpenHelper {

	private static final String TABLE_NAME = "coupons.db";
	/**
	 * Cached after the first getUserDao call and cleared by close.
	 */
	private Dao<Coupon, Integer> userDao;

	private static CouponSQL instance;

	/**
	 * 数据库
	 * 
	 * @param context
	 *            上下文
	 */
	private CouponSQL(Context context) {
		// Schema version 2. Opening a file stored at a different version triggers onUpgrade.
		super(context, TABLE_NAME, null, 2);
	}

	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, Coupon.class);
		} catch (SQLException e) {
			// 打印错误
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
		try {
			// Drops the table and recreates it, so every stored coupon is discarded on upgrade.
			// The true flag makes a missing table tolerated instead of raising an error.
			TableUtils.dropTable(connectionSource, Coupon.class, true);
			onCreate(db, connectionSource);
		} catch (SQLException e) {
			// 打印错误
			e.printStackTrace();
		}
	}

	/**
	 * 单例获取该Helper
	 * 
	 * @param context
	 * @return
	 */
	public static synchronized CouponSQL getHelper(Context context) {
		// The method is already synchronized, so the inner check and lock repeat that guarantee.
		// The first caller's Context is kept for the helper's lifetime.
		if (instance == null) {
			synchronized (CouponSQL.class) {
				if (instance == null)
					instance = new CouponSQL(context);
			}
		}
		return instance;
	}

	public Dao<Coupon, Integer> getUserDao() throws SQLException {
		if (userDao == null) {
			userDao = getDao(Coupon.class);
		}
		return userDao;
	}

	@Override
	public void close() {
		super.close();
		// Clearing the DAO makes the next getUserDao call create a new one.
		userDao = null;
	}

}
