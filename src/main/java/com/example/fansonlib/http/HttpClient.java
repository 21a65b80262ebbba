package com.example.fansonlib.http;

import java.util.Map;

/**
 * Pluggable transport; results arrive through onSuccess or onFailure.
 */
public interface HttpClient<M> {
    /**
     * 发起请求
     *
     * @param params   请求参数
     * @param callback 请求结果回调
     */
    void request(String url, Map params, ResultCallback<M> callback);
}
