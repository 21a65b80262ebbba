/*
 * Declares the callbacks the comment-publish model reports to: the parsed comment payload on
 * success, or an error string when the request fails.
 */
package com.zentetor.test.module.comment.add.to_news;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.CommentListBean;

public class CommentToNewsContract {
    public interface Presenter extends MvpView {
    }

    interface Contract {
        interface View2 extends BaseCallback {
            void onSuccess(CommentListBean.DataBean data);

            void onFailure(String error);
        }
    }
}
