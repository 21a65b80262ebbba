/*
 * Builds the request for one page of the follow list and turns the reply into callback calls. The
 * caller's common parameters are copied first. Then the user id, page number and a fixed page size
 * are added, and a token from SignUtil.signSha1 over all of them is appended. detach clears the
 * stored callback, so replies that arrive later are dropped.
 */
package com.zentetor.test.module.person.my_follow;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.HttpCallback;
import com.example.fansonlib.http.RequestManager;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.MyConcernBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的关注
 */
public class MyFollowRepository extends AbstractDetachable implements MyFollowContract.ModelContract{

    /**
     * Only the latest caller is kept, and each reply checks this field when it arrives, not when
     * it was sent.
     */
    private ResultCallback callback;

    public void requestFollowList(int userId, int pageNum, Map<String, Object> map,
                           final ResultCallback callback){

        this.callback = callback;

        Map<String, Object> params = new HashMap<>(5);
        params.putAll(map);

        params.put("user_id", userId);
        params.put("page_num", pageNum);
        params.put("page_size", 20);
        // The token is computed after every other key is in the map, so it covers them all and is
        // not part of its own input.
        params.put("token", SignUtil.signSha1(params));

        RequestManager.getInstance().request("follow/list", params, new HttpCallback<MyConcernBean>() {
            @Override
            public void onSuccess(MyConcernBean bean) {
                if (MyFollowRepository.this.callback != null){
                    // Code 1 is success; any other code, e.g. 0, goes to onError3 together with
                    // the server's message.
                    switch (bean.getCode()){
                        case 1:
                            MyFollowRepository.this.callback.onSuccess(bean.getData());
                            break;
                        default:
                            MyFollowRepository.this.callback.onError3(bean.getCode(), bean.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {
                if (MyFollowRepository.this.callback != null){
                    MyFollowRepository.this.callback.onFailure(errorMessage);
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
