/*
 * Callback contracts between the comment and reply repositories and their view models. Each
 * request has its own success method, and both share onCommentError for failed requests. Server
 * error codes reach onRequestError, which comes from BaseCallback.
 */
package com.zentetor.common_mvm.comment.add;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.CommentChildBean;
import com.zentetor.common_server.bean.CommentListBean;

/**
 * <p>描述：发表评论、回复评论 - 契约类</p>
 */
public class CommentAddContract {

    /** 评论View层契约 */
    public interface CommentAddView extends MvpView {}

    /** 评论仓库层回调 */
    public interface Views {
        /** 评论资讯 */
        interface ResultView extends BaseCallback {

            void onCommentSuccess(CommentListBean.DataBean dateBean);

            void onCommentError(String msg);
        }

        /** 回复评论 */
        interface ToUserResultView extends BaseCallback {

            void onReplySuccess(CommentChildBean.DataBean dateBean);

            /**
             * This has the same signature as ResultView's, so a class implementing both handles
             * both failures in one method.
             */
            void onCommentError(String msg);
        }
    }

}
