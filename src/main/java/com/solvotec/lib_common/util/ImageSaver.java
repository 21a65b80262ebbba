package com.solvotec.lib_common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * 保存图片到系统相册
 */
public class ImageSaver {

    /**
     * Returns the uri of the saved picture, or null when it could not be saved.
     */
    public static String saveBitmapToGallery(Context context, Bitmap bitmap) {
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "IMG_" + System.currentTimeMillis(), null);
    }
}
