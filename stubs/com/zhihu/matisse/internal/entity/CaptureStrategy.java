package com.zhihu.matisse.internal.entity;

/** Stands in for Matisse's CaptureStrategy: where a camera capture would be stored. */
public class CaptureStrategy {

    /**
     * Both arguments are ignored.
     */
    public CaptureStrategy(boolean isPublic, String authority) {
    }
}
