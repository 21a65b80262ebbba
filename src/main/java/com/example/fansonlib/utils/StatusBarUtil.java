/*
 * Colors the status bar, first darkening the chosen color by a black overlay alpha.
 */
package com.example.fansonlib.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.view.WindowManager;

/**
 * 状态栏着色
 */
public class StatusBarUtil {

    /**
     * 把状态栏设为color，statusBarAlpha（0~255）为叠加其上的黑色透明度
     */
    public static void setColor(Activity activity, @ColorInt int color, int statusBarAlpha) {
        // Before Lollipop the window has no status bar color setting, so the call does nothing
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().setStatusBarColor(calculateColor(color, statusBarAlpha));
        }
    }

    private static int calculateColor(@ColorInt int color, int alpha) {
        if (alpha == 0) {
            return color;
        }
        // Example: alpha 102 leaves a factor of 0.6, so red 200 becomes 120; alpha 255 gives
        // black, and the result is always opaque.
        float a = 1 - alpha / 255f;
        return Color.rgb((int) (Color.red(color) * a + 0.5), (int) (Color.green(color) * a + 0.5),
                (int) (Color.blue(color) * a + 0.5));
    }
}
