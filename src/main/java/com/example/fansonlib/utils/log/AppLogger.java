package com.example.fansonlib.utils.log;

import android.util.Log;

import com.dianping.logan.h;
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

    public Logger debug(String object) {
        com.dianping.logan.a_2.a(object, 1);
        logger.debug(object);
        return logger;
    }

    public Logger logFormat(String format, Object... obj) {
        logger.logFormat(format, obj);
        return logger;
    }

    public Logger info(String msg) {
        com.dianping.logan.a_2.a(msg, 2);
        logger.info(msg);
        return logger;
    }

    public Logger error(String msg) {
        com.dianping.logan.a_2.a(msg, 5);
        logger.error(msg);
        return logger;
    }

    private static void initLogan() {
        com.dianping.logan.b loganConfig = new com.dianping.logan.b.a_2()
                .a(AppContextHolder.getContext().getFilesDir().getAbsolutePath())
                .b(AppContextHolder.getContext().getExternalFilesDir(null).getAbsolutePath() + File.separator + "logan_v1")//日志log文件夹写入路径
                .a("0123456789012345".getBytes())
                .b("0123456789012345".getBytes())
                .a();

        com.dianping.logan.a_2.a(loganConfig);
        com.dianping.logan.a_2.a(loganConfig);
        com.dianping.logan.a_2.a(true);

        com.dianping.logan.a_2.a(new h() {
            @Override
            public void a(String filePath, int code) {
                Log.d(TAG, "clogan > cmd : " + filePath + " | code : " + code);
            }
        });
    }

}
