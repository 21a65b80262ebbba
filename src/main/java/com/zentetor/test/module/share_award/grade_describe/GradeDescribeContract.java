/*
 * Declares the two sides of the grade screen. The view receives the grade data or an error text,
 * and the model's callback reports the same two outcomes to its caller, with coded server errors
 * arriving through BaseCallback.
 */
package com.zentetor.test.module.share_award.grade_describe;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.GradeDescribeBean;

public class GradeDescribeContract {
    interface View2 extends MvpView {
        void showData(GradeDescribeBean.DataBean data);

        void showError(String msg);
    }

    interface Model{
        interface ModelCallback extends BaseCallback{
            void onSuccess(GradeDescribeBean.DataBean data);
            void onError(String msg);
        }
    }
}
