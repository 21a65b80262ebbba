/*
 * Fetches one page of the user's comments for a given type and passes the outcome to a stored
 * callback. fetchComments copies the shared parameters, adds the user id, type and paging keys,
 * signs the map and requests "user/comment/get". The response handlers read the view field, and
 * detach clears that field, so later replies are dropped.
 */
package com.zentetor.test.module.person.dynamic;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.DynamicBean;

import java.util.HashMap;
import java.util.Map;

public class DynamicModel extends AbstractDetachable implements DynamicContract.DynamicViews {

    private DynamicContract.DynamicViews.DynamicView view;

    public void fetchComments(int userId, int type, int pageNum, Map<String, Object> commonParam,
                              DynamicContract.DynamicViews.DynamicView view) {
        this.view = view;
        // The specific keys are put after putAll, so they replace any common parameter with the
        // same name. Each request asks for a fixed page size of 20.
        Map<String, Object> commentParams = new HashMap<>(18);
        commentParams.putAll(commonParam);
        commentParams.put("user_id", userId);
        commentParams.put("type", type);
        commentParams.put("page_size", 20);
        commentParams.put("page_num", pageNum);

        // The signature covers every key put so far but not "token", which is added only
        // afterwards.
        String sign = SignUtil.signSha1(commentParams);
        commentParams.put("token", sign);
        RequestManager.getInstance().request("user/comment/get", commentParams,
                new ResultCallback<DynamicBean>() {
                    @Override
                    public void onSuccess(DynamicBean response) {
                        if (DynamicModel.this.view != null) {
                            // Code 1 delivers the data. Other codes go to onRequestError with the
                            // server's code and message, while onFailure gets only the error text.
                            switch (response.getCode()) {
                                case 1:
                                    DynamicModel.this.view.onDataLoaded(response.getData());
                                    break;
                                default:
                                    DynamicModel.this.view.onRequestError(response.getCode(), response.getMessage());
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        if (DynamicModel.this.view != null) DynamicModel.this.view.onDataError(errorMsg);
                    }
                });
    }

    @Override
    public void detach() {
        super.detach();
        this.view = null;
    }
}
