/*
 * Immutable styling values for a toast (background color, text color, text size and icon
 * resource), created through the nested builder and handed to a ToastCallback's apply.
 */
package com.example.fansonlib.utils.toast;

/**
 * @deSc:Toast配置类
 */
public class ToastConfig {

    private int backgroundColor; //背景颜色
    private int textColor;//文字颜色
    /**
     * Read as a size in scaled pixels (sp) when Toaster applies it.
     */
    private int textSize;//文字大小
    private int iconRes;//标志


    /**
     * Copies the builder's current values, so later builder changes do not affect this object.
     */
    public ToastConfig(ToastConfigBuilder builder) {
        this.backgroundColor = builder.backgroundColor;
        this.textColor = builder.textColor;
        this.textSize = builder.textSize;
        this.iconRes = builder.iconRes;

    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    public int getIconRes() {
        return iconRes;
    }


    /**
     * Unset fields stay 0, and Toaster.apply copies them as-is over its defaults, so a config
     * should set all four.
     */
    public static class ToastConfigBuilder {
        private int backgroundColor; //背景颜色
        private int textColor;//文字颜色
        private int textSize;//文字大小
        private int iconRes;//标志


        public ToastConfigBuilder setBackgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public ToastConfigBuilder setTextColor(int textColor) {
            this.textColor = textColor;
            return this;
        }

        public ToastConfigBuilder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        public ToastConfigBuilder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public ToastConfig build() {
            return new ToastConfig(this);
        }
    }
}
