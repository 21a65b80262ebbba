/*
 * Runs once when the process starts. After the base application setup, it connects the HTTP layer
 * to the app's API service, starts PushManager and registers the push service. It then checks a
 * private preference file to flag a fresh install.
 */
package com.zentetor.test;

import android.content.SharedPreferences;

import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.retrofit.RetrofitClient;
import com.example.fansonlib.storage.MmkvStore;
import com.igexin.sdk.PushManager;
import com.solvotec.lib_common.base.BaseApplication;
import com.zentetor.common_server.api.ApiServiceImpl;
import com.zentetor.zhuan.service.ReceivePushService;

/**
 * The app's Application: starts the shared libraries, hands the app's API to the request manager
 * registers the push receiver, which stores the push client id ("cid") that login sends, and marks the
 * first open after install.
 */
public class MainApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        initApp();
        RequestManager.setHttpClient(new RetrofitClient(new ApiServiceImpl()));
        PushManager.getInstance().initialize(this);
        // Registration comes after initialize on the same PushManager instance, so push intents
        // are routed to ReceivePushService.
        PushManager.getInstance().registerPushIntentService(this, ReceivePushService.class);
        // 安装后第一次打开：FIRST_USE开启引导页与激活服务，登录时清除
        SharedPreferences install = getSharedPreferences("install", MODE_PRIVATE);
        // The key defaults to true, so a missing file or key, as on a fresh install or after app
        // data is cleared, counts as a first open. Writing false makes every later start skip this
        // branch, and apply saves to disk in the background.
        if (install.getBoolean("first_open", true)) {
            MmkvStore.putBoolean("FIRST_USE", true);
            install.edit().putBoolean("first_open", false).apply();
        }
    }
}
