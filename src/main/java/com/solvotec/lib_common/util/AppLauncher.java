package com.solvotec.lib_common.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

/**
 * 打开其它应用
 */
public class AppLauncher {

    /**
     * Opens the launcher screen of the given package; throws ActivityNotFoundException when it is
     * not installed.
     */
    public static void launchApp(Activity activity, String packageName) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            throw new ActivityNotFoundException(packageName);
        }
        activity.startActivity(intent);
    }
}
