package com.solvotec.lib_common.util;

import com.example.fansonlib.storage.MmkvStore;

/**
 * 获取个推的客户端标识(cid)，ReceivePushService收到后保存在"cid"下
 */
public class CidHelper {

    public interface OnCidListener {
        void onCid(String cid);
    }

    /**
     * Hands the stored cid to the listener right away.
     */
    public static void request(OnCidListener listener) {
        listener.onCid(MmkvStore.getString("cid"));
    }
}
