/*
 * Declares the page view, which can show an error state, and the callback through which the model
 * hands back either a loaded data page or a failure message.
 */
package com.zentetor.test.module.person.dynamic;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.DynamicBean;

public class DynamicContract {

    interface DynamicPageView extends MvpView {
        void showError();
    }

    interface DynamicViews {
        interface DynamicView extends BaseCallback {

            void onDataLoaded(DynamicBean.DataBean data);

            void onDataError(String error);
        }
    }
}
