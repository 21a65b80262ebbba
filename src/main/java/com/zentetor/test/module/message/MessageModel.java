/*
 * Builds and sends the signed getMessageList request for one page and turns the reply into
 * presenter callbacks. The callback is kept in a field so that detach can clear it, and any reply
 * arriving after that is dropped.
 */
package com.zentetor.test.module.message;

import com.example.fansonlib.base.DefaultDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.MessageBean;

import java.util.HashMap;
import java.util.Map;

public class MessageModel extends DefaultDetachable implements MessageContract.PresenterContract {

    private PresenterCallback callback;

    public void requestMessages(int pageNum, Map<String, Object> commonParams, final PresenterCallback callback) {
        this.callback = callback;
        String timestamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>(16);

        params.putAll(commonParams);
        params.put("page_num", pageNum);
        params.put("page_size", 10);
        params.put("user_id", MmkvStore.getInt("USER_ID"));
        params.put("timestamp", timestamp);
        // The token is computed after every other key is in the map, so the signature covers the
        // common params, page_num, a page_size of 10, user_id and timestamp, but not the token
        // itself.
        params.put("token", SignUtil.signSha1(params));

        RequestManager.getInstance().request("getMessageList", params, new ResultCallback<MessageBean>() {
            @Override
            public void onSuccess(MessageBean messageBean) {
                if(MessageModel.this.callback != null){
                    // Only code 1 counts as success. Any other code goes to handleError together
                    // with the server's msg, and transport failures go to onError below.
                    switch (messageBean.getCode()){
                        case 1:
                            MessageModel.this.callback.onDataLoaded(messageBean.getData());
                            break;
                        default:
                            MessageModel.this.callback.handleError(messageBean.getCode(),messageBean.getMsg());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (MessageModel.this.callback != null){
                    MessageModel.this.callback.onError(errorMsg);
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
