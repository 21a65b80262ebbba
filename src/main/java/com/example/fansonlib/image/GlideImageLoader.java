package com.example.fansonlib.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.b.b.i;
import com.bumptech.glide.b.d.c.c;
import com.bumptech.glide.c_2;
import com.bumptech.glide.e.e;
import com.bumptech.glide.g;
import com.example.fansonlib.R;
import com.example.fansonlib.image.ImageConfig;
import com.example.fansonlib.image.ImageLoader;

import java.lang.ref.WeakReference;

public class GlideImageLoader implements ImageLoader {

    private static final String TAG = GlideImageLoader.class.getSimpleName();

    private static int diskCacheSize = 50 * 1024 * 1024;
    private static int memoryCacheSize = 10 * 1024 * 1024;

    private ImageConfig config;

    private e options;
    private e alternateOptions;
    private e placeholderOptions;   //为加入图像占位符所创建的options


    /**
     * Built once and cached. The config passed on the first call fixes the error and placeholder
     * images; later calls and setConfig do not rebuild it.
     */
    @SuppressLint("CheckResult")
    private e createOptions(ImageConfig config) {
        if (options == null) {
            options = new e();
            options.b(config.getErrorRes())
                    .a(config.getPlaceholderRes())
                    .a(g.NORMAL)
                    .b(i.a);
        }
        return options;
    }

    /**
     * Uses ic_person for both image slots and reads no config, so it works even if setConfig was
     * never called.
     */
    @SuppressLint("CheckResult")
    private e createPlaceholderOptions() {
        if (placeholderOptions == null) {
            placeholderOptions = new e();
            placeholderOptions.a(R.mipmap.ic_person)
                    .b(R.mipmap.ic_person)
                    .a(g.NORMAL)
                    .b(i.a);
        }
        return placeholderOptions;
    }

    /**
     * Follows the same build-once rule as createOptions but ends with i.b instead of i.a. Only
     * loadImageNoCache uses it.
     */
    @SuppressLint("CheckResult")
    private e createAlternateOptions(ImageConfig config) {
        if (alternateOptions == null) {
            alternateOptions = new e();
            alternateOptions.b(config.getErrorRes())
                    .a(config.getPlaceholderRes())
                    .a(g.NORMAL)
                    .b(i.b);
        }
        return alternateOptions;
    }

    @Override
    public void setConfig(ImageConfig config) {
        // Affects only options not built yet. Options already cached keep the earlier values.
        this.config = config;
    }

    @Override
    public void loadImage(Context context, ImageView imageView, Object object) {
        // createOptions reads config, so setConfig must run before the first load, or getErrorRes
        // throws a NullPointerException.
        if(isContextValid(context) && getAliveView(imageView) != null) {
            c_2.b(context)
                    .a(object)
                    .a(createOptions(config))
                    .a(0.5f)
                    .a(imageView);
        }
    }

    @Override
    public void loadImageWithPlaceholder(Context context, ImageView imageView, String url) {
        if(isContextValid(context) && getAliveView(imageView) != null){
            c_2.b(context)
                    .a(url)
                    .a(createPlaceholderOptions())
                    .a(e.a(new jp.wasabeef.glide.transformations.b()))
                    .a(imageView);
        }
    }

    @Override
    public void loadImageNoCache(Context context, ImageView imageView, Object object) {
        if (isContextValid(context) && getAliveView(imageView) != null) {
            c_2.b(context)
                    .a(object)
                    .a(c.c())
                    .a(createAlternateOptions(config))
                    .a(imageView);
        }
    }

    @Override
    public void loadRoundedImage(Context context, ImageView imageView, String url, int round) {
        if (isContextValid(context) && getAliveView(imageView) != null){
            c_2.b(context)
                    .a(url)
                    .a(0.5f)
                    .a(createOptions(config))
                    .a(e.a(new jp.wasabeef.glide.transformations.c(round, 0, jp.wasabeef.glide.transformations.c.a_2.ALL)))
                    .a(imageView);
        }
    }

    @Override
    public void pauseRequests(Context context) {
        if (isContextValid(context)) {
            c_2.b(context).b();
        }
    }

    @Override
    public void resumeRequests(Context context) {
        if (isContextValid(context)) {
            c_2.b(context).a();
        }
    }

    /**
     * An Activity fails once it is finishing, and on API 17+ also once it is destroyed, because
     * isDestroyed exists only from then. Other contexts only need to be non-null.
     */
    private boolean isContextValid(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
        } else {
            return context != null;
        }
    }

    private ImageView getAliveView(ImageView imageView) {
        // Returns null only for a null view, and callers then skip the load.
        if (imageView == null) return null;
        WeakReference<ImageView> weakReference = new WeakReference<>(imageView);
        ImageView aliveView = weakReference.get();
        return aliveView != null ? aliveView : null;
    }

}
