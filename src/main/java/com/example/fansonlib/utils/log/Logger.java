/*
 * Interface for the logging backend: configure must be given a settings object before the print
 * methods, which emit at debug, info or error level.
 */
package com.example.fansonlib.utils.log;

/**
 * @deSc:日志打印功能接口
 */

public interface Logger {

    /**
     * 日志配置
     *
     * @param logConfig
     */
    void configure(LogConfig logConfig);

    /**
     * 打印对象
     *
     * @param object
     */
    void debug(Object object);

    void logFormat(String format, Object... obj);

    /**
     * 提示信息打印
     *
     * @param msg
     */
    void info(String msg);

    /**
     * 错误信息打印
     *
     * @param msg
     */
    void error(String msg);

}
