/*
 * Finds city.db in the app's database directory and opens it, first copying it there from assets
 * if it is absent. The constructor fixes the file path and its folder. openDatabase either opens
 * the existing file or copies the asset in 1024-byte chunks and then calls itself again, so that
 * the second pass takes the open branch. If the copy throws IOException, it deletes the partial
 * file and returns null.
 */
package com.beldelin.ebiz.util;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;


import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 读取城市省市区相关信息对象
 *
 */
public class ReadCityUtil {
	private Context context;
	String filePath;
	String pathStr;
	
	public ReadCityUtil(Context context){
		this.context = context;
		// getDatabasePath points inside the app's private databases folder; the folder is kept so
		// it can be created before the copy.
		File dbFile = context.getDatabasePath("city.db");
		filePath = dbFile.getPath();
		pathStr = dbFile.getParent();
	}
	
	public SQLiteDatabase openDatabase() {
		SQLiteDatabase database = null;
		File file = new File(filePath);
		ElseUtil.printMsg("filePath:" + file.exists(), getClass().getSimpleName());
		if (file.exists()) {
			database = SQLiteDatabase.openOrCreateDatabase(file, null);
		} else {
			// 首次使用时从assets复制数据库文件
			File filefolder = new File(pathStr);
			// The databases folder may not exist yet, and FileOutputStream cannot create a file in
			// a missing folder.
			if (!filefolder.exists()) {
				filefolder.mkdirs();
			}
			file = new File(filefolder, "city.db");
			InputStream inputStream = null;
			FileOutputStream outputStream = null;
			try {
				inputStream = context.getResources().getAssets().open("city.db");
				outputStream = new FileOutputStream(file);
				byte[] date = new byte[1024];
				int len = 0;
				// read returns -1 at end of stream, which ends the loop.
				while ((len = inputStream.read(date)) > 0) {
					outputStream.write(date, 0, len);
					ElseUtil.printMsg(len +"", "xieru");
				}
				outputStream.flush();
				outputStream.close();
				inputStream.close();
				// The file now exists, so this second call opens it instead of copying again.
				database = openDatabase();
			} catch (IOException e) {
				e.printStackTrace();
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (IOException ignored) {
					}
				}
				if (inputStream != null) {
					try {
						inputStream.close();
					} catch (IOException ignored) {
					}
				}
				// Removes a half-written file so that the next call copies again instead of
				// opening a truncated database.
				file.delete();
			}
			
		}
		// Null when the asset copy failed.
		return database;
	}
}
