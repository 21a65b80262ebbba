/*
 * Callback for a request result that records, at construction, the class given as its generic
 * argument.
 */
package com.example.fansonlib.http;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class ResultCallback<M> {
    private final Class<M> entityClass;

    public ResultCallback() {
        super();
        // 1.拿到 this.getClass()记录的是最后使用都是子类它会得到当前类的类型
        // 2.ParameterizedType是代表参数化类型,Class本身也是一种类型
        Type superType = this.getClass().getGenericSuperclass();
        // Needs a direct parameterized subclass such as new ResultCallback<User>() {}; otherwise
        // these casts throw ClassCastException.
        ParameterizedType pt = (ParameterizedType) superType;
        // 如：得到T的类型<T>，
        entityClass = (Class<M>) pt.getActualTypeArguments()[0];
    }

    /**
     * 请求成功回调
     */
    public abstract void onSuccess(M user);

    /**
     * 请求失败回调
     */
    public abstract void onFailure(String businessMsg);
}
