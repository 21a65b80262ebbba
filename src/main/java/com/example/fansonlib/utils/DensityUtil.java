/*
 * Converts between dp, sp and pixels and reports the screen size, all from the Context's display
 * metrics.
 */
package com.example.fansonlib.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸、密度与单位换算
 */
public class DensityUtil {

    private DensityUtil() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static float getDensity(Context context) {
        return metrics(context).density;
    }

    public static int dp2px(Context context, float dpValue) {
        // Adding 0.5 before truncating rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 plus 0.5, which truncates to 28.
        return (int) (dpValue * getDensity(context) + 0.5f);
    }

    public static int spToPx(Context context, float spValue) {
        return (int) (spValue * metrics(context).scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static int getScreenWidthDp(Context context) {
        // Truncates instead of rounding: 1080 px at density 2.75 is 392.7, reported as 392.
        return (int) (getScreenWidth(context) / getDensity(context));
    }

    public static int getScreenHeightDp(Context context) {
        return (int) (getScreenHeight(context) / getDensity(context));
    }

    /**
     * 状态栏高度（px），取不到时为0
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimension by name; getIdentifier returns 0 when no such resource
        // exists, which is why 0 is the fallback.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }
}
