/*
 * Alias of AppContext that adds getAppVersion, which returns the numeric version code, not the
 * name.
 */
package com.example.fansonlib.base;

import android.content.Context;

/**
 * AppContext的另一个名字，getAppVersion即版本号
 */
public class AppUtils extends AppContext {

    public static int getAppVersion(Context context) {
        return getVersionCode(context);
    }
}
