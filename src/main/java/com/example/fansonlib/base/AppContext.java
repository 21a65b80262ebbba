/*
 * Static helpers that read strings and the package's version name and code through the Application
 * stored by AppConfig, so AppConfig.init must run before get, getContext or getString is called.
 */
package com.example.fansonlib.base;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 全局Context与资源、版本信息的获取，Context来自AppConfig.init传入的Application
 */
public class AppContext {

    public static Context get() {
        return AppConfig.getApplication();
    }

    public static Context getContext() {
        return get();
    }

    public static String getString(int resId) {
        return get().getString(resId);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Looks up the app's own package, so this branch is a fallback rather than an expected
            // path; the version code below falls back to 0 the same way.
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
