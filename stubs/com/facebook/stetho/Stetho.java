package com.facebook.stetho;

import android.content.Context;

/** Plain stand-in for Stetho: no debug bridge is started. */
public class Stetho {

    public static void initializeWithDefaults(Context context) {
    }
}
