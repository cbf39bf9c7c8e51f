/*
 * Stores the shopping cart in a single SQLite table, "shop_cart", inside "shoppingCart.db", with
 * one row per cart entry. onCreate builds the table from the column-name constants, and every
 * public method opens a writable database, runs one statement and closes it again. Rows are added
 * with insert, changed through four update overloads that each match on a different column, and
 * read back with query or query1. delete, deleteID, empty and detele remove rows at different
 * scopes.
 */
package com.beldelin.ebiz.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 购物车数据库
 */
public class CartSQLHelpe extends SQLiteOpenHelper {

	/**
	 * The database file name; SQLiteOpenHelper opens it from the app's default database location.
	 */
	private static final String DATABASE_NAME = "shoppingCart.db";
	private static final String TABLE_NAME = "shop_cart";
	/**
	 * Schema version passed to SQLiteOpenHelper; onUpgrade runs only when this is raised above the
	 * version stored in the file.
	 */
	private static final int VERSION = 1;
	/**
	 * Autoincrement primary key for each row; delete and the full update match on this column, not
	 * on ITEM_ID.
	 */
	private static final String ID = "id"; // 主键
	private static final String ITEM_ID = "item_id"; // 商品ID
	private static final String ITEM_NB = "item_nb"; // 重量单位ID
	private static final String ITEM_NAME = "item_name"; // 商品名称
	private static final String ITEM_QTY = "item_qty"; // 商品数量
	private static final String ITEM_PRICE = "item_price"; // 商品价格
	private static final String ITEM_UMCode = "item_umCode"; // 计量单位
	private static final String ITEM_SPEC = "item_spec"; // 热销榜单规格
	private static final String ITEM_UMNAME = "item_umName"; // 单规格计量单位ID
	private static final String ITEM_URL = "item_url"; // 图片地址
	private static final String ITEM_TOTAL_PRICE = "item_total_price"; // 总价格
	private static final String ITEM_STATE = "item_state"; // 商品状态
	private static final String GROSS_WEIGHT = "gross_weight"; // 商品毛重
	/**
	 * Prefix used in the log output of query and query1.
	 */
	private static final String CURSOR = "cursor=";
	/**
	 * Column type fragment that includes the trailing comma separating column definitions in
	 * onCreate.
	 */
	private static final String TEXT = " text,";

	/**
	 * 数据库
	 * 
	 * @param context
	 *            上下文
	 */
	public CartSQLHelpe(Context context) {
		super(context, DATABASE_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Builds the schema by string concatenation: each TEXT fragment ends in a comma, and
		// ITEM_STATE comes last so it needs none. Price, weight and total are declared as text
		// columns.
		db.execSQL("create table " + TABLE_NAME + " (" 
				+ ID 			  + " integer primary key autoincrement," 
				+ ITEM_ID 		 + " integer ,"
				+ ITEM_NB 		+ " integer ," 
				+ ITEM_NAME   	+ TEXT 
				+ ITEM_QTY 		+ " integer," 
				+ ITEM_PRICE 	+ TEXT
				+ GROSS_WEIGHT 	+ TEXT
				+ ITEM_SPEC 	  + TEXT 
				+ ITEM_UMNAME 	+ TEXT 
				+ ITEM_URL 		 + TEXT
				+ ITEM_UMCode 	 + TEXT 
				+ ITEM_TOTAL_PRICE + TEXT
				+ ITEM_STATE + " integer" + 
				")");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Only writes a log entry; the schema and the stored rows are left as they are.
		ElseUtil.printMsg("打印数据库日志", db.toString());
	}

	/**
	 * 插入数据库
	 * @param id 商品id
	 * @param nb　重量单位id
	 * @param name 商品名
	 * @param qty 商品数量
	 * @param price 商品价格(保留两位小数)
	 * @param spec 热销榜单规格（kg）
	 * @param umName 单规格计量单位ID
	 * @param url 图片下载地址
	 * @param state 是否可以查看
	 * @param umCode 计量单位
	 * @param grossWeight 商品毛重
	 */
	public void insert(int id, int nb, String name, int qty, String price, String spec, String umName, String url,
			int state, String umCode, double grossWeight) {
		// ITEM_TOTAL_PRICE is not set here, so a new row holds null in that column until the full
		// update writes it.
		SQLiteDatabase db = getWritableDatabase();
		ContentValues cv = new ContentValues();
		cv.put(ITEM_ID, id);
		cv.put(ITEM_NB, nb);
		cv.put(ITEM_NAME, name);
		cv.put(ITEM_QTY, qty);
		cv.put(ITEM_PRICE, price);
		cv.put(ITEM_SPEC, spec);
		cv.put(ITEM_UMNAME, umName);
		cv.put(ITEM_URL, url);
		cv.put(ITEM_UMCode, umCode);
		cv.put(ITEM_STATE, state);
		cv.put(GROSS_WEIGHT, grossWeight);
		db.insert("shop_cart", null, cv);
		db.close();
	}

	/**
	 * 删除数据
	 * 
	 * @param id
	 */
	public void delete(int id) {
		SQLiteDatabase db = getWritableDatabase();
        // Matches the autoincrement row id, so it removes at most one row.
        db.delete(TABLE_NAME, "id = ?", new String[]{Integer.toString(id)});
		db.close();
	}
	
	/**
	 * 删除商品id
	 * 
	 * @param id
	 */
	public void deleteID(int id) {
		SQLiteDatabase db = getWritableDatabase();
		// Matches item_id, so it removes every row for that product whatever its unit or state.
		db.execSQL(" delete from shop_cart where item_id = "+id);
		db.close();
	}

	/**
	 * 删除数据
	 */
	public void empty() {
		SQLiteDatabase db = getWritableDatabase();
		// Removes all rows and keeps the table.
		db.execSQL("DELETE FROM shop_cart");
		db.close();
	}

	/**
	 * 删除表
	 */
	public void detele() {
		SQLiteDatabase db = getWritableDatabase();
		// Drops the table and recreates it through onCreate. Unlike empty, this also resets the
		// schema to the one onCreate builds.
		db.execSQL("drop table if exists shop_cart");
		onCreate(db);
		db.close();
	}

	/**
	 * 更新数据库
	 * 
	 * @param id
	 */
	public void update(int id, int itemId, String name, String qty, String price, String spec, String url,
			String count, String umName, int state, double grossWeight) {
		// Rewrites the row whose primary key is id. ITEM_NB and ITEM_UMCode are left unchanged,
		// and count is stored as the total price.
		SQLiteDatabase db = getWritableDatabase();
		String[] tempStrings = new String[] { Integer.toString(id) };
		ContentValues cv = new ContentValues();
		cv.put(ITEM_ID, itemId);
		cv.put(ITEM_NAME, name);
		cv.put(ITEM_QTY, qty);
		cv.put(ITEM_PRICE, price);
		cv.put(ITEM_SPEC, spec);
		cv.put(ITEM_UMNAME, umName);
		cv.put(ITEM_URL, url);
		cv.put(ITEM_TOTAL_PRICE, count);
		cv.put(ITEM_STATE, state);
		cv.put(GROSS_WEIGHT, grossWeight);
		db.update(TABLE_NAME, cv, "id = ?", tempStrings);
		db.close();
	}
	/**
	 * 更新数据库
	 * 
	 * @param id
	 */
	public void update(int id,  int state) {
		SQLiteDatabase db = getWritableDatabase();
		String[] tempStrings = new String[] { Integer.toString(id) };
		ContentValues cv = new ContentValues();
		cv.put(ITEM_STATE, state);
		// Matches on item_id rather than the primary key, so every row of that product receives
		// the new state.
		db.update(TABLE_NAME, cv, "item_id=?", tempStrings);
		db.close();
		ElseUtil.printMsg("更新成功"+state+" : "+id, "更新数据库》》》》");
	}
	/**
	 * 更新数据库
	 * 
	 * @param id
	 */
	public void update(int id,  int state ,String umCode) {
		SQLiteDatabase db = getWritableDatabase();
		String[] tempStrings = new String[] { Integer.toString(id), umCode};
		ContentValues cv = new ContentValues();
		cv.put(ITEM_STATE, state);
		// Narrows the state change to the rows of one product that have the given unit code.
		db.update(TABLE_NAME, cv, "item_id=? and item_umCode=?", tempStrings);
		db.close();
		ElseUtil.printMsg("更新成功"+state+" : "+id, "更新数据库》》》》");
	}
	/**
	 * 更新数据库
	 * 
	 * @param nb
	 */
	public void update(int nb, String qty) {
		SQLiteDatabase db = getWritableDatabase();
		String[] tempStrings = new String[] { Integer.toString(nb) };
		ContentValues cv = new ContentValues();
		cv.put(ITEM_QTY, qty);
		// Matches on item_nb, so every row sharing that nb gets the new quantity.
		db.update(TABLE_NAME, cv, "item_nb = ?", tempStrings);
		db.close();
	}
	/**
	 * 查找所有数据
	 * 
	 */
	public Cursor query() {
		SQLiteDatabase db = getWritableDatabase();
		// Returns all rows and columns in storage order, with no sorting.
		Cursor cursor = db.query("shop_cart", null, null, null, null, null,
				null);
		ElseUtil.printMsg("count", CURSOR + cursor.getCount());
		ElseUtil.printMsg("count", CURSOR + cursor.toString());
		db.close();
		return cursor;
	}
	/**
	 * 查找所有数据（item_state=1数据）
	 * 
	 */
	public Cursor query1() {
		SQLiteDatabase db = getWritableDatabase();
		// Same as query but returns only rows whose item_state is 1.
		Cursor cursor = db.query("shop_cart", null, "item_state=1", null, null, null,
				null);
		ElseUtil.printMsg("count", CURSOR + cursor.getCount());
		ElseUtil.printMsg("count", CURSOR + cursor.toString());
		db.close();
		return cursor;
	}

}
