/*
 * An AppCompatTextView with helpers that tint its compound drawables and replace the left one. The
 * left drawable is loaded through AppCompatResources, so vector resources work on older platforms.
 */
package com.example.fansonlib.widget.textview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 带图标（compound drawable）的TextView，可给图标着色
 */
public class TextViewDrawable extends AppCompatTextView {

    public TextViewDrawable(Context context) {
        super(context);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewDrawable(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 给四周的图标着色
     */
    public void setIconColor(@ColorInt int color) {
        // getCompoundDrawables gives left, top, right and bottom; empty slots are null and are
        // skipped. Icons set after this call are not tinted.
        for (Drawable drawable : getCompoundDrawables()) {
            if (drawable != null) {
                // mutate keeps the tint off the drawable state shared with other views that use
                // the same resource; SRC_IN keeps the icon's shape and replaces its colour.
                drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
        }
    }

    /**
     * 设置左侧图标（可为矢量图），其余图标不变
     */
    public void setVectorDrawableLeft(@DrawableRes int resId) {
        Drawable[] drawables = getCompoundDrawables();
        // Slots 1 to 3 (top, right, bottom) are passed back unchanged, so only the left icon
        // changes.
        setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(getContext(), resId),
                drawables[1], drawables[2], drawables[3]);
    }
}
