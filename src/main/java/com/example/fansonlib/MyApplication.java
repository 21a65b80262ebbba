/*
 * Initializes the image loader once, when the application process is created.
 */
package com.example.fansonlib;

import android.app.Application;

import com.example.fansonlib.image.ImageLoader2;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        ImageLoader2.init();
    }
}
