/*
 * Stores address records in a single SQLite table, with an autoincrement local id alongside the
 * server-side AddressID. Every public method opens a writable database, performs one statement or
 * query, and closes the database again. The Stare column is a flag: insert and the long update
 * write 0, update(addressID, inStare) sets it to any value, and queryChange returns only rows
 * where it equals 1. Read methods return Cursors or log row contents.
 */
package com.beldelin.ebiz.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class AddressInformationSQL extends SQLiteOpenHelper {
	private static final String COUNT = "count";

	private static final String CURSOR = "cursor=";

	// 数据库的名字
	private static final String DATABASE_NAME = "city1_address.db";
	// 数据库的版本
	private static final int VERSION = 1;
	// 表名
	private static final String TABLE_NAME = "address_information";
	// 识别id
	private static final String ID = "id";
	// 地址id
	private static final String ADDRESS_ID = "AddressID";
	// 地址名
	private static final String ADDRESS_NAME = "AddressName";
	// 详细地址2
	private static final String ADDRESS_LINE2 = "AddressLine2";
	// 详细地址1
	private static final String ADDRESS_LINE1 = "AddressLine1";
	// 市
	private static final String CITY_NAME = "CityName";
	// 县
	private static final String COUNTY_NAME = "CountyName";
	// 区
	private static final String REGION_NAME = "RegionName";
	// 联系人姓名
	private static final String CONTACT_NAME = "ContactName";
	// 电话号码
	private static final String MOBILE = "Mobile";
	// 是否修改或是新添加并不是网上原有数据
	private static final String STARE = "Stare";
	/**
	 * The trailing comma in this constant separates each text column in onCreate. Mobile is last,
	 * so it is written as plain "text)" with no comma.
	 */
	private static final String TEXT = " text,";

	public AddressInformationSQL(Context context) {
		super(context, DATABASE_NAME, null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The resulting statement looks like "create table address_information (id integer primary
		// key autoincrement,AddressID integer ,AddressName text,...,Stare integer,Mobile text)".
		String sql = "create table " + TABLE_NAME + " (" + ID + " "
				+ "integer primary key autoincrement," + ADDRESS_ID
				+ " integer ," + ADDRESS_NAME + TEXT + ADDRESS_LINE2 + TEXT
				+ ADDRESS_LINE1 + TEXT + CITY_NAME + TEXT + COUNTY_NAME + TEXT
				+ REGION_NAME + TEXT + CONTACT_NAME + TEXT + STARE + " "
				+ "integer," + MOBILE + " " + "text)";
		db.execSQL(sql);
		Log.d("SqlLiteUtil", "表创建成功...");
	}

	/**
	 * With VERSION at 1, onCreate runs only when the database file is first created. Raising
	 * VERSION calls this empty method, which leaves the existing schema unchanged.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	// 数据的插入
	public void insert(int inAddressID, String inCity, String inCounty,
			String inRegion, String inAddressName, String inAddressLine2,
			String instAddressLine1, String inContactNmae, String inMobile) {
		// 获得SQLiteDatabase实例
		SQLiteDatabase db = this.getWritableDatabase();

		String addressName = inAddressName;
		// An empty address name is replaced by a fixed default name. A null name throws a
		// NullPointerException at equals.
		if (addressName.equals("")) {
			addressName = "张三";
		}

		ContentValues values = new ContentValues();
		values.put(ADDRESS_ID, inAddressID);
		values.put(CITY_NAME, inCity);
		values.put(COUNTY_NAME, inCounty);
		values.put(REGION_NAME, inRegion);
		values.put(ADDRESS_NAME, addressName);
		values.put(ADDRESS_LINE2, inAddressLine2);
		values.put(ADDRESS_LINE1, instAddressLine1);
		values.put(CONTACT_NAME, inContactNmae);
		values.put(MOBILE, inMobile);
		// New rows start with Stare 0, so queryChange does not return them until update(addressID,
		// 1) marks them.
		values.put(STARE, 0);

		db.insert(TABLE_NAME, null, values);
		db.close();
		ElseUtil.printMsg(values.toString(), "插入数据sql>>>");
	}

	// 删除数据
	public void delete(int id) {
		// 获得SQLiteDatabase实例
		SQLiteDatabase db = this.getWritableDatabase();
		// Matches the local autoincrement id, not AddressID.
		db.delete(TABLE_NAME, ID + " = ?", new String[] { Integer.toString(id) });
		db.close();
	}

	// 清空数据
	public void empty() {
		// 获得SQLiteDatabase实例
		SQLiteDatabase db = this.getWritableDatabase();

		// Removes every row but keeps the table. SQLite AUTOINCREMENT keeps counting from the last
		// id that was used.
		db.execSQL("DELETE FROM " + TABLE_NAME);
		db.close();
	}

	// 删除表
	public void detele() {
		// 获得SQLiteDatabase实例
		SQLiteDatabase db = this.getWritableDatabase();

		// onCreate does not run again for an existing database file, so after this drop, later
		// inserts and queries on the table fail until the file is recreated.
		db.execSQL("drop table if exists " + TABLE_NAME);
		db.close();
	}

	// 更新数据
	public void update(int id, int inAddressID, String inCity,
			String inCounty, String inRegion, String inAddressName,
			int inAddressLine2, String instAddressLine1, String inContactNmae,
			String inMobile, int inState) {
		// 获得SQLiteDatabase实例
		SQLiteDatabase db = this.getWritableDatabase();

		// 需要更新的数据位置和条件
		String where = ID + " = ?";
		// Rows are matched by local id. The Stare value written below is a fixed 0, whatever
		// inState is.
		String[] whereValue = { Integer.toString(id) };

		// 填充其他字段内容
		ContentValues values = new ContentValues();
		values.put(ADDRESS_ID, inAddressID);
		values.put(CITY_NAME, inCity);
		values.put(COUNTY_NAME, inCounty);
		values.put(REGION_NAME, inRegion);
		values.put(ADDRESS_NAME, inAddressName);
		values.put(ADDRESS_LINE2, inAddressLine2);
		values.put(ADDRESS_LINE1, instAddressLine1);
		values.put(CONTACT_NAME, inContactNmae);
		values.put(MOBILE, inMobile);
		values.put(STARE, 0);

		// 更新内容
		db.update(TABLE_NAME, values, where, whereValue);
		db.close();// 关闭资源
	}

	// 更新数据
	public void update(int addressID, int inStare) {
		// 获得SQLiteDatabase实例
		SQLiteDatabase db = this.getWritableDatabase();
		// 填充其他字段内容
		ContentValues values = new ContentValues();
		values.put(STARE, inStare);
		ElseUtil.pringErrorMsg(
				"Can u see me",
				db.toString()+" : "+db.toString());
		// 更新内容
		String sql = "update address_information set " + "Stare=" + inStare
				+ " where AddressID" + "=" + addressID;
		// Every row sharing this AddressID gets the new Stare value. SQL errors are logged and
		// swallowed, and the finally block closes the database either way.
		try {
			db.execSQL(sql);
		} catch (SQLException sqle) {
			Log.d("db", "update data failure");
		} finally {
			db.close();
		}

	}

	// 查询一条数据
	public Cursor query(int addressID) {
		// 获得SQLiteDatabase实例
		SQLiteDatabase db = this.getWritableDatabase();

		String sql = "select * from address_information where AddressID"
				+ "=" + addressID;
		// The filter is on AddressID, so the cursor can hold zero, one or several rows. The second
		// full-table query only feeds the row count printed below.
		Cursor cursor = db.rawQuery(sql, null);
		Cursor cursor1 = db
				.query(TABLE_NAME, null, null, null, null, null, null);
		System.out.println("cursor=" + cursor1.getCount());
		System.out.println("cursor=" + cursor1.toString());
		cursor.getCount();

		db.close();// 关闭资源
		return cursor;
	}

	// 查询一条数据
	public Cursor query1(int addressID) {
		// 获得SQLiteDatabase实例
		SQLiteDatabase db = this.getWritableDatabase();

		// Uses the same AddressID filter as query, passed as a selection string to db.query.
		Cursor cursor = db.query(TABLE_NAME, null, ADDRESS_ID + "=" + addressID,
				null, null, null, null);
		ElseUtil.printMsg(COUNT, CURSOR + cursor.getCount());
		ElseUtil.printMsg(COUNT, CURSOR + cursor.toString());
		db.close();// 关闭资源
		return cursor;
	}

	// 查询修改的数据
	public Cursor queryChange() {
		// 获得SQLiteDatabase实例
		SQLiteDatabase db = this.getWritableDatabase();

		// Returns only the rows whose Stare has been set to 1 through update(addressID, inStare).
		Cursor cursor = db.query(TABLE_NAME, null, STARE + "=" + " 1", null,
				null, null, null);
		ElseUtil.printMsg(COUNT, CURSOR + cursor.getCount());
		ElseUtil.printMsg(COUNT, CURSOR + cursor.toString());
		db.close();// 关闭资源
		return cursor;
	}

	public void queryTotal() {
		// 获得SQLiteDatabase实例
		SQLiteDatabase db = this.getWritableDatabase();

		// 查询获得游标
		Cursor cursor = db
				.query(TABLE_NAME, null, null, null, null, null, null);
		ElseUtil.printMsg(COUNT, CURSOR + cursor.getCount());
		// 判断游标是否为空
		if (cursor.moveToFirst()) {
			// 遍历游标
			while (cursor.isAfterLast() == false) {
				// The loop runs only when moveToFirst succeeds, so an empty table logs just the
				// count. Otherwise the AddressID and Stare of each row are logged.
				int columnIndex = cursor.getColumnIndex("AddressID");
				ElseUtil.printMsg(cursor.getString(columnIndex), "AddressID");
				columnIndex = cursor.getColumnIndex(STARE);
				ElseUtil.printMsg(cursor.getString(columnIndex), STARE);
				cursor.moveToNext();
			}
		}
		cursor.close();
		db.close();// 关闭资源
	}
}
