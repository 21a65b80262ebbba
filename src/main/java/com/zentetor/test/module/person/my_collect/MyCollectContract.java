/*
 * Declares the callbacks between the collect screen, its view model and its model: a load-error
 * hook for the view, and page-loaded and failure callbacks.
 */
package com.zentetor.test.module.person.my_collect;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.CollectBean;

public class MyCollectContract {

    interface ViewCallback extends MvpView {
        void showLoadError();
    }

    interface CollectModelContract {
        interface ModelCallback extends BaseCallback {
            void onCollectLoaded(CollectBean.DataBean dataBean);
            void onError(String errorMsg);
        }
    }
}
