/*
 * Thin wrappers over RetrofitClient.create and over the usual scheduler pair for Retrofit
 * observables.
 */
package com.example.fansonlib.http.retrofit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Retrofit请求辅助：创建接口服务，在io线程请求、主线程回调
 */
public class RetrofitHelper {

    public static <T> T create(Class<T> service) {
        return RetrofitClient.create(service);
    }

    /**
     * Subscribes on io and observes on the main thread; subscribeWith returns the observer itself,
     * which the caller can dispose to cancel.
     */
    public static <T> Disposable subscribe(Observable<T> observable, DisposableObserver<T> observer) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer);
    }
}
