package com.zentetor.test.module.report.wallet;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.WalletBean;

import java.util.HashMap;
import java.util.Map;

/**
 * WalletModel
 */

public class WalletModel extends DefaultDetachable implements WalletContract.Presenter {
    private WalletContract.Presenter.Callback2 callback;

    public void loadWallet(Map<String, Object> commonParams, WalletContract.Presenter.Callback2 callback) {
        this.callback = callback;

        long currentTime = System.currentTimeMillis();
        String timestamp = String.valueOf(currentTime);
        Map<String, Object> params = new HashMap<>(15);
        params.putAll(commonParams);
        params.put("user_id", MmkvStore.getInt("USER_ID"));
        params.put("timestamp", timestamp);
        String sign = SignUtil.signSha1(params);
        params.put("token", sign);

        RequestManager.getInstance().request("getWallet", params, new ResultCallback<WalletBean>() {
            @Override
            public void onSuccess(WalletBean walletBean) {
                if (WalletModel.this.callback != null) {
                    switch (walletBean.getCode()) {
                        case 1:
                            WalletModel.this.callback.onWalletData(walletBean.getData());
                            break;

                        default:
                            WalletModel.this.callback.onCodeError(walletBean.getCode(), walletBean.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (WalletModel.this.callback != null) {
                    WalletModel.this.callback.onError(errorMessage);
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
