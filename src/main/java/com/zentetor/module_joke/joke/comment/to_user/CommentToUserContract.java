/*
 * Declares the view type for replying to a comment and the listener that receives the created
 * child comment, a failed request, or, through BaseCallback, a server error.
 */
package com.zentetor.module_joke.joke.comment.to_user;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.CommentChildBean;

public class CommentToUserContract {

    public interface CommentToUserPresenter extends MvpView {

    }

    interface CommentToUserCallbacks {
        interface CommentToUserListener extends BaseCallback{

            void onCommentSuccess(CommentChildBean.DataBean dataBean);

            void onCommentFailed(String msg);
        }
    }
}
