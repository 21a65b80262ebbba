package com.zentetor.test.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.c_2;
import com.bumptech.glide.e.e;
import com.bumptech.glide.g;
import com.zhihu.matisse.a.a_2;

/**
 * The two Drawable-placeholder methods share one body; change them together.
 */
public class GlideImageLoader implements a_2 {
    @Override
    public void a(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        c_2.b(context)
                .f()
                .a(uri)
                .a(new e().a(resize, resize).a(placeholder).e())
                .a(imageView);

    }

    @Override
    public void b(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri) {
        c_2.b(context)
                .f()
                .a(uri)
                .a(new e().a(resize, resize).a(placeholder).e())
                .a(imageView);
    }

    @Override
    public void a(Context context, int resize, int placeholder , ImageView imageView, Uri uri) {
        c_2.b(context)
                .a(uri)
                .a(new e().a(resize, placeholder).a(g.HIGH).g())
                .a(imageView);
    }
    @Override
    public void b(Context context, int resize, int placeholder , ImageView imageView, Uri uri) {
        c_2.b(context)
                .g()
                .a(uri)
                .a(new e().a(resize, placeholder).a(g.HIGH).g())
                .a(imageView);
    }

}
