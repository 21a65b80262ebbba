/*
 * Declares the callbacks for liking a comment: onPraiseSuccess with the server's data part, and
 * onPraiseFailure with a request error message.
 */
package com.zentetor.test.module.comment.praise;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.DataNullBean;

public class PraiseCommentContract {
    public interface Presenter extends MvpView {
    }

    interface Contract {
        interface View2 extends BaseCallback {

            void onPraiseSuccess(DataNullBean.DataBean data);

            void onPraiseFailure(String message);
        }
    }
}
