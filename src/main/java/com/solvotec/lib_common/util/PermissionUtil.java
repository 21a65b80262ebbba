package com.solvotec.lib_common.util;

/**
 * 请求前的权限检查：获取验证码不需要运行时权限，回调立即执行
 */
public class PermissionUtil {

    public interface Callback {
        void onGranted(String permission);
    }

    /**
     * No permission is asked for, so the callback runs at once with a null permission.
     */
    public static void request(Callback callback) {
        callback.onGranted(null);
    }
}
