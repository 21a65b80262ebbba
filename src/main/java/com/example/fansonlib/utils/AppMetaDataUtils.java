/*
 * Reads one integer from the app's manifest meta-data and logs it, returning 0 when the value
 * cannot be read.
 */
package com.example.fansonlib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

public class AppMetaDataUtils {

	private final static String TAG = AppMetaDataUtils.class.getSimpleName();

	/**
	 *  获取整型元信息
	 */
	public static int getMetaDataInt(Context context, String key) {
		ApplicationInfo appInfo = null;
		int value = 0;
		try {
			appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Bundle.getInt also yields 0 for a missing key or a non-integer value, so a result of 0
		// cannot be told apart from an unset key.
		if (appInfo != null && appInfo.metaData != null) {
			value = appInfo.metaData.getInt(key);
			Log.d(TAG, (key + " \uff1a= " + value));
		}
		return value;
	}
}
