/*
 * Declares the history view and callback roles: the view adds showLoadError, and the model
 * callback receives a loaded page or an error message next to the onRequestError it inherits from
 * BaseCallback.
 */
package com.zentetor.test.module.person.browsing_history;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.BrowsingHistoryBean;

public class BrowsingHistoryContract {
    interface HistoryView extends MvpView {

        void showLoadError();
    }

    interface Model {
        interface ModelCallback extends BaseCallback {
            void onHistoryLoaded(BrowsingHistoryBean.DataBean data);

            void onError(String error);
        }
    }
}
