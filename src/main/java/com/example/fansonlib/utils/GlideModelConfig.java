/*
 * Glide module that sets the disk cache, memory cache and bitmap pool sizes when Glide builds its
 * instance; it registers no extra components.
 */
package com.example.fansonlib.utils;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

/**
 * Glide配置：自定义磁盘缓存、内存缓存与缓存池大小
 */

public class GlideModelConfig implements GlideModule {

    /**
     * 250 MiB, which is 262,144,000 bytes and still within int range.
     */
    int diskCacheSize = 1024 * 1024 * 250;//磁盘缓存250MB
    /**
     * The cast applies to maxMemory before dividing, so a 256 MiB heap (268,435,456 bytes) gives
     * 44,739,242 bytes; the memory cache and the bitmap pool both take this size.
     */
    int memoryCacheSize = (int) Runtime.getRuntime().maxMemory() / 6;//内存缓存空间
    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //自定义磁盘缓存
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskCacheSize));
        //自定义名为cache的磁盘缓存目录
        builder.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(context, "cache", diskCacheSize));
        //自定义内存缓存大小
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));
        //自定义缓存池，大小与内存缓存相同
        builder.setBitmapPool(new LruBitmapPool(memoryCacheSize));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {

    }
}
