/*
 * Declares the contracts for loading a joke's parent comments: the callback the model uses to
 * report a loaded page or a transport error, and an empty view marker.
 */
package com.zentetor.module_joke.joke.comment.parent;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.CommentListBean;

public class JokeCommentParentContract {

    interface JokeCommentParentCallbacks {
        interface JokeCommentParentView extends BaseCallback {
            void onCommentsLoaded(CommentListBean.DataBean response);
            void onCommentError(String message);
        }
    }

    interface JokeCommentParentBase extends MvpView {

    }
}
