/*
 * Logger backed by the global orhanobut Logger: configure installs a single pretty-printing
 * adapter from the config, and the print methods forward to that shared logger.
 */
package com.example.fansonlib.utils.log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LoggerImpl implements Logger {

    private LogConfig logConfig;

    /**
     * 检查日志，检查条件决定是否能打印
     *
     * @param tag
     * @param condition
     */
    public void logConditional(final String tag, final boolean condition) {
        // Replaces every adapter on the global logger with one showing four stack frames under the
        // given tag; isLoggable returns the fixed condition for every priority, so a disabled
        // config silences all levels.
        PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder().methodCount(4).tag(tag).build();
        com.orhanobut.logger.Logger.clearLogAdapters();
        com.orhanobut.logger.Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy) {
            @Override
            public boolean isLoggable(int priority, String tag2) {
                return condition;
            }
        });
    }

    @Override
    public void configure(LogConfig logConfig) {
        // logConfig must be non-null; calling this again swaps in a new adapter.
        this.logConfig = logConfig;
        logConditional(this.logConfig.getTag(), this.logConfig.isEnabled());
    }

    @Override
    public void debug(Object object) {
        com.orhanobut.logger.Logger.d(object);
    }

    @Override
    public void logFormat(String format, Object... obj) {
        com.orhanobut.logger.Logger.d(format, obj);
    }

    @Override
    public void info(String msg) {
        com.orhanobut.logger.Logger.i(msg);
    }

    @Override
    public void error(String msg) {
        com.orhanobut.logger.Logger.e(msg);
    }

}
