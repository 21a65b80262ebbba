package com.solvotec.lib_common.util;

/**
 * 请求前的准备：当前无需准备，回调立即执行
 */
public class PreRequestHelper {

    public interface OnReadyListener {
        void onReady(String data);
    }

    /**
     * Nothing has to be prepared, so the listener runs at once with null data.
     */
    public static void run(OnReadyListener listener) {
        listener.onReady(null);
    }
}
