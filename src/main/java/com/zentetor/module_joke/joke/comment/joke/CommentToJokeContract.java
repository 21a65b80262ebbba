/*
 * Declares the contracts for posting a comment on a joke: the callback interface the model reports
 * results through, and an empty view marker interface that the comment screen implements.
 */
package com.zentetor.module_joke.joke.comment.joke;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.CommentListBean;

public class CommentToJokeContract {

    interface CommentToJokeCallbacks {
        interface CommentToJokeView extends BaseCallback {
            void onCommentSuccess(CommentListBean.DataBean data);
            void onCommentError(String reason);
        }
    }

    public interface CommentToJokeBase extends MvpView {

    }
}
