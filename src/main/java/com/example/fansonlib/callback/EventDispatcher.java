/*
 * dispatch passes its arguments unchanged to handleEvent, so an implementer writes only
 * handleEvent.
 */
package com.example.fansonlib.callback;

/**
 * Fragment向所在Activity发送事件：objects[0]为事件码，其后为参数
 */
public interface EventDispatcher {

    void handleEvent(Object... objects);

    default void dispatch(Object... objects) {
        handleEvent(objects);
    }
}
