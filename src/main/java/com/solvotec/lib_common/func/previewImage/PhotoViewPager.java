/*
 * ViewPager whose touch interception catches IllegalArgumentException. The stack trace is printed
 * and false is returned, so the event is not intercepted and goes on to the child views instead of
 * propagating out of the pager.
 */
package com.solvotec.lib_common.func.previewImage;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 拦截触摸事件时忽略抛出的IllegalArgumentException的ViewPager
 */
public class PhotoViewPager extends ViewPager {
    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            return super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }
}
