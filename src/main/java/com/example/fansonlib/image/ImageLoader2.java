/*
 * Singleton facade over one GlideImageLoader that uses the library's default image as both
 * placeholder and error image. init must run once before getInstance, and load, displayImage and
 * loadGif all route to loadImage.
 */
package com.example.fansonlib.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.fansonlib.R;

/**
 * 图片加载统一入口，init后通过getInstance使用，由GlideImageLoader实现加载
 */
public class ImageLoader2 {

    private static ImageLoader2 instance;
    private final ImageLoader loader;

    private ImageLoader2() {
        loader = new GlideImageLoader();
        loader.setConfig(new ImageConfig(R.mipmap.default_image, R.mipmap.default_image));
    }

    /**
     * A repeated call keeps the first instance, so the default config is applied only once.
     */
    public static void init() {
        if (instance == null) {
            instance = new ImageLoader2();
        }
    }

    /**
     * Returns null before init; any method called on that result would then throw
     * NullPointerException.
     */
    public static ImageLoader2 getInstance() {
        return instance;
    }

    public void loadImage(Context context, ImageView imageView, Object object) {
        loader.loadImage(context, imageView, object);
    }

    public void load(Context context, ImageView imageView, Object object) {
        loadImage(context, imageView, object);
    }

    public void displayImage(Context context, ImageView imageView, Object object) {
        loadImage(context, imageView, object);
    }

    /**
     * Glide按内容识别GIF并播放
     */
    public void loadGif(Context context, ImageView imageView, int resId) {
        // The resource id is boxed to an Integer and passed as the load object.
        loadImage(context, imageView, resId);
    }

    public void pauseRequests(Context context) {
        loader.pauseRequests(context);
    }

    public void resumeRequests(Context context) {
        loader.resumeRequests(context);
    }

    /**
     * 清除内存缓存；不经Glide.with，所以在已销毁的Activity上也可调用
     */
    public void clear(Context context) {
        Glide.get(context).clearMemory();
    }
}
