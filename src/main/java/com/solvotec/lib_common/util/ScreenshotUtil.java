package com.solvotec.lib_common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 把View截图保存到相册
 */
public class ScreenshotUtil {

    public static void saveViewToGallery(View view, Context context) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        ImageSaver.saveBitmapToGallery(context, bitmap);
    }
}
