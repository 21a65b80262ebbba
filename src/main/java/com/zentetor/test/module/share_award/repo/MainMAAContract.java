/*
 * Declares the two sides of the apprentice-data screen: the callback the model uses to hand back a
 * loaded DataBean or a failure message, and the view that shows either one.
 */
package com.zentetor.test.module.share_award.repo;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.MainApprenticeBean;

public class MainMAAContract {

    interface PresenterCallbacks {
        interface PresenterCallback extends BaseCallback {
            void onDataLoaded(MainApprenticeBean.DataBean data);

            void onLoadFailed(String errorMessage);
        }
    }

    public interface MainMAAView extends MvpView {
        void showApprentices(MainApprenticeBean.DataBean data);

        void showError(String message);
    }
}
