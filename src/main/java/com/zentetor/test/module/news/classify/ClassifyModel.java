/*
 * Fetches news categories from "news/classify" with signed parameters and forwards the result to
 * the callback that ClassifyViewModel passes in. The callback lives in a field so that detach can
 * stop delivery of late responses.
 */
package com.zentetor.test.module.news.classify;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.ClassifyBean;

import java.util.HashMap;
import java.util.Map;

public class ClassifyModel extends AbstractDetachable implements ClassifyContract.ClassifyPresenter {

    private ClassifyContract.ClassifyPresenter.ClassifyCallback callback;

    /**
     * 请求资讯栏分类数据
     *
     * @param userId 用户 id
     */
    public void requestClassify(int userId, Map<String, Object> paramsMap,
                                ClassifyCallback classifyCallback) {
        // A later call replaces the field, so a response to an earlier pending request goes to the
        // newest callback.
        this.callback = classifyCallback;

        Map<String, Object> params = new HashMap<>(16);
        params.putAll(paramsMap);
        // Added after the common params, so it overrides any user_id already in them.
        params.put("user_id", userId);

        // The signature covers every parameter except token itself, which is added afterwards.
        String token = SignUtil.signSha1(params);
        params.put("token", token);
        RequestManager.getInstance().request("news/classify", params,
                new ResultCallback<ClassifyBean>() {
                    @Override
                    public void onSuccess(ClassifyBean response) {
                        if (callback != null) {
                            // Code 1 means success. Any other code goes to the code-and-message
                            // onError inherited from BaseCallback.
                            switch (response.getCode()) {
                                case 1:
                                    callback.onSuccess(response.getData());
                                    break;
                                default:
                                    callback.onError(response.getCode(), response.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (callback != null) {
                            callback.onError(errorMessage);
                        }
                    }
                });
    }

    @Override
    public void detach() {
        super.detach();
        // With the callback nulled, responses that arrive after detach are dropped.
        callback = null;
    }
}
