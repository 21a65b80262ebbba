/*
 * Sends a praise request for one comment and routes the reply to a listener. The caller's common
 * parameters are merged with the stored user id and the comment id, signed, and posted to the
 * joke/praiseComment endpoint. A reply with code 1 goes to onPraiseSuccess, any other code goes to
 * onServerError, and a transport failure goes to onPraiseFailed. After detach the listener is
 * cleared, so late replies are dropped.
 */
package com.zentetor.module_joke.joke.comment.praise;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class PraiseCommentModel extends AbstractDetachable implements PraiseCommentContract.PraiseCommentCallbacks{

    /**
     * Replaced on every praiseComment call, so only the latest caller hears back; detach sets it
     * to null.
     */
    private PraiseCommentContract.PraiseCommentCallbacks.PraiseResultListener listener;

    public void praiseComment(String comment_id,Map<String,Object> commonParams,
                              PraiseCommentContract.PraiseCommentCallbacks.PraiseResultListener praiseResultListener){
        listener = praiseResultListener;
        Map<String, Object> params = new HashMap<>(18);
        params.putAll(commonParams);
        params.put("user_id", MmkvStore.getInt("USER_ID"));
        params.put("comment_id",comment_id);
        // The token is computed from the map after every other entry is in place, so this must
        // stay the last put; a parameter added after this line would not be covered by the
        // signature.
        params.put("token", SignUtil.signSha1(params));
        RequestManager.getInstance().request("joke/praiseComment", params, new ResultCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean data) {
                if (listener != null) {
                    switch (data.getCode()) {
                        case 1:
                            listener.onPraiseSuccess(data.getData());
                            break;
                        default:
                            listener.onServerError(data.getCode(), data.getMsg());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (listener != null) {
                    listener.onPraiseFailed(errorMsg);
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
