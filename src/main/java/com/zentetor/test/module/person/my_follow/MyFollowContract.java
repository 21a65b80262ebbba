/*
 * Declares the view that the follow list activity implements, and the result callback through
 * which MyFollowRepository reports a page or a failure message to MyFollowViewModel.
 */
package com.zentetor.test.module.person.my_follow;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.MyConcernBean;

public class MyFollowContract {

    /**
     * showLoadError is called by MyFollowViewModel when a request fails.
     */
    interface MyFollowView extends MvpView {
        void showLoadError();
    }

    interface ModelContract{

        interface ResultCallback extends BaseCallback {
            void onSuccess(MyConcernBean.DataBean data);
            void onFailure(String errorMessage);
        }
    }

}
