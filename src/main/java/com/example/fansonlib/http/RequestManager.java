/*
 * Process-wide singleton that forwards every request to one static HttpClient set through
 * setHttpClient.
 */
package com.example.fansonlib.http;

import java.util.Map;

public class RequestManager implements HttpClient {

    /**
     * volatile so the double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile RequestManager instance;

    private static HttpClient httpClient;

    public static RequestManager getInstance() {
        if (instance == null) {
            synchronized (RequestManager.class) {
                if (instance == null) {
                    instance = new RequestManager();
                }
            }
        }
        return instance;
    }

    public static void setHttpClient(HttpClient httpClient) {
        RequestManager.httpClient = httpClient;
    }

    @Override
    public void request(String url, Map params, ResultCallback callback) {
        // setHttpClient must run first; with none set this throws NullPointerException.
        httpClient.request(url, params, callback);
    }
}
