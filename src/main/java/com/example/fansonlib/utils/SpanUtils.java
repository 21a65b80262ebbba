/*
 * Builds styled text segment by segment. builder and append set the current text, style setters
 * record pending options, and the next append or build flushes them: applySpans appends the
 * current text to one SpannableStringBuilder, attaches a span for each pending option over just
 * that segment, and then resets the option. Setters must therefore be called after the text they
 * style and before the next append or build. Example:
 * builder("A").bold().append("BC").setForegroundColor(c).build() gives "ABC" with bold on 0–1 and
 * the color on 1–3.
 */
package com.example.fansonlib.utils;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import com.example.fansonlib.base.AppContext;

public class SpanUtils {

    public static SpanBuilder builder(@NonNull CharSequence text) {
        return new SpanBuilder(text);
    }

    /**
     * Each field below is one pending option; applySpans reads it and clears it.
     */
    @SuppressWarnings("unused")
    public static class SpanBuilder {

        /**
         * The four use flags pick the image source. If several are set, applySpans uses the bitmap
         * first, then the drawable, then the URI, then the resource id, and attaches one image
         * span.
         */
        private boolean useBitmap;
        private Bitmap bitmap;
        private boolean useDrawable;
        private Drawable drawable;
        private boolean useResImage;
        @DrawableRes
        private int imageResId;
        private boolean useUriImage;
        private Uri imageUri;

        private CharSequence text;
        private SpannableStringBuilder spannable;
        /**
         * Flags for most spans; SPAN_EXCLUSIVE_EXCLUSIVE keeps a span from growing over text
         * inserted at its edges.
         */
        private int spanFlags;
        @ColorInt
        private int foregroundColor;
        private boolean hasLeadingMargin;
        private boolean hasBullet;
        @ColorInt
        private int quoteColor;
        @ColorInt
        private int backgroundColor;
        private float relativeSize;
        private float scaleX;
        private Layout.Alignment alignment;
        private int leadingFirst;
        private int leadingRest;
        private int bulletColor;
        private int bulletGapWidth;

        /**
         * Sentinel meaning no color set: a color equal to this value applies no span, so passing
         * it to setForegroundColor has no effect.
         */
        private int defaultColor = 0x12000000;

        private ClickableSpan clickableSpan;
        private String url;
        private boolean underlineEnabled;
        private boolean strikethroughEnabled;
        private boolean superscriptEnabled;
        private boolean subscriptEnabled;
        private boolean boldEnabled;
        private boolean italicEnabled;
        private boolean boldItalicEnabled;
        private String fontFamily;
        private boolean blurEnabled;
        private BlurMaskFilter.Blur blurStyle;
        private float blurRadius;

        private SpanBuilder(@NonNull CharSequence text) {
            this.text = text;
            spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            foregroundColor = defaultColor;
            backgroundColor = defaultColor;
            quoteColor = defaultColor;
            // -1 marks size and horizontal scale as unset; applySpans checks for it.
            relativeSize = -1;
            scaleX = -1;
            spannable = new SpannableStringBuilder();
        }

        public SpanBuilder setForegroundColor(@ColorInt int color) {
            this.foregroundColor = color;
            return this;
        }

        /**
         * 设置字体大小
         * @param proportion    大于1.0f时，字体放大，小于1.0f时,字体缩小
         */
        public SpanBuilder setRelativeSize(float proportion) {
            // Example: 1.5f draws the segment at one and a half times the surrounding size; any
            // value except -1 is applied.
            this.relativeSize = proportion;
            return this;
        }


        /**
         * 中划线
         */
        public SpanBuilder strikethrough() {
            this.strikethroughEnabled = true;
            return this;
        }

        /**
         * 粗体
         */
        public SpanBuilder bold() {
            this.boldEnabled = true;
            return this;
        }

        public SpanBuilder append(@NonNull CharSequence text) {
            // Flushes the pending options onto the previous text before replacing it, so they
            // never carry over to the new segment.
            applySpans();
            this.text = text;
            return this;
        }

        public SpannableStringBuilder build() {
            // Flushes the last segment; the returned builder is the same object the SpanBuilder
            // keeps appending to.
            applySpans();
            return spannable;
        }

        private void applySpans() {
            // start and end bound only the text just appended. An empty segment makes them equal,
            // and SpannableStringBuilder refuses a zero-length exclusive-exclusive span with an
            // exception, so any pending spanFlags style on empty text throws.
            final int start = spannable.length();
            spannable.append(text);
            final int end = spannable.length();
            // Each block below attaches its span only when the option differs from its unset
            // value, then restores that value for the next segment.
            if (foregroundColor != defaultColor) {
                spannable.setSpan(new ForegroundColorSpan(foregroundColor), start, end, spanFlags);
                foregroundColor = defaultColor;
            }
            if (backgroundColor != defaultColor) {
                spannable.setSpan(new BackgroundColorSpan(backgroundColor), start, end, spanFlags);
                backgroundColor = defaultColor;
            }
            if (hasLeadingMargin) {
                // Only the flag is cleared; the margin widths keep their values for later
                // segments.
                spannable.setSpan(new LeadingMarginSpan.Standard(leadingFirst, leadingRest), start, end, spanFlags);
                hasLeadingMargin = false;
            }
            if (quoteColor != defaultColor) {
                // Quote and bullet spans are attached with flags 0 rather than spanFlags.
                spannable.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = defaultColor;
            }
            if (hasBullet) {
                // Bullet gap width and color are not reset, so a later bullet reuses them unless
                // they are set again.
                spannable.setSpan(new BulletSpan(bulletGapWidth, bulletColor), start, end, 0);
                hasBullet = false;
            }
            if (relativeSize != -1) {
                spannable.setSpan(new RelativeSizeSpan(relativeSize), start, end, spanFlags);
                relativeSize = -1;
            }
            if (scaleX != -1) {
                spannable.setSpan(new ScaleXSpan(scaleX), start, end, spanFlags);
                scaleX = -1;
            }
            if (strikethroughEnabled) {
                spannable.setSpan(new StrikethroughSpan(), start, end, spanFlags);
                strikethroughEnabled = false;
            }
            if (underlineEnabled) {
                spannable.setSpan(new UnderlineSpan(), start, end, spanFlags);
                underlineEnabled = false;
            }
            if (superscriptEnabled) {
                spannable.setSpan(new SuperscriptSpan(), start, end, spanFlags);
                superscriptEnabled = false;
            }
            if (subscriptEnabled) {
                spannable.setSpan(new SubscriptSpan(), start, end, spanFlags);
                subscriptEnabled = false;
            }
            if (boldEnabled) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanFlags);
                boldEnabled = false;
            }
            if (italicEnabled) {
                spannable.setSpan(new StyleSpan(Typeface.ITALIC), start, end, spanFlags);
                italicEnabled = false;
            }
            if (boldItalicEnabled) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags);
                boldItalicEnabled = false;
            }
            if (fontFamily != null) {
                spannable.setSpan(new TypefaceSpan(fontFamily), start, end, spanFlags);
                fontFamily = null;
            }
            if (alignment != null) {
                spannable.setSpan(new AlignmentSpan.Standard(alignment), start, end, spanFlags);
                alignment = null;
            }
            // The image span covers the whole segment and draws the image in place of its
            // characters.
            if (useBitmap || useDrawable || useUriImage || useResImage) {
                if (useBitmap) {
                    spannable.setSpan(new ImageSpan(AppContext.getContext(), bitmap), start, end, spanFlags);
                    bitmap = null;
                    useBitmap = false;
                } else if (useDrawable) {
                    spannable.setSpan(new ImageSpan(drawable), start, end, spanFlags);
                    drawable = null;
                    useDrawable = false;
                } else if (useUriImage) {
                    spannable.setSpan(new ImageSpan(AppContext.getContext(), imageUri), start, end, spanFlags);
                    imageUri = null;
                    useUriImage = false;
                } else {
                    spannable.setSpan(new ImageSpan(AppContext.getContext(), imageResId), start, end, spanFlags);
                    imageResId = 0;
                    useResImage = false;
                }
            }
            if (clickableSpan != null) {
                // The ClickableSpan object is attached as given. Clickable and URL spans respond
                // to taps only when the TextView uses a link movement method.
                spannable.setSpan(clickableSpan, start, end, spanFlags);
                clickableSpan = null;
            }
            if (url != null) {
                spannable.setSpan(new URLSpan(url), start, end, spanFlags);
                url = null;
            }
            if (blurEnabled) {
                // Blur radius and style are read only when blur is enabled, and they are not reset
                // afterwards.
                spannable.setSpan(
                        new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)),
                        start,
                        end,
                        spanFlags
                );
                blurEnabled = false;
            }
            // Flags go back to the default so any change applies to one segment only.
            spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        }
    }
}
