package com.solvotec.lib_common.util;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

/**
 * 代码生成圆角背景
 */
public class DrawableUtil {

    public static GradientDrawable createRoundedDrawable(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * Rounded fill with a 1dp stroke.
     */
    public static GradientDrawable createStrokedDrawable(int radius, int fillColor, int strokeColor) {
        GradientDrawable drawable = createRoundedDrawable(radius, fillColor);
        drawable.setStroke(Math.max(1, Math.round(Resources.getSystem().getDisplayMetrics().density)), strokeColor);
        return drawable;
    }
}
