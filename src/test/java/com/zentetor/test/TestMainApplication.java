package com.zentetor.test;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import com.zentetor.backend.Backend;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

/**
 * The manifest's Application as the JVM host starts it. On a device ARouter finds its route tables
 * by scanning the dex; here there is none, so before the app starts this writes the tables that
 * arouter-compiler generated into ARouter's own cache, as its scan would have left them. It also
 * starts the backend replacement on loopback, once for the whole run, and points the app at it.
 */
public class TestMainApplication extends MainApplication {

    private static final String ROUTES = "com/alibaba/android/arouter/routes";

    private static Backend backend;

    public static synchronized Backend backend() {
        if (backend == null) {
            try {
                backend = Backend.startForApp();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return backend;
    }

    @Override
    public void onCreate() {
        backend();
        cacheRouteTables(this);
        super.onCreate();
    }

    private static void cacheRouteTables(Context context) {
        Set<String> tables = new HashSet<>();
        File dir = new File(TestMainApplication.class.getClassLoader().getResource(ROUTES).getFile());
        for (String name : dir.list()) {
            tables.add(ROUTES.replace('/', '.') + "." + name.replace(".class", ""));
        }
        try {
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
