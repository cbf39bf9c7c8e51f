/*
 * ORMLite open-helper for recent_search.db, which holds the RecentSearch table. getHelper hands
 * out one shared instance, built from the first Context passed in. onCreate makes the table, and
 * onUpgrade drops it and calls onCreate again. getUserDao caches one Dao until close clears it.
 */
package com.beldelin.ebiz.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.beldelin.ebiz.entity.RecentSearch;

import java.sql.SQLException;

public class RecentSearchSQL extends OrmLiteSqliteOpenHelper {
	private Dao<RecentSearch, Integer> userDao;
	private static final String TABLE_NAME = "recent_search.db";
	private static RecentSearchSQL instance;

	private RecentSearchSQL(Context context) {
		// Database version 2; raising this number makes the helper run onUpgrade on existing
		// installs.
		super(context, TABLE_NAME, null, 2);
	}

	@Override
	public void onCreate(SQLiteDatabase database,
			ConnectionSource connectionSource) {
		try {
			TableUtils.createTable(connectionSource, RecentSearch.class);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			// Drops the table and every stored search; true makes the drop ignore errors, such as
			// a missing table.
			TableUtils.dropTable(connectionSource, RecentSearch.class, true);
			onCreate(database, connectionSource);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The whole method is already synchronized; the Context from the first call is the one the
	 * instance keeps.
	 */
	public static synchronized RecentSearchSQL getHelper(Context context) {
		if (null == instance) {
			synchronized (RecentSearchSQL.class) {
				if (null == instance) {
					instance = new RecentSearchSQL(context);
				}
			}
		}
		return instance;
	}

	public Dao<RecentSearch, Integer> getUserDao() throws SQLException {
		if (null == userDao) {
			// Fetched once and reused until close.
			userDao = getDao(RecentSearch.class);
		}
		return userDao;
	}

	@Override
	public void close() {
		super.close();
		// Cleared so that a getUserDao call after close fetches a fresh Dao instead of one tied to
		// the closed helper.
		userDao = null;
	}
}
