/*
 * Wraps the download_record table behind one process-wide instance. The writable database is
 * opened lazily through DownloadDbHelper and then cached. updateInterruptedFlags rewrites flag
 * values in a single update. close drops the cached handles and closes the helper under the same
 * lock the getter uses, so the next write reopens the database.
 */
package com.example.fansonlib.function.download.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * 下载记录数据库操作
 */
public class DownloadDao {

    private final Object lock = new Object();

    private DownloadDbHelper helper;
    private volatile SQLiteDatabase readableDatabase;
    private volatile SQLiteDatabase writableDatabase;

    private volatile static DownloadDao instance;

    private DownloadDao(Context context) {
        helper = new DownloadDbHelper(context);
    }

    /**
     * Double-checked lock: only the context passed on the first call builds the helper, and later
     * contexts are ignored.
     */
    public static DownloadDao getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadDao.class) {
                if (instance == null) {
                    instance = new DownloadDao(context);
                }
            }
        }
        return instance;
    }

    /**
     * Returns the number of rows changed; rows whose flag is 9991 or 9992 become 9993.
     */
    public long updateInterruptedFlags() {
        return getWritableDatabase().update("download_record",
                DownloadContentValues.FlagValues.createFlagValues(9993),
                "download_flag=? or download_flag=?",
                new String[]{"9991", "9992"});
    }

    public void close() {
        synchronized (lock) {
            readableDatabase = null;
            writableDatabase = null;
            helper.close();
        }
    }


    /**
     * The volatile field is read once into a local so the fast path skips the lock, and the second
     * read inside the lock stops two threads from both opening the database.
     */
    private SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase database = writableDatabase;
        if (null == database) {
            synchronized (lock) {
                database = writableDatabase;
                if (null == database) {
                    database = helper.getWritableDatabase();
                    writableDatabase = database;
                }
            }
        }
        return database;
    }
}
