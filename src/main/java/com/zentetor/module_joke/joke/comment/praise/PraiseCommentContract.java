/*
 * Declares the view type for praising a comment and the listener through which PraiseCommentModel
 * reports a praise result, a failed request, or, via BaseCallback, a server error code.
 */
package com.zentetor.module_joke.joke.comment.praise;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.DataNullBean;

public class PraiseCommentContract {

    public interface PraiseCommentPresenter extends MvpView {

    }

    interface PraiseCommentCallbacks{
        interface PraiseResultListener extends BaseCallback {

            void onPraiseSuccess(DataNullBean.DataBean dataBean);

            void onPraiseFailed(String msg);
        }
    }
}
