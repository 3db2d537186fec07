/*
 * Maps a table name to one of four fixed download tables and runs update, delete, query or insert
 * against the SQLite database that DownloadDbHelper opens. Every method calls tableIndex first, so
 * only those four names reach the database. For any other name, update returns -1, delete returns
 * 0 and insert does nothing. DownloadDbManager fills in the static instance field and wraps these
 * calls in its lock.
 */
package com.selnenia.adsdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteQueryBuilder;

public final class DownloadDbAccessor {
	/**
	 * DownloadDbManager's constructor assigns this field. The constructor below is public, so
	 * other accessors can still be created directly.
	 */
	static DownloadDbAccessor instance = null;
	private DownloadDbHelper dbHelper = null;

	public DownloadDbAccessor(Context paramContext) {
		this.dbHelper = new DownloadDbHelper(paramContext);
	}

	/**
	 * Returns 1 to 4 for the known names and -1 otherwise. For example, "downloaded" gives 2. A
	 * null table throws NullPointerException from equals.
	 */
	private static int tableIndex(final String table) {
		if (table.equals("downloading")) {
			return 1;
		}
		if (table.equals("downloaded")) {
			return 2;
		}

		if (table.equals("downloadlog")) {
			return 3;
		}

		if (table.equals("downloadthreadstate")) {
			return 4;
		}
		return -1;
	}

	public final int update(final String table,final ContentValues values,final String whereClause) {
		// -1 marks an unknown table, which callers can tell apart from 0 rows updated.
		int i = -1;
		switch (tableIndex(table)) {
	    case 1:
	      // whereArgs is null, so the values must be written into whereClause itself.
	      i = dbHelper.getWritableDatabase().update("downloading", values,
	          whereClause, null);
	      break;
	    case 2:
	      i = dbHelper.getWritableDatabase().update("downloaded", values,
	          whereClause, null);
	      break;
	    case 3:
	      i = dbHelper.getWritableDatabase().update("downloadlog", values,
	          whereClause, null);
	      break;
	    case 4:
	      i = dbHelper.getWritableDatabase().update("downloadthreadstate",
	          values, whereClause, null);
	    default:
	      break;
		}
		return i;
	}

	public final int delete(final String table, final String whereClause) {
		// An unknown table returns 0, the same as a delete that matches no rows.
		int i = 0;
	    switch (tableIndex(table))
	    {
	    case 1:
	      i = dbHelper.getWritableDatabase().delete("downloading", whereClause, null);
	      break;
	    case 2:
	      i = dbHelper.getWritableDatabase().delete("downloaded", whereClause, null);
	      break;
	    case 3:
	      i = dbHelper.getWritableDatabase().delete("downloadlog", whereClause, null);
	      break;
	    case 4:
	      i = dbHelper.getWritableDatabase().delete("downloadthreadstate", whereClause, null);
	    default:
	      break;
	    }
	    return i;
	}

	public final Cursor query(final String table, final String[] projection, final String whereClause) {
		final SQLiteQueryBuilder localSQLiteQueryBuilder = new SQLiteQueryBuilder();
		// For an unknown table the builder gets no tables, so the query below runs with no table
		// set.
		switch (tableIndex(table)) {
		case 1:
			localSQLiteQueryBuilder.setTables("downloading");
			break;
		case 2:
			localSQLiteQueryBuilder.setTables("downloaded");
			break;
		case 3:
			localSQLiteQueryBuilder.setTables("downloadlog");
			break;
		case 4:
			localSQLiteQueryBuilder.setTables("downloadthreadstate");
			break;
		default:
			break;
		}
		// Reads also go through the writable database. The caller owns the returned Cursor and
		// must close it.
		return localSQLiteQueryBuilder.query(this.dbHelper.getWritableDatabase(), projection, whereClause, null, null, null, null);
	}

	/**
	 * The row id returned by insert is dropped, so callers cannot learn whether the row was added.
	 */
	public final void insert(final String table, final ContentValues values) {
		switch (tableIndex(table)) {
		case 1:
			this.dbHelper.getWritableDatabase().insert("downloading", null, values);
			break;
		case 2:
			this.dbHelper.getWritableDatabase().insert("downloaded", null, values);
			break;

		case 3:
			this.dbHelper.getWritableDatabase().insert("downloadlog", null, values);
			break;

		case 4:
			this.dbHelper.getWritableDatabase().insert("downloadthreadstate", null, values);
			break;
		}
	}
}
