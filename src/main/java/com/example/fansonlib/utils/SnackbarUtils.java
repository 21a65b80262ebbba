/*
 * Fluent wrapper for one Snackbar at a time. makeShort and makeIndefinite create a Snackbar, store
 * it through the private constructor in a static weak reference, and set a fixed background color;
 * the instance setters then style that Snackbar, and show displays it. Because the reference is
 * static, each new make replaces it for every wrapper, and the static getView and dismiss act on
 * the latest one. Once the Snackbar is collected or dismissed, the setters do nothing, and show,
 * getView and dismiss log an error.
 */
package com.example.fansonlib.utils;

import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;

/**
 * Snackbar可以帮助我们快速地添加一个SnackBar布局，它的规范是一个显示在屏幕底部的条形布局，
 * 一般用来显示错误信息、警告等。
 */
public class SnackbarUtils {
    private final static String TAG = SnackbarUtils.class.getSimpleName();
    /**
     * Weak, so the wrapper does not keep the Snackbar or its view alive; get() may return null at
     * any later call.
     */
    private static WeakReference<Snackbar> snackbarRef;

    private SnackbarUtils() {
        throw new RuntimeException("You can't instantiate me...");
    }

    /**
     * An instance constructor that writes the static field, so creating a second wrapper redirects
     * the first one too.
     */
    private SnackbarUtils(@Nullable WeakReference<Snackbar> snackbarRef) {
        this.snackbarRef = snackbarRef;
    }

    public Snackbar getSnackbar() {
        if (snackbarRef != null && snackbarRef.get() != null) {
            return snackbarRef.get();
        } else {
            return null;
        }
    }

    public static SnackbarUtils makeShort(View view, String msg) {
        WeakReference<Snackbar> short_snackbarRef;
        SnackbarUtils shortsnackbarUtils;

        short_snackbarRef = new WeakReference<Snackbar>(Snackbar.make(view, msg,
                Snackbar.LENGTH_LONG));

        shortsnackbarUtils = new SnackbarUtils(short_snackbarRef);
        shortsnackbarUtils.setBackgroundColor(0xFF323232);

        return shortsnackbarUtils;
    }

    public static SnackbarUtils makeIndefinite(View view, String msg) {
        WeakReference<Snackbar> indefinite_snackbarRef;
        SnackbarUtils indefinitesnackbarUtils;

        indefinite_snackbarRef = new WeakReference<Snackbar>(Snackbar.make(view, msg,
                Snackbar.LENGTH_INDEFINITE));

        indefinitesnackbarUtils = new SnackbarUtils(indefinite_snackbarRef);
        indefinitesnackbarUtils.setBackgroundColor(0xFF323232);

        return indefinitesnackbarUtils;
    }



    /**
     * 设置Snackbar的背景色
     * @param color 颜色值
     */
    public SnackbarUtils setBackgroundColor(@ColorInt int color) {
        if (getSnackbar() != null) {
            View snackbarView = getSnackbar().getView();
            snackbarView.setBackgroundColor(color);
        }
        return this;
    }

    /**
     * 设置Snackbar的View位置
     */
    public SnackbarUtils setGravity(int gravity) {
        if (getSnackbar() != null) {
            View layout = getSnackbar().getView();

            // The new params copy only width and height, so margins set earlier are lost; call
            // setMargins after setGravity to keep both.
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(layout.getLayoutParams().width,
                            layout.getLayoutParams().height);
            params.gravity = gravity;
            layout.setLayoutParams(params);
        }
        return this;
    }

    /**
     * 通过绝对位置设置Snackbar的外边距
     */
    public SnackbarUtils setMargins(int left, int top, int right, int bottom) {
        if (getSnackbar() != null) {
            View layout = getSnackbar().getView();
            ViewGroup.LayoutParams params = layout.getLayoutParams();
            ((ViewGroup.MarginLayoutParams) params).setMargins(left, top, right, bottom);
            layout.setLayoutParams(params);
        }
        return this;
    }

    public static View getView() {
        if (snackbarRef != null && snackbarRef.get() != null) {
            return snackbarRef.get().getView();
        } else {
            Log.e(TAG, "Snackbar已经被回收");
            return null;
        }
    }

    public void show() {
        if (getSnackbar() != null) {
            getSnackbar().show();
        } else {
            Log.e(TAG, "Snackbar已经被回收");
        }
    }

    public static void dismiss() {
        if (snackbarRef != null && snackbarRef.get() != null) {
            snackbarRef.get().dismiss();
            // Clearing the reference makes later calls on any wrapper find no Snackbar until a new
            // one is made.
            snackbarRef = null;
        } else {
            Log.e(TAG, "Snackbar已经被回收");
        }
    }
}
