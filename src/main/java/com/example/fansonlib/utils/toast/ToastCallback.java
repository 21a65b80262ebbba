package com.example.fansonlib.utils.toast;

public interface ToastCallback {
    void apply(ToastConfig toastConfig);

    void show2(String msg);
}
