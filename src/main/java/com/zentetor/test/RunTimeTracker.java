/*
 * Keeps process-wide static state: a self-rescheduling Runnable that counts running time in
 * 5-second steps and adds it to a stored total every 30 seconds, a guard that starts
 * CheckVersionService at most once, and updateDialogPending, which MainActivity reads and clears.
 * The shared Handler is created in a static initializer, so it binds to the Looper of the thread
 * that loads this class.
 */
package com.zentetor.test;

import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.example.fansonlib.base.AppContextHolder;
import com.example.fansonlib.storage.MmkvStore;
import com.zentetor.test.service.CheckVersionService;

/**
 * APP运行时长计时器，每5秒累加一次，累加够30秒则把秒数累计写入存储并重新计时；
 * 同时负责启动检查版本的服务
 */
public class RunTimeTracker {
    private static String appRuntimeKey;
    private static long runTimeMillis = 0L;
    private static final Handler timerHandler = new Handler();
    private static boolean serviceStarted = false;
    public static boolean updateDialogPending = false;

    private static Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            runTimeMillis += 5000L;
            Log.d("MyApplication", "runTime = " + runTimeMillis);
            timerHandler.postDelayed(this, 5000L);
            // After six runs, runTimeMillis is 30000. The stored total grows by 30 seconds, for
            // example from 120 to 150, and the counter resets to 0.
            if (runTimeMillis % 30000L == 0L) {
                long totalRuntimeSeconds = MmkvStore.getLong(appRuntimeKey) + runTimeMillis / 1000L;
                MmkvStore.putLong(appRuntimeKey, totalRuntimeSeconds);
                runTimeMillis = 0L;
                Log.d("MyApplication", appRuntimeKey + "，app is running " + totalRuntimeSeconds);
            }
        }
    };

    public static void startCheckVersionService() {
        // The flag keeps repeated calls from starting the service again within this process.
        if (!serviceStarted) {
            AppContextHolder.getContext().startService(new Intent(AppContextHolder.getContext(), CheckVersionService.class));
            serviceStarted = true;
        }
    }

}
