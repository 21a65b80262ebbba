package com.zentetor.test.module.report.message;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.ReportMessageBean;

import java.util.HashMap;
import java.util.Map;

/**
 * MessageModel
 */

public class MessageModel extends DefaultDetachable implements ReportMessageContract.Presenter {
    private ReportMessageContract.Presenter.Callback2 callback;

    public void loadUnreadMessageCount(Map<String, Object> commonParams, ReportMessageContract.Presenter.Callback2 callback) {
        this.callback = callback;

        long currentTime = System.currentTimeMillis();
        String timestamp = String.valueOf(currentTime);
        Map<String, Object> params = new HashMap<>(15);
        params.putAll(commonParams);
        params.put("user_id", MmkvStore.getInt("USER_ID"));
        params.put("type", 0);
        String sign = SignUtil.signSha1(params);
        params.put("token", sign);

        RequestManager.getInstance().request("income/getUnMsgCount", params, new ResultCallback<ReportMessageBean>() {
            @Override
            public void onSuccess(ReportMessageBean reportMessageListBean) {
                if (MessageModel.this.callback != null) {
                    switch (reportMessageListBean.getCode()) {
                        case 1:
                            MessageModel.this.callback.onMessageCount(reportMessageListBean);
                            break;

                        default:
                            MessageModel.this.callback.onCodeError(reportMessageListBean.getCode(), reportMessageListBean.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (MessageModel.this.callback != null) {
                    MessageModel.this.callback.onError(errorMessage);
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
