/*
 * Fetches one page of replies to a comment from the joke/getChildComment endpoint and reports the
 * result through the ChildCommentView callback. The request carries the common parameters plus
 * user id, comment id, page number, a fixed page size of 10, and a SHA-1 token over all of these.
 * detach clears the callback, so a response that arrives after it is dropped.
 */
package com.zentetor.module_joke.joke.comment.child;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.CommentChildBean;

import java.util.HashMap;
import java.util.Map;

public class JokeCommentChildRepository extends AbstractDetachable implements JokeCommentChildContract.ChildCommentViewContract {
    /**
     * Only the latest caller's callback is kept; each request overwrites it.
     */
    private ChildCommentView callback;

    public void requestChildComments(int user_id, final String comment_id, int page_num, Map<String, Object> param, ChildCommentView callback) {
        this.callback = callback;
        Map<String, Object> params = new HashMap<>(18);
        // The explicit keys below are put after the common ones, so they win on any clash.
        params.putAll(param);
        params.put("user_id", user_id);
        params.put("comment_id", comment_id);
        params.put("page_num", page_num);
        params.put("page_size", 10);
        // The token is computed before it is added, so it covers every other parameter but not
        // itself.
        params.put("token", SignUtil.signSha1(params));
        RequestManager.getInstance().request("joke/getChildComment", params, new ResultCallback<CommentChildBean>() {
            @Override
            public void onSuccess(CommentChildBean response) {
                if (null != JokeCommentChildRepository.this.callback) {
                    // Code 1 means success; any other code goes to onServerError along with the
                    // server's message.
                    switch (response.getCode()) {
                        case 1:
                            JokeCommentChildRepository.this.callback.onCommentsLoaded(response.getData());// 请求成功
                            break;
                        default:
                            JokeCommentChildRepository.this.callback.onServerError(response.getCode(),response.getMessage());// 错误信息处理
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String ex) {
                if (null != JokeCommentChildRepository.this.callback) {
                    JokeCommentChildRepository.this.callback.onRequestError(ex);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        this.callback = null;
    }
}
