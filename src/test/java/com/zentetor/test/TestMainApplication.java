/*
 * A test Application prepares the process before the app's own start-up. onCreate first makes sure
 * the single backend runs, then clears ARouter's static init flags and Warehouse, then writes the
 * route-table class names and the package's version into ARouter's preferences cache. Only after
 * that does super.onCreate run the app's own start-up, which therefore finds the router reset and
 * its cache filled.
 */
package com.zentetor.test;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zentetor.backend.Backend;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;

/**
 * The manifest's Application as the JVM host starts it. On a device ARouter finds its route tables
 * by scanning the dex; here there is none, so before the app starts this writes the tables that
 * arouter-compiler generated, and arouter-api's own, into ARouter's own cache, as its scan would have left them. It also
 * starts the backend replacement on loopback, once for the whole run, and points the app at it.
 */
public class TestMainApplication extends MainApplication {

    /**
     * Slash path under which route-table classes sit, both on the test classpath and in the
     * ARouter jar.
     */
    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    private static Backend backend;

    /**
     * Started on the first call and kept in a static field, so every later test and application
     * shares one instance; synchronized so two first calls start only one.
     */
    public static synchronized Backend backend() {
        if (backend == null) {
            try {
                backend = Backend.startForApp();
            } catch (IOException e) {
                // A start-up failure is rethrown unchecked, so it surfaces from onCreate.
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    @Override
    public void onCreate() {
        backend();
        resetRouter();
        cacheRouteTables(this);
        super.onCreate();
    }

    /** ARouter keeps its state for the process; this JVM starts a new app for each test. */
    private static void resetRouter() {
        try {
            // Both the launcher and its internal class hold a static hasInit flag; both are set
            // false so initialisation runs again.
            for (String type : new String[]{"com.alibaba.android.arouter.launcher.ARouter", "com.alibaba.android.arouter.launcher._ARouter"}) {
                Field hasInit = Class.forName(type).getDeclaredField("hasInit");
                hasInit.setAccessible(true);
                hasInit.setBoolean(null, false);
            }
            // Warehouse.clear drops the routes registered by the previous application.
            Method clear = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredMethod("clear");
            clear.setAccessible(true);
            clear.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void cacheRouteTables(Context context) {
        Set<String> tables = new HashSet<>();
        try {
            // Lists the class files in the classpath's routes directory, which must be a plain
            // directory; each name X.class becomes com.alibaba.android.arouter.routes.X.
            for (String name : new File(TestMainApplication.class.getClassLoader().getResource(ROUTES).getFile()).list()) {
                tables.add(ROUTES.replace('/', '.') + "." + name.replace(".class", ""));
            }
            // arouter-api's own tables, in its jar.
            URL api = ARouter.class.getResource("ARouter.class");
            // The URL of ARouter.class points into its jar, so its connection is a
            // JarURLConnection whose entries can be listed.
            for (JarEntry entry : Collections.list(((JarURLConnection) api.openConnection()).getJarFile().entries())) {
                if (entry.getName().startsWith(ROUTES + "/")) {
                    tables.add(entry.getName().replace(".class", "").replace('/', '.'));
                }
            }
            // The package's own version name and code are stored beside the set, as ARouter's scan
            // would store them.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            SharedPreferences.Editor cache = context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit();
            cache.putStringSet("ROUTER_MAP", tables)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .apply();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
