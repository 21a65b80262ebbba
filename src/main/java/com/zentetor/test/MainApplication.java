package com.zentetor.test;

import com.solvotec.lib_common.base.BaseApplication;

/**
 * The app's Application: starts the shared libraries.
 */
public class MainApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        initApp();
    }
}
