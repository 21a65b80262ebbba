/*
 * Sends one signed request for the new-user reward and routes the outcome to a callback held in a
 * field until detach clears it. The request carries the caller's common parameters plus the stored
 * user id and the current timestamp, all signed together. The response code then decides which
 * callback method runs.
 */
package com.zentetor.test.module.red_packet.new_user;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class RedPacketModel extends DefaultDetachable implements RedPacketContract.Model {
    private static final String TAG = RedPacketModel.class.getSimpleName();
    /**
     * Overwritten on each request and null after detach, so a response that arrives later is
     * dropped.
     */
    private RedPacketContract.Model.Callback2 presenter;

    public void requestFirstReward(Map<String, Object> commonParams, RedPacketContract.Model.Callback2 presenter) {
        this.presenter = presenter;
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String,Object> params = new HashMap<>(14);
        params.putAll(commonParams);
        params.put("user_id", MmkvStore.getInt("USER_ID"));
        params.put("timestamp",timestamp);
        // The token is computed over every parameter put so far, so anything added after this line
        // would not be covered by the signature.
        params.put("token",SignUtil.signSha1(params));

        RequestManager.getInstance().request("firstReward",params,new ResultCallback<DataNullBean>(){
            @Override
            public void onSuccess(DataNullBean dataNullBean) {
                if(RedPacketModel.this.presenter != null) {
                    // Only code 1 counts as success; any other code, e.g. 0, is passed with its
                    // message to onErrorCode.
                    switch (dataNullBean.getCode()) {
                        case 1:
                            RedPacketModel.this.presenter.onRewardSuccess(dataNullBean.getData());
                            break;
                        default:
                            RedPacketModel.this.presenter.onErrorCode(dataNullBean.getCode(),
                                    dataNullBean.getMsg());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if(RedPacketModel.this.presenter != null){
                    RedPacketModel.this.presenter.onRewardFailure(msg);
                }
            }
        });

    }

    @Override
    public void detach() {
        super.detach();
        presenter = null;
    }
}
