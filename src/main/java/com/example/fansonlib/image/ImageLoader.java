/*
 * Strategy contract for loading an image into an ImageView from a url, resource or other object,
 * with placeholder, no-cache and rounded-corner variants, and for pausing and resuming requests
 * per Context.
 */
package com.example.fansonlib.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载策略接口，GlideImageLoader为其实现；getInstance返回统一入口ImageLoader2
 */
public interface ImageLoader {

    /**
     * Returns null until ImageLoader2.init has run.
     */
    static ImageLoader2 getInstance() {
        return ImageLoader2.getInstance();
    }

    void setConfig(ImageConfig config);

    void loadImage(Context context, ImageView imageView, Object object);

    void loadImageWithPlaceholder(Context context, ImageView imageView, String url);

    void loadImageNoCache(Context context, ImageView imageView, Object object);

    void loadRoundedImage(Context context, ImageView imageView, String url, int round);

    void pauseRequests(Context context);

    void resumeRequests(Context context);
}
