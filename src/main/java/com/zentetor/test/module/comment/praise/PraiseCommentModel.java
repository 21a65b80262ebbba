/*
 * Sends a like for one comment to the "comment/praise" endpoint and reports the outcome to the
 * listener given with the call. Unlike the other models in this package, it reads the user id from
 * MMKV storage itself rather than taking it as a parameter.
 */
package com.zentetor.test.module.comment.praise;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

public class PraiseCommentModel extends AbstractDetachable implements PraiseCommentContract.Contract {
    private PraiseCommentContract.Contract.View2 listener;

    public void praise(String commentId, Map<String, Object> params,
                       PraiseCommentContract.Contract.View2 view) {
        // Each call replaces the stored listener, so an earlier call's response reaches the latest
        // listener.
        listener = view;

        Map<String, Object> map = new HashMap<>(18);
        map.putAll(params);
        map.put("user_id", MmkvStore.getInt("USER_ID"));
        map.put("comment_id", commentId);
        // The SHA-1 token is computed over the common params plus user_id and comment_id, so those
        // entries must be in the map before signing.
        map.put("token", SignUtil.signSha1(map));

        RequestManager.getInstance().request("comment/praise", map, new ResultCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean reuslt) {
                if (listener != null) {
                    // Code 1 counts as success; any other code is passed to onCodeError with the
                    // text from getMsg.
                    switch (reuslt.getCode()) {
                        case 1:
                            listener.onPraiseSuccess(reuslt.getData());
                            break;
                        default:
                            listener.onCodeError(reuslt.getCode(), reuslt.getMsg());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (listener != null) {
                    listener.onPraiseFailure(errMsg);
                }
            }
        });
    }


    @Override
    public void detach() {
        super.detach();
        // After detach, late responses find no listener and are ignored.
        listener = null;
    }

}
