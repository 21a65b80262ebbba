/*
 * Application base that stores itself in a static field in onCreate and offers initApp for
 * subclasses to bring up shared libraries. initApp sets up key-value storage, app config, screen
 * size, image loading and routing on the calling thread. It then hands logging, LeakCanary, toasts
 * and Stetho to a thread pool. retryLaunch clears two login keys and restarts the app from its
 * launch activity.
 */
package com.solvotec.lib_common.base;

import android.app.Application;
import android.content.Intent;
import android.support.v4.content.ContextCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.base.AppConfig;
import com.example.fansonlib.http.pool.ThreadPoolHelper;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.DensityUtil;
import com.example.fansonlib.utils.log.AppLogger;
import com.example.fansonlib.utils.log.LogConfig;
import com.example.fansonlib.utils.toast.ToastConfig;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.facebook.stetho.Stetho;
import com.solvotec.lib_common.R;
import com.squareup.leakcanary.LeakCanary;

public class BaseApplication extends Application{
    private static final String TAG= BaseApplication.class.getSimpleName();
    /**
     * Set in onCreate, and getMyApplication returns null until then, so every init helper here
     * needs onCreate to have run first.
     */
    private static Application mApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
    }

    protected static synchronized Application getMyApplication() {
        return mApplication;
    }

    protected void initApp(){
        // Order matters here. MmkvStore must exist before getScreenInfo writes to it, and
        // AppConfig must be initialised before initARoute reads isDebug and initShowToast reads
        // getApplication. The tasks handed to the pool run later on another thread, so they may
        // still be in progress when initApp returns.
        long t1 = System.currentTimeMillis();
        MmkvStore.getInstance(getMyApplication());
        AppConfig.init(getMyApplication());
        getScreenInfo();
        initImageUtil();
        // 初始化路由跳转库
        initARoute();
        // 需要开启的耗时工作，使用线程池处理
        ThreadPoolHelper.getPool().execute(new Runnable() {
            @Override
            public void run() {
                initLogger();
                setupLeakCanary();
                initShowToast();
                Stetho.initializeWithDefaults(getMyApplication());
            }
        });
    }



    protected void startStrictMode() {
    }

    protected void setupLeakCanary() {
        if (LeakCanary.isInAnalyzerProcess(getMyApplication())) {
            // This process is dedicated to LeakCanary for heap analysis.
            // You should not init your app in this process.
            return;
        }
        LeakCanary.install(getMyApplication());
    }

    /**
     * 初始化路由跳转
     */
    protected void initARoute(){
        if(AppConfig.isDebug()){
            // 调试模式下的额外配置，需在初始化之前调用
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(getMyApplication());
    }

    /**
     * 获取高宽密度（单位：dp）
     */
    private void getScreenInfo(){
        // Stores the screen height and width in dp in MmkvStore under the keys HEIGHT_DP and
        // WIDTH_DP.
        MmkvStore.putInt("HEIGHT_DP", DensityUtil.getScreenHeightDp(getMyApplication()));
        MmkvStore.putInt("WIDTH_DP", DensityUtil.getScreenWidthDp(getMyApplication()));
    }

    private void initShowToast(){
        ToastUtil.init(new ToastConfig.ToastConfigBuilder()
                .setIconRes(R.mipmap.ic_tip)
                .setTextColor(ContextCompat.getColor(AppConfig.getApplication(), R.color.white))
                .setTextSize(12)
                .setBackgroundColor(ContextCompat.getColor(AppConfig.getApplication(), R.color.orange))
                .build());
    }

    private void initLogger() {
        // Logging is configured with enabled set to false and tagged with this class's simple
        // name.
        AppLogger.init(new LogConfig.LogConfigBuilder()
                .setTag(TAG)
                .setEnabled(false)
                .build());
    }

    private void initImageUtil() {
        ImageLoader2.init();
    }


    /**
     * 退出登录
     */
    public void retryLaunch(){
        // These two login keys are cleared first, so the relaunched app starts without them.
        MmkvStore.removeKeys(new String[]{"AUTO_LOGIN","USER_IS_LOGIN"});
        // 重启应用
        Intent intent = getMyApplication().getPackageManager()
                .getLaunchIntentForPackage(getMyApplication().getPackageName());
        // NEW_TASK is required to start an activity from an Application context, and CLEAR_TASK
        // removes the existing task's activities so the launch activity starts fresh.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        getMyApplication().startActivity(intent);
    }
}
