/*
 * Tracks how long the app named by a key runs. A tick every 5 seconds, on a Handler bound to the
 * looper of the thread that loads the class, adds to a counter. Every 30 seconds the elapsed
 * seconds are added to a per-name total in MmkvStore. start resets the counter and reschedules the
 * single shared tick, and stop cancels it. All state is static, so only one name is tracked at a
 * time.
 */
package com.zentetor.module_task.runtime;

import android.os.Handler;
import android.util.Log;

import com.example.fansonlib.storage.MmkvStore;

public class RunTimeCalculator {
    private static final String TAG = RunTimeCalculator.class.getSimpleName();

    private static String packageName;
    private static long runTime = 0;
    private static Handler handler = new Handler();
    private static Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            runTime = runTime + 5000;
            Log.d(TAG, "runTime = " + runTime);
            // The next tick is scheduled before the store is updated, so the timer keeps running
            // even if storing is slow.
            handler.postDelayed(this, 5000);
            // Example: after six ticks runTime is 30000, so 30 seconds are added to the stored
            // total and the counter restarts. Up to 25 seconds counted since the last save are
            // discarded by stop or start.
            if (runTime % 30000 == 0) {
                long initValue = MmkvStore.getLong(packageName);
                long speedTime = initValue + runTime / 1000;
                MmkvStore.putLong(packageName, speedTime);
                runTime = 0;
                Log.d(TAG, packageName + "，app is running " + speedTime);
            }
        }
    };

    public static void start(String name) {
        Log.d(TAG, "calculateAppRunTime");
        packageName = name;
        runTime = 0;
        handler.removeCallbacks(tickRunnable);
        handler.postDelayed(tickRunnable, 5000);
    }

    public static void stop() {
        Log.d(TAG, "stopCalculateRunTime");
        runTime = 0;
        handler.removeCallbacks(tickRunnable);
    }
}
