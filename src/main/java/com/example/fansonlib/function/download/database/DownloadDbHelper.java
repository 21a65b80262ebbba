/*
 * Creates and migrates the SQLite file holding the download_record table at schema version 2.
 * onCreate builds the full table for a fresh install, and onUpgrade adds the columns introduced
 * after version 1. Each step runs inside a transaction, so a failing statement leaves the schema
 * unchanged.
 */
package com.example.fansonlib.function.download.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 下载记录数据表操作辅助类
 */
class DownloadDbHelper extends SQLiteOpenHelper {


    DownloadDbHelper(Context context) {
        // Passing version 2 here is what makes Android call onUpgrade for files created at version
        // 1.
        super(context,"zlc_season_rxdownload_download.db",null,2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            db.execSQL("CREATE TABLE download_record (id INTEGER PRIMARY KEY AUTOINCREMENT,url TEXT NOT NULL,save_name TEXT,save_path TEXT,total_size INTEGER,download_size INTEGER,is_chunked INTEGER,download_flag INTEGER,extra1 TEXT,extra2 TEXT,extra3 TEXT,extra4 TEXT,extra5 TEXT,date INTEGER NOT NULL, mission_id TEXT  )");
            db.setTransactionSuccessful();
        }finally {
            db.endTransaction();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the step from 1 to 2 is handled; any other pair of versions leaves the table as it
        // is.
        if (oldVersion == 1 && newVersion == 2) {
            db.beginTransaction();
            try {
                db.execSQL("ALTER TABLE download_record ADD extra1 TEXT");
                db.execSQL("ALTER TABLE download_record ADD extra2 TEXT");
                db.execSQL("ALTER TABLE download_record ADD extra3 TEXT");
                db.execSQL("ALTER TABLE download_record ADD extra4 TEXT");
                db.execSQL("ALTER TABLE download_record ADD extra5 TEXT");
                db.execSQL("ALTER TABLE download_record ADD mission_id TEXT");
                db.setTransactionSuccessful();
            }finally {
                db.endTransaction();
            }
        }
    }
}
