/*
 * Sends a signed delete request for one published item and routes the reply to a
 * PublishDeleteCallback: code 1 goes to onDeleteSuccess, other codes go to onFailed, and transport
 * failures go to onDeleteError. The callback is kept in a field until detach() clears it, and
 * responses that arrive after that are dropped.
 */
package com.zentetor.test.module.person.publish.delete_publish;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Implementing the method-less outer interface lets PublishDeleteCallback be named here without
 * qualification.
 */
public class DeletePublishModel extends AbstractDetachable implements DeletePublishContract.PublishDeleteCallbacks {

    /**
     * One field serves every in-flight request, so a second deletePublish call sends replies to
     * earlier requests to the newest callback.
     */
    private PublishDeleteCallback callback;

    public void deletePublish(int userId, int publishId, Map<String, Object> params, PublishDeleteCallback callback) {
        this.callback = callback;
        Map<String, Object> requestParams = new HashMap<>(5);
        // Caller params go in first, so user_id and id overwrite any entries with the same names.
        requestParams.putAll(params);
        requestParams.put("user_id", userId);
        requestParams.put("id", publishId);

        // The signature is computed before token is added, so the token is not part of its own
        // input.
        String publishTokenSign = SignUtil.signSha1(requestParams);
        requestParams.put("token", publishTokenSign);

        RequestManager.getInstance().request("user/publish/del", requestParams,
                new ResultCallback<DataNullBean>() {

                    @Override
                    public void onSuccess(DataNullBean response) {
                        if(DeletePublishModel.this.callback != null){
                            switch (response.getCode()){
                                case 1:
                                    DeletePublishModel.this.callback.onDeleteSuccess(response.getData());
                                    break;
                                default:
                                    DeletePublishModel.this.callback.onFailed(response.getCode(), response.getMsg());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if(DeletePublishModel.this.callback != null){
                            DeletePublishModel.this.callback.onDeleteError(errorMsg);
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
