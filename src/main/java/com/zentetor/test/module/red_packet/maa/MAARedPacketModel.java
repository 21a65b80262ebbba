/*
 * Builds a signed red packet request carrying the stored user id and a timestamp, sends it to
 * apprenticeRedPacket, and routes the reply to an MAARedPacketCallback. Code 1 goes to onSuccess,
 * other codes go to onFailed, and transport failures go to onError. The callback lives in a field
 * until detach() nulls it, after which replies are dropped.
 */
package com.zentetor.test.module.red_packet.maa;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.MAARedPacketBean;

import java.util.HashMap;
import java.util.Map;

public class MAARedPacketModel extends DefaultDetachable implements MAARedPacketContract.MAARedPacketCallbacks {

    private static final String TAG = MAARedPacketModel.class.getSimpleName();

    /**
     * One field serves all requests, so a newer call takes over the replies to earlier ones.
     */
    private MAARedPacketCallback callback;

    public void requestRedPacket(Map<String, Object> params, MAARedPacketCallback callback) {
        this.callback = callback;
        // Current epoch milliseconds as a string, added before signing so that each request's
        // signature input differs.
        String timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> requestParams = new HashMap<>(17);
        requestParams.putAll(params);
        // Added after the caller's params, so these two keys overwrite entries with the same
        // names.
        requestParams.put("user_id", MmkvStore.getInt("USER_ID"));
        requestParams.put("timestamp", timeStamp);

        // Computed before token is inserted, so the signature covers every other parameter.
        String tokenSign = SignUtil.signSha1(requestParams);
        requestParams.put("token", tokenSign);

        RequestManager.getInstance().request("apprenticeRedPacket", requestParams,
                new ResultCallback<MAARedPacketBean>() {

                    @Override
                    public void onSuccess(MAARedPacketBean response) {
                        if (MAARedPacketModel.this.callback != null) {
                            switch (response.getCode()) {
                                case 1:
                                    MAARedPacketModel.this.callback.onSuccess(response.getData());
                                    break;
                                default:
                                    MAARedPacketModel.this.callback.onFailed(response.getCode(), response.getMessage());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (MAARedPacketModel.this.callback != null) {
                            MAARedPacketModel.this.callback.onError(errorMsg);
                        }
                    }
                });
    }

    /**
     * 解除绑定，避免内存泄露
     */
    @Override
    public void detach() {
        super.detach();
        callback = null;
    }
}
