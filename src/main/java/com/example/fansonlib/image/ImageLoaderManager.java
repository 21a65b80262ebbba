/*
 * Eager singleton whose display delegates to ImageLoader2, so ImageLoader2.init must already have
 * run.
 */
package com.example.fansonlib.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * ImageLoader2的另一个名字，display即loadImage
 */
public class ImageLoaderManager {

    private static final ImageLoaderManager INSTANCE = new ImageLoaderManager();

    public static ImageLoaderManager getInstance() {
        return INSTANCE;
    }

    public void display(Context context, ImageView imageView, Object object) {
        // Fetches ImageLoader2 on every call instead of caching it, so init may happen after this
        // class is loaded.
        ImageLoader2.getInstance().loadImage(context, imageView, object);
    }
}
