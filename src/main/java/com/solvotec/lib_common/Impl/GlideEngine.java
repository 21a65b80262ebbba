/*
 * Loads picker images for the Matisse ImageEngine interface with Glide. Both thumbnail methods
 * decode a still bitmap scaled to a resize by resize square and center-cropped to fill the cell.
 * The full-size methods fit the picture inside resizeX by resizeY at high priority, with one
 * animating GIFs through asGif.
 */
package com.solvotec.lib_common.Impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.zhihu.matisse.engine.ImageEngine;

/**
 *  @描述：Glide加载图片类，实现相册可加载
 */
public class GlideEngine implements ImageEngine {
  @Override
  public void loadThumbnail(Context context, int resize, Drawable placeholder, ImageView imageView,
                            Uri uri) {
    // override(resize, resize) followed by centerCrop fills the whole square cell, trimming the
    // longer side of the image.
    Glide.with(context)
        .asBitmap()
        .load(uri)
        .apply(new RequestOptions().override(resize, resize).placeholder(placeholder).centerCrop())
        .into(imageView);
  }

  @Override
  public void loadGifThumbnail(Context context, int resize, Drawable placeholder,
                               ImageView imageView, Uri uri) {
    // asBitmap makes the GIF thumbnail show a single still frame instead of playing it in the
    // grid.
    Glide.with(context)
        .asBitmap()
        .load(uri)
        .apply(new RequestOptions()
            .override(resize, resize)
            .placeholder(placeholder)
            .centerCrop()).into(imageView);
  }

  @Override
  public void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
    // Without asBitmap or asGif, Glide picks the resource type itself; fitCenter keeps the whole
    // image visible inside resizeX by resizeY.
    Glide.with(context)
        .load(uri)
        .apply(new RequestOptions()
            .override(resizeX, resizeY)
            .priority(Priority.HIGH)
                .fitCenter())
        .into(imageView);
  }

  @Override
  public void loadGifImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri) {
    // asGif keeps the animation, unlike the thumbnail path, which decodes a bitmap.
    Glide.with(context)
        .asGif()
        .load(uri)
        .apply(new RequestOptions()
            .override(resizeX, resizeY)
            .priority(Priority.HIGH)
            .fitCenter())
        .into(imageView);
  }
}
