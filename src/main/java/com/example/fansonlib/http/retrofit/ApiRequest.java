package com.example.fansonlib.http.retrofit;

import java.util.Map;

import io.reactivex.Observable;

/**
 * 按接口名发起请求的业务接口，由业务层实现
 */
public interface ApiRequest {

    /**
     * @param method 接口名
     * @param data   请求参数
     * @return 该接口的rx2被观察者
     */
    Observable request(String method, Map<String, Object> data);
}
