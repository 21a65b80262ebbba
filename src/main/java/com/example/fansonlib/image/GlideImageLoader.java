/*
 * Implements ImageLoader on top of Glide. Each load method first checks that the context can still
 * host a request and that the view is non-null, then builds a Glide request with one of three
 * lazily cached RequestOptions sets. Standard and rounded loads share the options built from the
 * config, with full disk caching. The no-cache load uses the same resources with disk caching off.
 * The placeholder load uses a fixed person icon and crops to a circle. setConfig must be called
 * before the first config-based load, because those options are built from config on first use and
 * then kept.
 */
package com.example.fansonlib.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.example.fansonlib.R;
import com.example.fansonlib.image.ImageConfig;
import com.example.fansonlib.image.ImageLoader;

import java.lang.ref.WeakReference;

public class GlideImageLoader implements ImageLoader {

    private static final String TAG = GlideImageLoader.class.getSimpleName();

    private static int diskCacheSize = 50 * 1024 * 1024;
    private static int memoryCacheSize = 10 * 1024 * 1024;

    private ImageConfig config;

    private RequestOptions options;
    private RequestOptions alternateOptions;
    private RequestOptions placeholderOptions;   //为加入图像占位符所创建的options


    /**
     * Built once from the config given on the first call; later calls return the same object even
     * if setConfig has changed config since.
     */
    @SuppressLint("CheckResult")
    private RequestOptions createOptions(ImageConfig config) {
        if (options == null) {
            options = new RequestOptions();
            options.error(config.getErrorRes())
                    .placeholder(config.getPlaceholderRes())
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        return options;
    }

    /**
     * Uses a fixed person icon for both placeholder and error, instead of the config's resources.
     */
    @SuppressLint("CheckResult")
    private RequestOptions createPlaceholderOptions() {
        if (placeholderOptions == null) {
            placeholderOptions = new RequestOptions();
            placeholderOptions.placeholder(R.mipmap.ic_person)
                    .error(R.mipmap.ic_person)
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
        }
        return placeholderOptions;
    }

    /**
     * Follows the same build-once rule as createOptions but ends with NONE instead of ALL. Only
     * loadImageNoCache uses it.
     */
    @SuppressLint("CheckResult")
    private RequestOptions createAlternateOptions(ImageConfig config) {
        if (alternateOptions == null) {
            alternateOptions = new RequestOptions();
            alternateOptions.error(config.getErrorRes())
                    .placeholder(config.getPlaceholderRes())
                    .priority(Priority.NORMAL)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        return alternateOptions;
    }

    @Override
    public void setConfig(ImageConfig config) {
        this.config = config;
    }

    @Override
    public void loadImage(Context context, ImageView imageView, Object object) {
        // thumbnail(0.5f) first shows a half-size version of the image while the full one loads.
        if(isContextValid(context) && getAliveView(imageView) != null) {
            Glide.with(context)
                    .load(object)
                    .apply(createOptions(config))
                    .thumbnail(0.5f)
                    .into(imageView);
        }
    }

    @Override
    public void loadImageWithPlaceholder(Context context, ImageView imageView, String url) {
        // The circle crop is applied on top of the placeholder options, so the loaded image is
        // shown circular.
        if(isContextValid(context) && getAliveView(imageView) != null){
            Glide.with(context)
                    .load(url)
                    .apply(createPlaceholderOptions())
                    .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.CropCircleTransformation()))
                    .into(imageView);
        }
    }

    @Override
    public void loadImageNoCache(Context context, ImageView imageView, Object object) {
        // Cross-fades from the placeholder to the loaded image; nothing is written to or read from
        // Glide's disk cache.
        if (isContextValid(context) && getAliveView(imageView) != null) {
            Glide.with(context)
                    .load(object)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .apply(createAlternateOptions(config))
                    .into(imageView);
        }
    }

    @Override
    public void loadRoundedImage(Context context, ImageView imageView, String url, int round) {
        if (isContextValid(context) && getAliveView(imageView) != null){
            // round is the corner radius passed to RoundedCornersTransformation, with margin 0,
            // and it is applied to all four corners.
            Glide.with(context)
                    .load(url)
                    .thumbnail(0.5f)
                    .apply(createOptions(config))
                    .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.RoundedCornersTransformation(round, 0, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL)))
                    .into(imageView);
        }
    }

    @Override
    public void pauseRequests(Context context) {
        // Pausing and resuming act on the RequestManager that Glide ties to this context.
        if (isContextValid(context)) {
            Glide.with(context).pauseRequests();
        }
    }

    @Override
    public void resumeRequests(Context context) {
        if (isContextValid(context)) {
            Glide.with(context).resumeRequests();
        }
    }

    /**
     * An Activity counts as valid only while it is neither finishing nor destroyed; isDestroyed is
     * checked only on Jelly Bean MR1 and later, where that method exists. Any other non-null
     * Context is valid.
     */
    private boolean isContextValid(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return !activity.isFinishing() && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed());
        } else {
            return context != null;
        }
    }

    /**
     * Returns the view itself when it is non-null, otherwise null, so callers use it as a null
     * check.
     */
    private ImageView getAliveView(ImageView imageView) {
        if (imageView == null) return null;
        WeakReference<ImageView> weakReference = new WeakReference<>(imageView);
        ImageView aliveView = weakReference.get();
        return aliveView != null ? aliveView : null;
    }

}
