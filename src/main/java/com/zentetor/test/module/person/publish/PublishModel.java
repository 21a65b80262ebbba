/*
 * Requests one page of a user's publishes from "user/publish/get", adding paging fields and a
 * SHA-1 signature to the shared request parameters. A response with code 1 goes to onDataLoaded,
 * any other code goes to onFailed with the server's message, and a transport failure goes to
 * onLoadError. detach clears the callback, so a response that arrives after detaching is dropped.
 */
package com.zentetor.test.module.person.publish;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.RequestManager;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.PublishBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的发布
 */
public class PublishModel extends AbstractDetachable implements PublishContract.ModelCallbacks {
    /**
     * Each request replaces this callback, so responses to earlier requests are delivered to the
     * most recent caller.
     */
    private PublishContract.ModelCallbacks.ResultCallback listener;

    public void requestPublishes(int userId, int pageNum, Map<String, Object> map, PublishContract.ModelCallbacks.ResultCallback resultCallback) {
        listener = resultCallback;
        Map<String, Object> params = new HashMap<>(5);
        // The common parameters are copied first so that user_id, page_num and page_size overwrite
        // any keys of the same name.
        params.putAll(map);
        params.put("user_id", userId);
        params.put("page_num", pageNum);
        // The page size is fixed at 20 items per request.
        params.put("page_size", 20);
        // The signature is computed over every other parameter, so it must be added last and is
        // not part of its own input.
        params.put("token", SignUtil.signSha1(params));
        RequestManager.getInstance().request("user/publish/get", params, new HttpCallback<PublishBean>() {

            @Override
            public void onSuccess(PublishBean publishBean) {
                if (listener != null) {
                    // Only code 1 counts as success; every other code, along with the server's
                    // message, is treated as a failure.
                    switch (publishBean.getCode()) {
                        case 1:
                            listener.onDataLoaded(publishBean.getData());
                            break;
                        default:
                            listener.onFailed(publishBean.getCode(), publishBean.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (listener != null) {
                    listener.onLoadError(errorMessage);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        listener = null;
    }
}
