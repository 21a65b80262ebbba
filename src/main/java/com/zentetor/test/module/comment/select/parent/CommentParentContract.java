/*
 * Declares the view contract and the callback that the comment list model uses to report a loaded
 * page or a failed request.
 */
package com.zentetor.test.module.comment.select.parent;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.CommentListBean;

public class CommentParentContract {
    interface CommentParentView extends MvpView {

    }

    interface CommentParentDataSource {
        /**
         * onCommentsLoaded gets the page data; onLoadError gets the message of a failed request.
         */
        interface CommentParentCallback extends BaseCallback {
            void onCommentsLoaded(CommentListBean.DataBean data);
            void onLoadError(String msg);
        }
    }
}
