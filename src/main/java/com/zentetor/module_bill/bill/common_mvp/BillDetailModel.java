/*
 * Requests one page of bill details from the getBillDetails endpoint and reports the outcome to a
 * ModelCallback. The callback is kept in a field until detach clears it, and both response paths
 * check it for null, so a response that arrives after detach is dropped.
 */
package com.zentetor.module_bill.bill.common_mvp;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.BillDetailBean;

import java.util.HashMap;
import java.util.Map;

public class BillDetailModel extends DefaultDetachable implements BillDetailContract.Model {

    private BillDetailContract.Model.ModelCallback callback;

    /**
     * page_num and page_size go in before the common params, so a common entry with the same key
     * replaces them, while type, user_id and timestamp go in after and win over the params.
     */
    public void fetchDetails(int pageNum, int type, Map<String, Object> params, BillDetailContract.Model.ModelCallback callback) {
        this.callback = callback;
        String currentTime = String.valueOf(System.currentTimeMillis());
        Map<String, Object> checkMap = new HashMap<>(18);
        checkMap.put("page_num", pageNum);
        checkMap.put("page_size", 10);
        checkMap.putAll(params);
        checkMap.put("type", type);
        checkMap.put("user_id", MmkvStore.getInt("USER_ID"));
        checkMap.put("timestamp", currentTime);
        // The signature covers every entry put so far and is then added as token, so the token is
        // not part of its own input.
        String token = SignUtil.signSha1(checkMap);
        checkMap.put("token", token);
        RequestManager.getInstance().request("getBillDetails", checkMap, new ResultCallback<BillDetailBean>() {
            @Override
            public void onSuccess(BillDetailBean response) {
                if (null != BillDetailModel.this.callback) {
                    // Only code 1 counts as success; any other code goes to the two-argument
                    // onError together with the server message.
                    switch (response.getCode()) {
                        case 1:
                            BillDetailModel.this.callback.onSuccess(response.getData());
                            break;
                        default:
                            // 统一异常处理
                            BillDetailModel.this.callback.onError(response.getCode(), response.getMsg());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (null != BillDetailModel.this.callback) {
                    BillDetailModel.this.callback.onError(error);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        this.callback = null;
    }
}
