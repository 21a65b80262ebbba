/*
 * Serves two roles. The static create builds one Retrofit on first use and makes service proxies
 * from it. Each instance implements HttpClient by handing a method name and parameters to its
 * ApiRequest, running the call on the io scheduler, and delivering the result or the error message
 * to the ResultCallback on the main thread.
 */
package com.example.fansonlib.http.retrofit;

import com.example.fansonlib.http.HttpClient;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.http.client.HttpClientProvider;

import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit客户端：创建接口服务；作为HttpClient时把请求交给ApiRequest，结果在主线程回调
 */
public class RetrofitClient implements HttpClient {

    /**
     * 服务器地址，可用系统属性 api.base_url 替换
     */
    public static final String BASE_URL = "http://server.example/17un/";

    private static Retrofit retrofit;

    private ApiRequest apiRequest;

    public RetrofitClient(ApiRequest apiRequest) {
        this.apiRequest = apiRequest;
    }

    public static synchronized <T> T create(Class<T> service) {
        if (retrofit == null) {
            // The base URL is read only during this first build, so setting api.base_url
            // afterwards has no effect; requests share the OkHttpClient from HttpClientProvider.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base_url", BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(HttpClientProvider.getClient())
                    .build();
        }
        return retrofit.create(service);
    }

    @Override
    public void request(String url, Map params, final ResultCallback callback) {
        // The Observable comes from the business layer's ApiRequest, so which endpoint runs, and
        // what the result type is, depends on that implementation and the method name.
        apiRequest.request(url, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object result) {
                        callback.onSuccess(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        // Only the message string reaches the callback, and Throwable.getMessage
                        // can return null.
                        callback.onFailure(e.getMessage());
                    }
                });
    }
}
