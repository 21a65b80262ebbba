/*
 * Builds and shows custom-styled Android toasts. Appearance comes from static defaults that the
 * ToastBuilder replaces through apply(ToastConfig). show calls makeToast, which calls buildToast.
 * buildToast inflates R.layout.layout_toast, tints the frame and icon with the current defaults,
 * and sets the text style. Because those defaults are shared static state, a config applied
 * earlier affects every toast built afterwards.
 */
package com.example.fansonlib.utils.toast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.support.annotation.CheckResult;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.fansonlib.R;
import com.example.fansonlib.base.AppContextHolder;

/**
 * @deSc:toast实现功能的帮助类
 */

public class Toaster implements ToastCallback {
    private static final String TAG = Toaster.class.getSimpleName();
    /**
     * These static defaults are read each time a toast is built. ToastBuilder.apply overwrites
     * them.
     */
    private static int defaultTextColor = Color.parseColor("#FFFFFF");
    private static int defaultBackgroundColor = Color.parseColor("#353A3E");
    private static Typeface defaultTypeface = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
    private static int defaultTextSize = 12;
    private static int defaultIcon = R.mipmap.ic_tip;
    private static boolean tintIcon = true;
    private static boolean queueToasts = false;
    /**
     * This is the most recent toast, so the next one can cancel it while queueToasts is false.
     */
    private static Toast lastToast = null;

    /**
     * 应用配置
     *
     * @param toastConfig
     */
    @Override
    public void apply(ToastConfig toastConfig) {
        // All four visible settings are copied from the config. The builder's typeface and
        // tintIcon keep their initial values.
        ToastBuilder.create().setTextColor(toastConfig.getTextColor())
                .setTextSize(toastConfig.getTextSize())
                .setBackgroundColor(toastConfig.getBackgroundColor())
                .setIcon(toastConfig.getIconRes())
                .apply();
    }

    /**
     * toast实现
     *
     * @param msg
     * @param duration
     * @return
     */
    private static Toast makeToast(String msg, int duration) {
        // Both withIcon and shouldTint are true, so defaultIcon must resolve to a non-null
        // drawable or buildToast throws.
        return buildToast(AppContextHolder.getContext(), msg, Toaster.getDrawable(AppContextHolder.getContext(), defaultIcon), duration, true, true);
    }

    @Override
    public void show(String msg) {
        // Any failure is caught and printed instead of propagated, including an
        // IllegalArgumentException from a null icon.
        try {
            makeToast(msg, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @CheckResult
    private static Toast buildToast(@NonNull Context context, @NonNull CharSequence message, Drawable icon, int duration, boolean withIcon, boolean shouldTint) {
        // The empty text is never shown. The toast is created only to carry the duration, and its
        // view is replaced below.
        Toast currentToast = Toast.makeText(context, "", duration);
        View toastLayout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.layout_toast, null);
        ImageView toastIcon = (ImageView) toastLayout.findViewById(R.id.iv_toast);
        TextView toastTextView = (TextView) toastLayout.findViewById(R.id.tv_toast);
        Drawable drawableFrame;
        // When tinting, the frame is the same toast_frame resource with defaultBackgroundColor
        // applied through tintedBackground.
        if (shouldTint) {
            drawableFrame = Toaster.tintedBackground(context, defaultBackgroundColor);
        } else {
            drawableFrame = Toaster.getDrawable(context, R.drawable.toast_frame);
        }
        Toaster.setBackground(toastLayout, drawableFrame);
        if (withIcon) {
            // Showing an icon without a drawable is rejected rather than rendering an empty
            // ImageView.
            if (icon == null) {
                throw new IllegalArgumentException("Avoid passing 'icon' as null if 'withIcon' is set to true");
            }

            // The icon takes the text color, so white text gives a white icon by default.
            Drawable drawableIcon = tintIcon ? Toaster.tint(icon, defaultTextColor) : icon;
            Toaster.setBackground(toastIcon, drawableIcon);
        } else {
            toastIcon.setVisibility(View.GONE);
        }

        toastTextView.setTextColor(defaultTextColor);
        toastTextView.setText(message);
        toastTextView.setTypeface(defaultTypeface);
        // The size is in sp, so a default of 12 follows the user's font scale.
        toastTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, defaultTextSize);

        currentToast.setView(toastLayout);

        // When not queuing, the previous toast is cancelled before this one is recorded, so a
        // rapid second show() replaces the first instead of waiting behind it.
        if (!queueToasts) {
            if (lastToast != null) {
                lastToast.cancel();
            }
            lastToast = currentToast;
        }
        return currentToast;
    }

    public static Drawable tint(@NonNull Drawable wrapped, @ColorInt int color) {
        // SRC_IN keeps the drawable's shape and alpha but replaces its colors. The filter is set
        // on the passed drawable itself, which is returned.
        wrapped.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return wrapped;
    }

    public static Drawable tintedBackground(@NonNull Context context, @ColorInt int color) {
        Drawable original = Toaster.getDrawable(context, R.drawable.toast_frame);

        // The cast requires toast_frame to be a nine-patch; any other drawable type throws
        // ClassCastException.
        return Toaster.tint((NinePatchDrawable) original, color);
    }

    //设置View背景
    public static void setBackground(@NonNull View view, Drawable drawable) {
        // View.setBackground exists only from API 16, so older versions use the older
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    public static Drawable getDrawable(@NonNull Context context, @DrawableRes int resId) {  //通过资源id获取drawable
        // Context.getDrawable was added in API 21. Below that, the Resources method is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { //Lollipop版本及以上
            return context.getDrawable(resId);
        } else {//Lollipop版本以下
            return context.getResources().getDrawable(resId);
        }
    }

    /**
     * 样式构造 相当于toastConfig
     */
    public static class ToastBuilder {

        /**
         * Most fields start from the current static defaults, so an unset field keeps the present
         * style. icon instead starts from the fixed R.mipmap.ic_tip.
         */
        private int textColor = defaultTextColor;
        private int backgroundColor = defaultBackgroundColor;
        private Typeface typeface = defaultTypeface;
        private int textSize = defaultTextSize;
        /**
         * This field has no setter, so apply always resets Toaster.tintIcon to true.
         */
        private boolean tintIcon = true;
        private int icon = R.mipmap.ic_tip;

        @CheckResult
        public static ToastBuilder create() {
            return new ToastBuilder();
        }

        public ToastBuilder setTextColor(@ColorInt int textColor) {
            this.textColor = textColor;
            return this;
        }

        public ToastBuilder setBackgroundColor(@ColorInt int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public ToastBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public ToastBuilder setIcon(int icon) {
            this.icon = icon;
            return this;
        }

        /**
         * Nothing is shown here. The values are copied into the shared statics and take effect on
         * the next buildToast.
         */
        public void apply() {
            defaultTextColor = this.textColor;
            defaultBackgroundColor = this.backgroundColor;
            defaultTypeface = this.typeface;
            defaultTextSize = this.textSize;
            Toaster.tintIcon = this.tintIcon;
            defaultIcon = this.icon;
        }
    }
}
