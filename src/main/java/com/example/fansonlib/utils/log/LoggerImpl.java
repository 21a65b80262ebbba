package com.example.fansonlib.utils.log;

import com.d.a.f;
import com.d.a.h;

public class LoggerImpl implements Logger {

    private LogConfig logConfig;

    /**
     * 检查日志，检查条件决定是否能打印
     *
     * @param tag
     * @param condition
     */
    public void logConditional(final String tag, final boolean condition) {
        h formatStrategy = h.a().a(4).a(tag).a();
        f.a(new com.d.a.a_2(formatStrategy) {
            @Override
            public boolean a(int priority, String tag2) {
                return condition;
            }
        });
    }

    @Override
    public void configure(LogConfig logConfig) {
        this.logConfig = logConfig;
        logConditional(this.logConfig.getTag(), this.logConfig.isEnabled());
    }

    @Override
    public void debug(Object object) {
        f.a(object);
    }

    @Override
    public void logFormat(String format, Object... obj) {
        f.a(format, obj);
    }

    @Override
    public void info(String msg) {
        f.c(msg);
    }

    @Override
    public void error(String msg) {
        f.b(msg);
    }

}
