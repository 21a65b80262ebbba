package com.zentetor.test;

import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.retrofit.RetrofitClient;
import com.solvotec.lib_common.base.BaseApplication;
import com.zentetor.common_server.api.ApiServiceImpl;

/**
 * The app's Application: starts the shared libraries and hands the app's API to the request
 * manager.
 */
public class MainApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        initApp();
        RequestManager.setHttpClient(new RetrofitClient(new ApiServiceImpl()));
    }
}
