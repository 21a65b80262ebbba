/*
 * Sends one request to redeem a growth reward and routes the reply to the callback from that call.
 * postExchange copies the caller's common parameters, adds a timestamp, the stored user id and the
 * reward id, signs the whole set and posts it. Server code 1 means success, any other code takes
 * the coded error path, and transport failures go to onError(String). detach drops the callback,
 * so late replies are ignored.
 */
package com.zentetor.test.module.growth.exchange_growth_reward;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class ExchangeRewardModel extends DefaultDetachable implements ExchangeRewardContract.Model {

    /**
     * Only the latest caller's callback is kept: each postExchange overwrites it and detach clears
     * it.
     */
    private ExchangeRewardContract.Model.Callback callback;
    public ExchangeRewardModel() {

    }

    public void postExchange(int growth_reward_id, Map<String,Object> map, final ExchangeRewardContract.Model.Callback callback){
        this.callback = callback;
        String systime = String.valueOf(System.currentTimeMillis());

        Map<String ,Object> params = new HashMap<>(17);
        params.putAll(map);
        params.put("timestamp", systime);
        params.put("user_id", MmkvStore.getInt("USER_ID"));
        params.put("growth_reward_id",growth_reward_id);
        // The token is computed after every other entry is in, so it covers timestamp, user_id and
        // growth_reward_id but not itself; an entry added after this line would not be signed.
        params.put("token", SignUtil.signSha1(params));

        RequestManager.getInstance().request("exchangeGrowthReward", params, new ResultCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean bean) {
                // The callback is null once detach has run, so a reply that arrives after the
                // screen is gone is dropped here.
                if (ExchangeRewardModel.this.callback == null) {
                    return;
                }

                switch (bean.getCode()) {
                    case 1:
                        ExchangeRewardModel.this.callback.onSuccess();
                        break;
                    default:
                        ExchangeRewardModel.this.callback.onError(bean.getCode(), bean.getMsg());
                        break;
                }
            }

            @Override
            public void onFailure(String msg) {
                if (ExchangeRewardModel.this.callback == null) {
                    return;
                }
                ExchangeRewardModel.this.callback.onError(msg);
            }
        });
    }
    @Override
    public void detach() {
        super.detach();
        callback = null;
    }
}
