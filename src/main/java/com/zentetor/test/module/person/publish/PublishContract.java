/*
 * Declares the callbacks PublishModel uses to report the result of a publish-list request, and the
 * view method PublishViewModel calls when a load fails. ResultCallback extends BaseCallback, so it
 * also carries the onFailed(code, message) method that the model uses when the server returns a
 * non-success code.
 */
package com.zentetor.test.module.person.publish;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.PublishBean;

public class PublishContract {
    interface ModelCallbacks {
        interface ResultCallback extends BaseCallback {
            void onDataLoaded(PublishBean.DataBean data);

            void onLoadError(String error);
        }
    }

    interface PublishView extends MvpView {
        void showLoadError();
    }
}
