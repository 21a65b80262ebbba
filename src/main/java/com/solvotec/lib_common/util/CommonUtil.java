package com.solvotec.lib_common.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * 通用工具
 */
public class CommonUtil {

    /**
     * Whether accessibility is on and an accessibility service of the given package is enabled.
     */
    public static boolean isAccessibilitySettingsOn(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)
                || Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 0) != 1) {
            return false;
        }
        String services = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (services == null) {
            return false;
        }
        for (String service : services.split(":")) {
            if (service.startsWith(packageName + "/")) {
                return true;
            }
        }
        return false;
    }
}
