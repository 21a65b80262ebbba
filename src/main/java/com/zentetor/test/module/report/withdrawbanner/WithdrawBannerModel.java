package com.zentetor.test.module.report.withdrawbanner;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.WithdrawRecordBanner;

import java.util.HashMap;
import java.util.Map;

public class WithdrawBannerModel extends DefaultDetachable implements WithdrawBannerContract.Presenter {
    private WithdrawBannerContract.Presenter.Callback2 callback;

    public void loadWithdrawBanner(Map<String, Object> commonParams, WithdrawBannerContract.Presenter.Callback2 callback) {
        this.callback = callback;

        long currentTime = System.currentTimeMillis();
        String timestamp = String.valueOf(currentTime);
        Map<String, Object> params = new HashMap<>(16);
        params.putAll(commonParams);
        params.put("user_id", MmkvStore.getInt("USER_ID"));
        params.put("timestamp", timestamp);
        String sign = SignUtil.signSha1(params);
        params.put("token", sign);

        RequestManager.getInstance().request("withdrawRecordBanner", params, new ResultCallback<WithdrawRecordBanner>() {
            @Override
            public void onSuccess(WithdrawRecordBanner withdrawRecordBanner) {
                if (WithdrawBannerModel.this.callback != null) {
                    switch (withdrawRecordBanner.getCode()) {
                        case 1:
                            WithdrawBannerModel.this.callback.onBannerData(withdrawRecordBanner.getData());
                            break;

                        default:
                            WithdrawBannerModel.this.callback.onCodeError(withdrawRecordBanner.getCode(), withdrawRecordBanner.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (WithdrawBannerModel.this.callback != null) {
                    WithdrawBannerModel.this.callback.onError(errorMessage);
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
