/*
 * Requests one page of a joke's top-level comments, ten per page, signed with a token over all the
 * other parameters, and passes the result to the stored callback. Code 1 delivers the page data,
 * other codes go to showError with the server's code and message, and transport failures go to
 * onCommentError. detach clears the callback, so responses that arrive afterwards are dropped.
 */
package com.zentetor.module_joke.joke.comment.parent;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.CommentListBean;

import java.util.HashMap;
import java.util.Map;

public class JokeCommentParentModel
        extends AbstractDetachable
        implements JokeCommentParentContract.JokeCommentParentCallbacks {

    private JokeCommentParentView view;

    /**
     * 获取父级评论
     *
     * @param userId       用户Id
     * @param jokeId       段子Id
     * @param pageNum      分页 - 页数
     * @param commonParams 公共参数
     * @param callbackView 视图
     */
    public void fetchParentComments(int userId, String jokeId, int pageNum, Map<String, Object> commonParams, final JokeCommentParentView callbackView) {
        // Each call replaces the stored callback, so only the most recent caller hears about any
        // response, including one from an earlier request.
        this.view = callbackView;
        Map<String, Object> paramsMap = new HashMap<>(19);
        paramsMap.putAll(commonParams);
        paramsMap.put("user_id", userId);
        paramsMap.put("joke_id", jokeId);
        paramsMap.put("page_num", pageNum);
        // The page size is fixed at 10, and page_num is passed through as given; the fragment uses
        // 1 for the first page.
        paramsMap.put("page_size", 10);
        paramsMap.put("token", SignUtil.signSha1(paramsMap));
        RequestManager.getInstance().request("joke/getParentComment", paramsMap, new ResultCallback<CommentListBean>() {
            @Override
            public void onSuccess(CommentListBean response) {
                if (view != null) {
                    switch (response.getCode()) {
                        case 1:
                            view.onCommentsLoaded(response.getData());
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
