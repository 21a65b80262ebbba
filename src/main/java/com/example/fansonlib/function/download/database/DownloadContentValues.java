/*
 * Builds the ContentValues that DownloadDao passes to update calls, setting only the download_flag
 * column to a given value.
 */
package com.example.fansonlib.function.download.database;

import android.content.ContentValues;

/**
 * 封装contentvalues
 */
class DownloadContentValues {
    static final class FlagValues {

        static ContentValues createFlagValues(int flag) {
            ContentValues values = new ContentValues();
            values.put("download_flag",flag);
            return values;
        }
    }
}
