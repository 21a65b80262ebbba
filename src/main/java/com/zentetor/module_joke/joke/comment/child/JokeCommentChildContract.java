/*
 * Groups the interfaces for the reply list: a view marker type that the fragment implements, and
 * the callback through which the repository reports loaded replies or request errors.
 */
package com.zentetor.module_joke.joke.comment.child;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.CommentChildBean;

public class JokeCommentChildContract {

    public interface JokeCommentChildModel extends MvpView {

    }

    interface ChildCommentViewContract {
        interface ChildCommentView extends BaseCallback {
            void onCommentsLoaded(CommentChildBean.DataBean data);

            void onRequestError(String message);
        }
    }
}
