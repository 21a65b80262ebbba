/*
 * Static facade that writes each debug, info and error message to a Logan file log and to a Logger
 * implementation; formatted messages go to the Logger only. init must run before any logging call,
 * because the instance methods use the static logger. getInstance builds the single instance and
 * sets up Logan once.
 */
package com.example.fansonlib.utils.log;

import android.util.Log;

import com.dianping.logan.Logan;
import com.dianping.logan.LoganConfig;
import com.dianping.logan.OnLoganProtocolStatus;
import com.example.fansonlib.base.AppContextHolder;

import java.io.File;

public class AppLogger {

    private static final String TAG = AppLogger.class.getSimpleName();
    private static Logger logger;
    private static LogConfig defaultLogconfig = new LogConfig.LogConfigBuilder()
            .setEnabled(true)
            .setTag(TAG)
            .build();
    private static volatile AppLogger instance;

    /**
     * Only the first call takes effect; later calls are ignored once logger is set, so use
     * configure to change settings. A null config falls back to the enabled default tagged with
     * this class's name.
     */
    public static void init(LogConfig logConfig) {
        if (logger == null) {
            logger = new LoggerImpl();
            if (logConfig == null) {
                logger.configure(defaultLogconfig);
            } else {
                AppLogger.configure(logConfig);
            }
        }
    }


    public static AppLogger getInstance() {
        // Double-checked locking on the volatile field makes initLogan run once even if threads
        // race on the first call.
        if (instance == null) {
            synchronized (AppLogger.class){
                if (instance == null) {
                    instance = new AppLogger();
                    initLogan();
                }
            }
        }
        return instance;
    }

    public static void configure(LogConfig logConfig) {
        logger.configure(logConfig);
    }

    /**
     * Writes to Logan first with a per-level type value (debug 1, info 2, error 5), then to the
     * logger, which is returned so calls can chain on it.
     */
    public Logger debug(String object) {
        Logan.w(object, 1);
        logger.debug(object);
        return logger;
    }

    public Logger logFormat(String format, Object... obj) {
        logger.logFormat(format, obj);
        return logger;
    }

    public Logger info(String msg) {
        Logan.w(msg, 2);
        logger.info(msg);
        return logger;
    }

    public Logger error(String msg) {
        Logan.w(msg, 5);
        logger.error(msg);
        return logger;
    }

    /**
     * Logan caches under the app's internal files directory and writes log files to a logan_v1
     * folder in the external files directory; protocol results are printed to logcat.
     */
    private static void initLogan() {
        LoganConfig loganConfig = new LoganConfig.Builder()
                .setCachePath(AppContextHolder.getContext().getFilesDir().getAbsolutePath())
                .setPath(AppContextHolder.getContext().getExternalFilesDir(null).getAbsolutePath() + File.separator + "logan_v1")//日志log文件夹写入路径
                .setEncryptKey16("0123456789012345".getBytes())
                .setEncryptIV16("0123456789012345".getBytes())
                .build();

        Logan.init(loganConfig);
        Logan.init(loganConfig);
        Logan.setDebug(true);

        Logan.setOnLoganProtocolStatus(new OnLoganProtocolStatus() {
            @Override
            public void loganProtocolStatus(String filePath, int code) {
                Log.d(TAG, "clogan > cmd : " + filePath + " | code : " + code);
            }
        });
    }

}
