/*
 * Defines one listener method that receives any number of untyped values.
 */
package com.zentetor.test.callback;

/**
 * 用于传递一些事件的通用接口，注意在接口调用方法时的类型转化
 */

public interface EventCallback {
    void onEvent(Object... params);
}
