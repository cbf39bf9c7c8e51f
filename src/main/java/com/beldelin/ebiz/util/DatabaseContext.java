/*
 * Wraps a Context so that databases opened through it live in a "db" folder under
 * ElseUtil.getSDPath() instead of the app's private storage. The constructor creates the base
 * folder. getDatabasePath creates the "db" folder and an empty file on demand, and both
 * openOrCreateDatabase overrides open the database at that path.
 */
package com.beldelin.ebiz.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;

public class DatabaseContext extends ContextWrapper {

	public DatabaseContext(Context base) {
		super(base);
		File file = new File(ElseUtil.getSDPath());
		if (!file.exists()) {
			file.mkdirs();
			ElseUtil.printMsg(file.getPath(), "创建路径");
		}
	}

	@Override
	public File getDatabasePath(String name) {
		String dbDir = ElseUtil.getSDPath() + "/db/" ;
		File dirFile = new File(dbDir);
		if (!dirFile.exists()) {
			dirFile.mkdirs();
		}
		boolean isFileCreateSuccess = false;
		// Creates an empty file when none exists. The method returns the file only if it already
		// existed or its creation succeeded, and returns null otherwise.
		File dbFile = new File(dbDir + name);
		if (!dbFile.exists()) {
			try {
				isFileCreateSuccess = dbFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else
			isFileCreateSuccess = true;
		if (isFileCreateSuccess)
			return dbFile;
		else
			return null;
	}

	@Override
	public SQLiteDatabase openOrCreateDatabase(String name, int mode,
			SQLiteDatabase.CursorFactory factory) {
		// Ignores mode and factory and opens the database at the redirected path with the default
		// cursor factory.
		return SQLiteDatabase.openOrCreateDatabase(
				getDatabasePath(name), null);
	}

	@Override
	public SQLiteDatabase openOrCreateDatabase(String name, int mode,
			SQLiteDatabase.CursorFactory factory,
			DatabaseErrorHandler errorHandler) {
		// The supplied error handler is not passed on to the database.
		return SQLiteDatabase.openOrCreateDatabase(
				getDatabasePath(name), null);
	}
}
