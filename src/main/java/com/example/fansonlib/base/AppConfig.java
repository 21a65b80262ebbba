/*
 * Holds process-wide state that init sets once: the Application, and whether its manifest marks it
 * debuggable.
 */
package com.example.fansonlib.base;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * 库的全局配置：保存Application，并由其debuggable标志判断是否调试模式
 */
public class AppConfig {

    private static Application application;
    private static boolean debug;

    /**
     * Must run before isDebug or getApplication is read; until then they return false and null.
     */
    public static void init(Application app) {
        application = app;
        debug = (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static Application getApplication() {
        return application;
    }
}
