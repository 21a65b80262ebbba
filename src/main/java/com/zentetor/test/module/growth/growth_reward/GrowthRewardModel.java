/*
 * Fetches the growth reward list with a signed request and passes the outcome to the callback from
 * the latest call. The caller's map is copied and extended with a timestamp and the stored user
 * id, and then the token is signed over all of it. Server code 1 yields the data, other codes take
 * the coded error path with the reply's message, and network failures go to onError(String).
 * detach clears the callback, so pending replies are discarded.
 */
package com.zentetor.test.module.growth.growth_reward;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.GrowthRewardBean;

import java.util.HashMap;
import java.util.Map;

public class GrowthRewardModel extends DefaultDetachable implements GrowthRewardContract.Model {
    /**
     * Shared by fetchGrowthList and the reply handler: it is overwritten on each call and set to
     * null by detach.
     */
    private GrowthRewardContract.Model.Callback callback;

    public GrowthRewardModel() {
    }

    public void fetchGrowthList(Map<String, Object> map,GrowthRewardContract.Model.Callback callback) {
        this.callback = callback;
        String systime = String.valueOf(System.currentTimeMillis());

        // A new map is built on each call, so the added entries never change the caller's map.
        Map<String ,Object> params = new HashMap<>(17);
        params.putAll(map);
        params.put("timestamp", systime);
        params.put("user_id", MmkvStore.getInt("USER_ID"));
        // Signing comes last so the token covers every other entry.
        params.put("token", SignUtil.signSha1(params));

        RequestManager.getInstance().request("getGrowthList", params, new ResultCallback<GrowthRewardBean>() {
            @Override
            public void onSuccess(GrowthRewardBean bean) {
                // The callback is null after detach, so the reply is dropped.
                if (GrowthRewardModel.this.callback == null) {
                    return;
                }

                switch (bean.getCode()) {
                    case 1:
                        GrowthRewardModel.this.callback.onSuccess(bean.getData());
                        break;
                    default:
                        GrowthRewardModel.this.callback.onError(bean.getCode(), bean.getMessage());
                        break;
                }
            }

            @Override
            public void onFailure(String msg) {
                if (GrowthRewardModel.this.callback == null) {
                    return;
                }
                GrowthRewardModel.this.callback.onError(msg);
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        callback = null;
    }
}
