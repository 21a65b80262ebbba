/*
 * ViewModel counterpart of MyBasePresenter. Lifecycle events reaching onAny are ignored.
 * hideLoading, showMessage and onError only touch the view while it is attached, though onError
 * always shows a toast. getCommonParams builds the same device and app fields into its own static
 * map, shared by all view models but separate from the presenter's. It also writes a fresh
 * timestamp on every call, and its fixed fallback device id differs from the presenter's.
 */
package com.solvotec.lib_common.base;

import android.app.Application;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.support.annotation.NonNull;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.base.AppContext;
import com.example.fansonlib.base.BaseViewModel;
import com.example.fansonlib.base.MvpView;
import com.example.fansonlib.model.BaseModel;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.AppMetaDataUtils;
import com.example.fansonlib.utils.DensityUtil;
import com.example.fansonlib.utils.DeviceUtils;
import com.example.fansonlib.utils.NetworkUtils;
import com.example.fansonlib.utils.toast.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class MyBaseViewModel<V extends MvpView, R extends AbstractDetachable, B extends BaseModel> extends BaseViewModel<V, R, B> {

    private static final String TAG = MyBaseViewModel.class.getSimpleName();

    /**
     * One map for every view model instance. It is returned directly, so changes a caller makes
     * persist into later calls.
     */
    private static Map<String, Object> commonParamsCache;

    public MyBaseViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
    }

    protected void hideLoading() {
        if (isViewAttached()) {
            getView().dismissLoading();
        }
    }

    protected void showMessage(String message) {
        if (isViewAttached()) {
            // The loading indicator is dismissed before the message is shown, so the two never
            // appear at once.
            getView().dismissLoading();
            getView().showMessage(message);
        }
    }

    public void onError(final int code, String error) {
        if (isViewAttached()) {
            getView().dismissLoading();
        }
        // The toast shows even when no view is attached, and code is not used.
        ToastUtil.getInstance().showToast(error);
    }

    /* 获取设备信息 */
    protected Map<String, Object> getCommonParams() {
        if (commonParamsCache == null) {
            commonParamsCache = new HashMap<>(14);
            commonParamsCache.put("device_brand", DeviceUtils.getManufacturer());
            commonParamsCache.put("device_type", DeviceUtils.getModel());
            commonParamsCache.put("device_system", "Android");
            commonParamsCache.put("system_version", DeviceUtils.getReleaseVersion());
            commonParamsCache.put("operator", NetworkUtils.getOperatorName(AppContext.getContext()));
            commonParamsCache.put("device_height", MmkvStore.getInt("HEIGHT_DP"));
            commonParamsCache.put("device_width", MmkvStore.getInt("WIDTH_DP"));
            commonParamsCache.put("device_pixel_ratio",DensityUtil.getDensity(AppContext.getContext()));
            commonParamsCache.put("version_name",AppContext.getVersionName(AppContext.getContext()));
            commonParamsCache.put("popularize_id",AppMetaDataUtils.getMetaDataInt(AppContext.getContext(),"UMENG_CHANNEL"));
        }
        // 每次获取时都更新的参数
        commonParamsCache.put("device_id", MmkvStore.getStringOrDefault("PHONE_DEVICE_ID", "869315039617396"));
        commonParamsCache.put("net_status", NetworkUtils.getNetworkType(AppContext.getContext()));
        // The current time in epoch milliseconds as a decimal string, rewritten on each call, so
        // two calls a millisecond apart carry different values.
        commonParamsCache.put("timestamp", String.valueOf(System.currentTimeMillis()));
        commonParamsCache.put("activate_ip", MmkvStore.getString("ip"));
        return commonParamsCache;
    }
}
