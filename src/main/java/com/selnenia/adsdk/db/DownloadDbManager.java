/*
 * Singleton front for DownloadDbAccessor that serialises each read and write on one static lock
 * and announces changes with a broadcast Intent carrying a fixed update action. The notify
 * variants add the item's packageName as an extra and broadcast only when an item is given. Plain
 * update always broadcasts, with no extra. Delete and insert send their broadcast before the
 * write, while both update methods send it after the write.
 */
package com.selnenia.adsdk.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;

import com.selnenia.adsdk.download.DownloadItem;

public final class DownloadDbManager {
	/**
	 * A zero-length array used only as a monitor, shared by all callers through the static field.
	 */
	private static final byte[] lock = new byte[0];
    static DownloadDbManager instance = null;
    Context context;
    DownloadDbAccessor accessor;

    /**
     * The Context passed on the first call is kept; contexts passed on later calls are ignored.
     */
    public static DownloadDbManager getInstance(final Context context) {
        if (instance == null) {
            instance = new DownloadDbManager(context);
        }
        return instance;
    }

    private DownloadDbManager(final Context paramContext) {
        this.context = paramContext;
        
        // Reuses the accessor's static instance, so the manager and any later reader of that field
        // share one DownloadDbHelper.
        if (DownloadDbAccessor.instance == null) {
        	DownloadDbAccessor.instance = new DownloadDbAccessor(this.context);
        }
        this.accessor = DownloadDbAccessor.instance;
    }

    public final int update(final String table, final ContentValues values,
            final String whereClause) {
        synchronized (lock) {
            final int i = this.accessor.update(table, values, whereClause);
            final Intent localIntent = new Intent("com.nineapps.android.db.update");
            this.context.sendBroadcast(localIntent);
            return i;
        }
    }

    public final int updateAndNotify(final String table, final ContentValues values,
        final String whereClause, final DownloadItem paramDownloadItem) {
    	
        synchronized (lock) {
            final int i = this.accessor.update(table, values, whereClause);
            if (paramDownloadItem != null) {
                final Intent localIntent = new Intent("com.nineapps.android.db.update");
                localIntent.putExtra("packageName", paramDownloadItem.packageName);
                this.context.sendBroadcast(localIntent);
            }
            return i;
        }
    }

    public final int deleteAndNotify(final String table, final String whereClause,
        final DownloadItem paramDownloadItem){
        synchronized (lock) {
            if (paramDownloadItem != null) {
                final Intent localIntent = new Intent("com.nineapps.android.db.update");
                localIntent.putExtra("packageName", paramDownloadItem.packageName);
                this.context.sendBroadcast(localIntent);
            }
            return this.accessor.delete(table, whereClause);
        }
    }

    /**
     * The lock covers only creating the cursor; rows read through it afterwards are not guarded.
     */
    public final Cursor query(final String table, final String[] projection, final String whereClause) {
        synchronized (lock) {
            return this.accessor.query(table, projection, whereClause);
        }
    }

    public final void insertAndNotify(final String table, final ContentValues values, final DownloadItem paramDownloadItem) {
        synchronized (lock) {
            if (paramDownloadItem != null) {
                final Intent localIntent = new Intent("com.nineapps.android.db.update");
                localIntent.putExtra("packageName", paramDownloadItem.packageName);
                this.context.sendBroadcast(localIntent);
            }
            accessor.insert(table, values);
        }
    }
}
