package com.flyco.tablayout.listener;

import android.support.annotation.DrawableRes;

/** Stands in for FlycoTabLayout's CustomTabEntity: the title and icons of one tab. */
public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
