/*
 * Presenter base. onError dismisses the loading UI when a view is attached and toasts the message
 * in every case. getCommonParams builds the shared map of device and app parameters. The map lives
 * in a static field, so every presenter in the process shares one instance. Fixed values are
 * filled on the first call, and the changing values are rewritten on each call.
 */
package com.solvotec.lib_common.base;

import android.app.Activity;

import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.base.BasePresenterRep;
import com.example.fansonlib.base.Detachable;
import com.example.fansonlib.base.MvpView;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.AppMetaDataUtils;
import com.example.fansonlib.utils.DensityUtil;
import com.example.fansonlib.utils.DeviceUtils;
import com.example.fansonlib.utils.NetworkUtils;
import com.example.fansonlib.utils.toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class MyBasePresenter<M extends Detachable, B, V extends MvpView> extends BasePresenterRep<M, B, V> {

    private static final String TAG = MyBasePresenter.class.getSimpleName();

    /**
     * The same map instance is returned on every call, so any key a caller adds or changes stays
     * in it for later callers.
     */
    private static Map<String, Object> deviceInfoCache;

    public MyBasePresenter(V view) {
        super(view);
    }

    public MyBasePresenter(Activity activity, V view) {
        super(activity, view);
    }

    public void onError(int code, String error) {
        // The view is only touched while attached. The toast shows even after detach, and code is
        // not used.
        if (isViewAttached()) {
            getMvpView().dismissLoading();
        }
        ToastUtil.getInstance().showToast(error);
    }

    /* 获取设备信息 */
    protected Map<String, Object> getCommonParams() {
        if (deviceInfoCache == null) {
            deviceInfoCache = new HashMap<>(13);
            deviceInfoCache.put("device_brand", DeviceUtils.getManufacturer());
            deviceInfoCache.put("device_type", DeviceUtils.getModel());
            deviceInfoCache.put("device_system", "Android");
            deviceInfoCache.put("system_version", DeviceUtils.getReleaseVersion());
            deviceInfoCache.put("operator", NetworkUtils.getOperatorName(AppContext.getContext()));
            // Height and width come from values stored under HEIGHT_DP and WIDTH_DP, not from a
            // measurement here.
            deviceInfoCache.put("device_height", MmkvStore.getInt("HEIGHT_DP"));
            deviceInfoCache.put("device_width", MmkvStore.getInt("WIDTH_DP"));
            deviceInfoCache.put("device_pixel_ratio",DensityUtil.getDensity(AppContext.getContext()));
            deviceInfoCache.put("version_name",AppContext.getVersionName(AppContext.getContext()));
            // popularize_id is the integer read from the manifest metadata entry UMENG_CHANNEL.
            deviceInfoCache.put("popularize_id",AppMetaDataUtils.getMetaDataInt(AppContext.getContext(),"UMENG_CHANNEL"));
        }
        // 每次获取时都更新的参数
        deviceInfoCache.put("device_id", MmkvStore.getStringOrDefault("PHONE_DEVICE_ID", "A0000088334D52"));
        deviceInfoCache.put("activate_ip", MmkvStore.getString("ip"));
        deviceInfoCache.put("net_status", NetworkUtils.getNetworkType(AppContext.getContext()));
        return deviceInfoCache;
    }
}
