/*
 * Kept at runtime so it can be read by reflection; with no arguments set, a method receives events
 * of its parameter type on the main thread.
 */
package com.example.fansonlib.rxbus.annotation;

import com.example.fansonlib.rxbus.event.EventThread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记MyRxbus2的订阅方法：eventTag为-1时只按参数类型接收，否则只接收该code的消息；
 * threadMode为回调所在线程
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {

    int eventTag() default -1;

    EventThread threadMode() default EventThread.MAIN_THREAD;
}
