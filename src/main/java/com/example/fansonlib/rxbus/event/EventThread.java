/*
 * Maps each thread mode to an RxJava scheduler and applies it with observeOn, so a subscriber
 * method runs on that scheduler whichever thread sent the event.
 */
package com.example.fansonlib.rxbus.event;

import com.example.fansonlib.rxbus.SubscriberMethod;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 订阅方法被回调的线程
 */
public enum EventThread {
    MAIN_THREAD, NEW_THREAD, IO, COMPUTATION, TRAMPOLINE;

    /**
     * 让flowable在订阅方法指定的线程上发出事件
     */
    public static <T> Flowable<T> postToObservable(Flowable<T> flowable, SubscriberMethod subscriberMethod) {
        return flowable.observeOn(scheduler(subscriberMethod.threadMode));
    }

    private static Scheduler scheduler(EventThread thread) {
        switch (thread) {
            case NEW_THREAD:
                return Schedulers.newThread();
            case IO:
                return Schedulers.io();
            case COMPUTATION:
                return Schedulers.computation();
            case TRAMPOLINE:
                return Schedulers.trampoline();
            // MAIN_THREAD reaches this default branch and gets the Android main thread;
            // TRAMPOLINE, by contrast, stays on the thread that delivers the event.
            default:
                return AndroidSchedulers.mainThread();
        }
    }
}
