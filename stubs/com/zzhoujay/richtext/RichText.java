package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for RichText (com.zzhoujay.richtext): sets HTML into a TextView with
 * android.text.Html. Images load with Glide, scaled to the view's width, and a tap on one reports
 * every image source with the tapped index.
 */
public class RichText {

    private final String source;
    private OnImageClickListener imageClickListener;

    private RichText(String source) {
        this.source = source;
    }

    /** Glide keeps the image cache, so there is no directory of its own to set up. */
    public static void initCacheDir(Context context) {
    }

    public static RichText fromHtml(String source) {
        return new RichText(source);
    }

    public RichText imageClick(OnImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
        return this;
    }

    public void into(final TextView textView) {
        Html.ImageGetter getter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String src) {
                return new UrlDrawable(textView, src);
            }
        };
        Spanned html = Html.fromHtml(source == null ? "" : source, getter, null);
        SpannableStringBuilder text = new SpannableStringBuilder(html);
        final ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        final List<String> urls = new ArrayList<>();
        for (ImageSpan image : images) {
            urls.add(image.getSource());
        }
        if (imageClickListener != null) {
            for (int i = 0; i < images.length; i++) {
                final int position = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        imageClickListener.imageClicked(urls, position);
                    }
                }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
    }

    /** The image loads are bound to the view's activity by Glide and end with it. */
    public static void clear(Object tag) {
    }

    /** Placeholder that draws the image once Glide has loaded it. */
    private static class UrlDrawable extends android.graphics.drawable.LevelListDrawable {
        UrlDrawable(final TextView textView, String src) {
            Glide.with(textView.getContext()).load(src).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    int height = resource.getIntrinsicHeight();
                    if (width > 0 && resource.getIntrinsicWidth() > 0) {
                        height = height * width / resource.getIntrinsicWidth();
                    } else {
                        width = resource.getIntrinsicWidth();
                    }
                    resource.setBounds(0, 0, width, height);
                    addLevel(1, 1, resource);
                    setBounds(0, 0, width, height);
                    setLevel(1);
                    textView.setText(textView.getText());
                }
            });
        }
    }
}
