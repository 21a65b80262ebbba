package com.example.fansonlib.http;

/**
 * 请求结果回调，即ResultCallback；供已有同名ResultCallback类型的类使用
 */
public abstract class HttpCallback<M> extends ResultCallback<M> {
}
