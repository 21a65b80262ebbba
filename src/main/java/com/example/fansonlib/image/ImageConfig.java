/*
 * Immutable pair of drawable resource ids that a loader receives through setConfig; ImageLoader2
 * passes the same default image for both.
 */
package com.example.fansonlib.image;

/**
 * 图片加载配置：占位图与加载失败图的资源id，0表示不显示
 */
public class ImageConfig {

    private final int placeholderRes;
    private final int errorRes;

    public ImageConfig(int placeholderRes, int errorRes) {
        this.placeholderRes = placeholderRes;
        this.errorRes = errorRes;
    }

    public int getPlaceholderRes() {
        return placeholderRes;
    }

    public int getErrorRes() {
        return errorRes;
    }
}
