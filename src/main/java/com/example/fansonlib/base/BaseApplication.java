/*
 * Alias of AppContext whose getAppContext returns the Application held by AppConfig.
 */
package com.example.fansonlib.base;

import android.content.Context;

/**
 * AppContext的另一个名字，getAppContext即全局Context
 */
public class BaseApplication extends AppContext {

    public static Context getAppContext() {
        return getContext();
    }
}
