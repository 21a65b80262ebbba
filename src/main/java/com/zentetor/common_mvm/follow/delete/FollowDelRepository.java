/*
 * Sends an unfollow request to the "follow/delete" endpoint and routes the reply to a ResultView.
 * requestDelete stores the caller as the callback, builds a signed parameter map and fires the
 * request. The asynchronous reply is sorted into success (code 1), server error (any other code)
 * or transport failure. detach clears the stored callback, so replies that arrive afterward are
 * dropped.
 */
package com.zentetor.common_mvm.follow.delete;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.FollowBean;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>描述：关注取消 - 数据仓库层</p>
 */
public class FollowDelRepository extends AbstractDetachable implements FollowDelContract.Views {

    /**
     * Replaced on every requestDelete call; null after detach, which is why each callback branch
     * checks it first.
     */
    private ResultView resultView;

    public void requestDelete(int user_id, int other_user_id, String other_user_imei, Map<String, Object> params, ResultView view) {
        this.resultView = view;
        Map<String, Object> map = new HashMap<>(18);
        map.putAll(params);
        map.put("user_id", user_id);
        map.put("other_user_id", other_user_id);
        map.put("other_user_imei", other_user_imei);
        // The signature is computed after every other key is in the map, so it covers them all;
        // the token itself is added afterward and is not part of what was signed.
        map.put("token", SignUtil.signSha1(map));
        RequestManager.getInstance().request("follow/delete", map, new ResultCallback<FollowBean>() {
            @Override
            public void onSuccess(FollowBean dateBean) {
                if (resultView != null) {
                    // A code of 1 means success; every other code goes to onRequestError with the
                    // server's code and message.
                    switch (dateBean.getCode()) {
                        case 1:
                            resultView.onDeleteSuccess(dateBean.getData());
                            break;
                        default:
                            resultView.onRequestError(dateBean.getCode(), dateBean.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String msg) {
                if (resultView != null) {
                    resultView.onDeleteError(msg);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        this.resultView = null;
    }
}
