/*
 * Sends one signed comment request per call and routes the server's answer to the most recently
 * supplied callback. submitComment stores the callback, builds the parameter map and issues the
 * request. Its response handler then calls the success, server-error or transport-error method.
 * detach clears the stored callback, so responses that arrive later are dropped.
 */
package com.zentetor.module_joke.joke.comment.joke;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.CommentListBean;

import java.util.HashMap;
import java.util.Map;

public class CommentToJokeModel extends AbstractDetachable implements CommentToJokeContract.CommentToJokeCallbacks {

    private CommentToJokeView view;

    /**
     * 提交评论
     *
     * @param userId         用户Id
     * @param jokeId         段子Id
     * @param commentContent 评论内容
     * @param commonParams   公共参数
     * @param callbackView   视图
     */
    public void submitComment(int userId, String jokeId, String commentContent, Map<String, Object> commonParams, CommentToJokeView callbackView) {
        this.view = callbackView;

        Map<String, Object> paramsMap = new HashMap<>(18);
        paramsMap.putAll(commonParams);
        paramsMap.put("user_id", userId);
        paramsMap.put("joke_id", jokeId);
        paramsMap.put("content", commentContent);
        // The token is computed over the map as it stands, so it must be added last; any entry put
        // after it would not be covered by the signature.
        paramsMap.put("token", SignUtil.signSha1(paramsMap));

        RequestManager.getInstance().request("joke/comment", paramsMap, new ResultCallback<CommentListBean>() {
            @Override
            public void onSuccess(CommentListBean response) {
                if (view != null) {
                    // Code 1 counts as success and passes the data on; any other code goes to
                    // showError with the server's own code and message.
                    switch (response.getCode()) {
                        case 1:
                            view.onCommentSuccess(response.getData());
                            break;
                        default:
                            view.showError(response.getCode(), response.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (view != null) {
                    view.onCommentError(message);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        view = null;
    }
}
