/*
 * Registers this device with a remote endpoint once per start. On each start it builds a Retrofit
 * client if none exists yet and asks IpUtils for the device IP. When onIpResult delivers that IP,
 * activate posts the model, system name, release version, the IP and a stored device id as a JSON
 * body. A success response whose parsed code equals 1 stops the service. A network failure
 * re-sends while the attempt counter is below 2, and the failure path also calls stopSelf. The
 * IpUtils listener is released in onDestroy.
 */
package com.zentetor.test.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.example.fansonlib.http.client.HttpClientProvider;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.DeviceUtils;
import com.solvotec.lib_common.util.IpUtils;
import com.google.gson.Gson;
import com.zentetor.common_server.api.ApiService;
import com.zentetor.common_server.bean.ActivateBean;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ActivateService extends Service implements IpUtils.OnIpListener {

    private static final String TAG = ActivateService.class.getSimpleName();
    private Retrofit retrofit;
    private Gson gson;
    private String activateIp;

    /**
     * Counts activation attempts. It is incremented at the start of activate, so the first failure
     * sees 1 and passes the retry check, while the second sees 2 and sends no further request.
     */
    private int retryCount;

    public ActivateService() {
        gson = new Gson();
        retryCount = 0;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The client must exist before the IP result arrives, because onIpResult calls activate,
        // which calls retrofit.create; that is why this runs before requestIp.
        initRetrofit();
        IpUtils.requestIp(this);
        return super.onStartCommand(intent, flags, startId);
    }

    private void activate() {
        retryCount++;
        // Capacity 5 matches the five keys put below.
        Map<String, String> paramsMap = new HashMap<>(5);
        paramsMap.put("device_type", DeviceUtils.getModel());
        paramsMap.put("device_system", "Android");
        paramsMap.put("system_version", DeviceUtils.getReleaseVersion());
        // Holds whatever value onIpResult stored, which is set just before activate is called.
        paramsMap.put("activate_ip", activateIp);
        paramsMap.put("imei", MmkvStore.getString("PHONE_DEVICE_ID"));
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.sendRequest("service.php?token=YOUR_TOKEN", buildRequestBody(paramsMap)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body can be read only once through string(); an IOException while
                        // reading is only printed, and the service keeps running.
                        ActivateBean bean = gson.fromJson(response.body().string(), ActivateBean.class);
                        // Any other code leaves the service running without a retry, because
                        // retries are sent only from onFailure.
                        if (bean.getCode() == 1) {
                            Log.d(TAG, "激活成功");
                            stopSelf();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Trace: the first call makes retryCount 1, and its failure re-sends, which makes
                // it 2; a second failure skips the re-send.
                if (retryCount < 2) {
                    activate();
                }
                stopSelf();
            }
        });
    }

    /**
     * Gson turns the map into a flat JSON object of string pairs, which is sent with a JSON
     * content type.
     */
    private RequestBody buildRequestBody(Map paramsMap) {
        String json = gson.toJson(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
        return requestBody;
    }


    private void initRetrofit() {
        // The null check lets repeated onStartCommand calls reuse one client instead of building
        // another.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("api.base_url", "http://server.example/17un/"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(HttpClientProvider.getClient())
                    .build();
            retrofit.create(ApiService.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IpUtils.release();
    }

    @Override
    public void onIpResult(String ip) {
        // The IP is stored first because activate reads the field rather than taking a parameter.
        this.activateIp = ip;
        activate();
    }
}
