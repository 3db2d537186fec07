/*
 * Opens the download database file and creates its four tables. Two share the same file-progress
 * columns, for in-progress and finished downloads; one logs per-app download state; one records
 * the downloaded length per thread for each URL. SQLiteOpenHelper receives version 1000, so an
 * existing file with a lower version goes through onUpgrade.
 */
package com.selnenia.adsdk.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DownloadDbHelper extends SQLiteOpenHelper {
	
	public DownloadDbHelper(Context context) {
		super(context, "adsdkfiledownload.db", null, 1000);
	}

	@Override
	public final void onCreate(SQLiteDatabase paramSQLiteDatabase) {
		// filestate, the size and speed columns, and user_pause are NOT NULL with no default, so
		// every insert into these tables must supply them.
		paramSQLiteDatabase.execSQL("CREATE TABLE downloading (_id INTEGER PRIMARY KEY,filename TEXT,fileurl TEXT,filestate INTEGER NOT NULL,filetotalsize INTEGER NOT NULL,filedownloadsize INTEGER NOT NULL,filedownloadspeed INTEGER NOT NULL,filetype TEXT,fileid INTEGER,icon_url TEXT,file_package_name TEXT,file_app_id TEXT,file_signature TEXT,user_pause INTEGER NOT NULL)");
		paramSQLiteDatabase.execSQL("CREATE TABLE downloaded (_id INTEGER PRIMARY KEY,filename TEXT,fileurl TEXT,filestate INTEGER NOT NULL,filetotalsize INTEGER NOT NULL,filedownloadsize INTEGER NOT NULL,filedownloadspeed INTEGER NOT NULL,filetype TEXT,fileid INTEGER,icon_url TEXT,file_package_name TEXT,file_app_id TEXT,file_signature TEXT,user_pause INTEGER NOT NULL)");
		paramSQLiteDatabase.execSQL("CREATE TABLE downloadlog (_id INTEGER PRIMARY KEY,appid TEXT,app_package_name TEXT,app_download_state INTEGER NOT NULL,app_download_url TEXT)");
		paramSQLiteDatabase.execSQL("CREATE TABLE downloadthreadstate (_id INTEGER PRIMARY KEY,app_download_url TEXT,app_thread_id INTEGER,app_thread_downlength INTEGER)");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int oldVersion, int newVersion) {
		// SQLiteOpenHelper only calls onUpgrade when the new version is higher, so this check
		// always passes there. The tables are dropped and recreated, and all stored rows are lost
		// rather than migrated.
		if (newVersion > oldVersion) {
			paramSQLiteDatabase.execSQL("drop table if exists downloading");
			paramSQLiteDatabase.execSQL("drop table if exists downloaded");
			paramSQLiteDatabase.execSQL("drop table if exists downloadlog");
			paramSQLiteDatabase.execSQL("drop table if exists downloadthreadstate");
			onCreate(paramSQLiteDatabase);
		}
	}
}
