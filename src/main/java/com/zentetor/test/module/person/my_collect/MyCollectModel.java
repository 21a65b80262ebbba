/*
 * Fetches one page of the user's collected items from user/collect/get and reports the result
 * through a ModelCallback. Parameters are merged from the common set, signed and sent. Code 1
 * yields the data, other codes go to onErrorCode, and transport failures go to onError. The
 * callback is kept in a field so that detach can drop it and silence late replies.
 */
package com.zentetor.test.module.person.my_collect;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.CollectBean;

import java.util.HashMap;
import java.util.Map;

public class MyCollectModel extends AbstractDetachable implements MyCollectContract.CollectModelContract{

    private ModelCallback callback;
    /**
     * 收藏列表
     */
    public void requestCollects(int user_id, int page, Map<String, Object> commonParams, ModelCallback callback) {
        // Each call replaces the stored callback, so replies from any earlier request also go to
        // the most recent caller.
        this.callback=callback;
        Map<String,Object>params=new HashMap<>(5);
        params.putAll(commonParams);
        params.put("user_id",user_id);
        // Pages hold 20 items; page_num is passed through exactly as the screen requests it,
        // starting from 1.
        params.put("page_size",20);
        params.put("page_num",page);
        // The SHA-1 signature covers every parameter set so far; token itself is added afterwards
        // and is not part of what is signed.
        String token= SignUtil.signSha1(params);
        params.put("token",token);
        RequestManager.getInstance().request("user/collect/get", params, new ResultCallback<CollectBean>() {
            @Override
            public void onSuccess(CollectBean bean) {
                if (MyCollectModel.this.callback!=null){
                    switch (bean.getCode()){
                        case 1:
                            MyCollectModel.this.callback.onCollectLoaded(bean.getData());
                            break;
                        default:
                            MyCollectModel.this.callback.onErrorCode(bean.getCode(),bean.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (MyCollectModel.this.callback!=null){
                    MyCollectModel.this.callback.onError(errorMsg);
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
