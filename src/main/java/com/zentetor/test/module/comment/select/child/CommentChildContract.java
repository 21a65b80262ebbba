/*
 * Declares the callbacks for loading one page of replies: the page data on success, or a request
 * error message on failure.
 */
package com.zentetor.test.module.comment.select.child;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.CommentChildBean;

public class CommentChildContract {
    interface Presenter extends MvpView {
    }

    interface Contract {
        interface View2 extends BaseCallback {
            void onLoadSuccess(CommentChildBean.DataBean data);
            void onLoadFailure(String msg);
        }
    }
}
