/*
 * Sends a new comment on a news item to the "comment/publish" endpoint and routes the answer to
 * the View2 listener given with the call.
 */
package com.zentetor.test.module.comment.add.to_news;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.CommentListBean;

import java.util.HashMap;
import java.util.Map;

public class CommentToNewsModel extends AbstractDetachable implements CommentToNewsContract.Contract {
    private View2 listener;

    public void publish(int userId, String newsId, String commentContent, Map<String, Object> params, View2 view) {
        // Only the most recent listener is kept, so a response to an earlier call goes to
        // whichever listener is current.
        listener = view;

        Map<String, Object> map = new HashMap<>(18);
        map.putAll(params);
        map.put("user_id", userId);
        map.put("news_id", newsId);
        map.put("content", commentContent);
        // The signature covers every entry put so far; a field added after this line would not be
        // signed, and "token" is not part of its own input.
        map.put("token", SignUtil.signSha1(map));

        RequestManager.getInstance().request("comment/publish", map, new ResultCallback<CommentListBean>() {
            @Override
            public void onSuccess(CommentListBean reuslt) {
                if (listener != null) {
                    // Response code 1 means success; any other code, e.g. 0, goes to onCodeError
                    // with the server's message.
                    switch (reuslt.getCode()) {
                        case 1:
                            listener.onSuccess(reuslt.getData());
                            break;
                        default:
                            listener.onCodeError(reuslt.getCode(), reuslt.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (listener != null) {
                    listener.onFailure(errMsg);
                }
            }
        });
    }


    @Override
    public void detach() {
        super.detach();
        // With the listener cleared, responses that arrive after detach are dropped by the null
        // checks.
        listener = null;
    }

}
