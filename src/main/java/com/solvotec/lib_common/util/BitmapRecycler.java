package com.solvotec.lib_common.util;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

/**
 * 释放View的背景和ImageView的图片所占的内存
 */
public class BitmapRecycler {

    public static void recycleView(View view) {
        if (view == null) {
            return;
        }
        Drawable background = view.getBackground();
        view.setBackground(null);
        recycle(background);
    }

    public static void recycleImageView(ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Drawable drawable = imageView.getDrawable();
        imageView.setImageDrawable(null);
        recycle(drawable);
        recycleView(imageView);
    }

    private static void recycle(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
    }
}
