/*
 * Lazily created singleton that holds one Toaster; init applies a ToastConfig to it, and show
 * simply calls showToast.
 */
package com.example.fansonlib.utils.toast;

/**
 * Toast入口：init应用样式配置，showToast/show显示消息，由Toaster实现
 */
public class ToastUtil {

    private static volatile ToastUtil instance;
    private final ToastCallback toastCallback = new Toaster();

    public static void init(ToastConfig toastConfig) {
        getInstance().toastCallback.apply(toastConfig);
    }

    /**
     * Double-checked locking on the volatile field creates exactly one instance even when first
     * calls race.
     */
    public static ToastUtil getInstance() {
        if (instance == null) {
            synchronized (ToastUtil.class) {
                if (instance == null) {
                    instance = new ToastUtil();
                }
            }
        }
        return instance;
    }

    public void showToast(String msg) {
        toastCallback.show(msg);
    }

    public void show(String msg) {
        showToast(msg);
    }
}
