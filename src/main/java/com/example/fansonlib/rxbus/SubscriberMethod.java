/*
 * Records one annotated subscriber method with its owner, event type, tag and thread, and invokes
 * it reflectively when an event arrives.
 */
package com.example.fansonlib.rxbus;

import com.example.fansonlib.rxbus.event.EventThread;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 一个已注册的@Subscribe方法：所属对象、方法、事件类型、eventTag与回调线程
 */
public class SubscriberMethod {

    public final Object subscriber;
    public final Method method;
    public final Class eventType;
    public final int code;
    public final EventThread threadMode;

    public SubscriberMethod(Object subscriber, Method method, Class eventType, int code, EventThread threadMode) {
        this.subscriber = subscriber;
        this.method = method;
        this.eventType = eventType;
        this.code = code;
        this.threadMode = threadMode;
    }

    /**
     * 回调订阅方法；无参方法不传入事件
     */
    public void invoke(Object o) {
        try {
            // A method with no parameters is called without the event, matching sends that carry
            // only a code.
            if (method.getParameterTypes().length == 0) {
                method.invoke(subscriber);
            } else {
                method.invoke(subscriber, o);
            }
        } catch (IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }
}
