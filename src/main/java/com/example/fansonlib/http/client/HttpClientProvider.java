/*
 * Lazily builds one default OkHttpClient and returns it to every caller.
 */
package com.example.fansonlib.http.client;

import okhttp3.OkHttpClient;

/**
 * 提供全局共用的OkHttpClient
 */
public class HttpClientProvider {

    private static OkHttpClient client;

    /**
     * Synchronized, so two concurrent first calls cannot each build a client.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().build();
        }
        return client;
    }
}
