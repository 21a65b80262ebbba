package com.zentetor.test.module.report.withdraw;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.DataNullBean;
import com.zentetor.test.module.withdraw.WithdrawContract;

import java.util.HashMap;
import java.util.Map;

/**
 * WithdrawModel
 */

public class WithdrawModel extends DefaultDetachable implements WithdrawContract.Model {
    private ModelCallback callback;

    public void requestWithdraw(int price, Map<String, Object> commonParams, ModelCallback callback) {
        this.callback = callback;

        long currentTime = System.currentTimeMillis();
        String timestamp = String.valueOf(currentTime);
        Map<String, Object> params = new HashMap<>(11);
        params.put("price", price);
        params.put("user_id", MmkvStore.getInt("USER_ID"));
        params.put("timestamp", timestamp);
        params.putAll(commonParams);
        String sign = SignUtil.signSha1(params);
        params.put("token", sign);

        RequestManager.getInstance().request("withdraw", params, new ResultCallback<DataNullBean>() {
            public void onSuccess(DataNullBean dataNullBean) {
                if (WithdrawModel.this.callback != null) {
                    switch (dataNullBean.getCode()) {
                        case 1:
                            WithdrawModel.this.callback.onWithdrawSuccess(dataNullBean.getData());
                            break;

                        default:
                            WithdrawModel.this.callback.onCodeError(dataNullBean.getCode(), dataNullBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (WithdrawModel.this.callback != null) {
                    WithdrawModel.this.callback.onWithdrawError(errorMessage);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        callback = null;
    }
}
