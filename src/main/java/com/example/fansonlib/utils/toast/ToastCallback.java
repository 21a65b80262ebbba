/*
 * Contract for a toast backend: apply settings, then show messages styled by them.
 */
package com.example.fansonlib.utils.toast;

public interface ToastCallback {
    void apply(ToastConfig toastConfig);

    void show(String msg);
}
