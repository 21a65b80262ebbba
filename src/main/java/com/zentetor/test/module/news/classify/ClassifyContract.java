/*
 * Declares the callback ClassifyModel reports category results through, and the error hook
 * ClassifyViewModel calls on its view.
 */
package com.zentetor.test.module.news.classify;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.ClassifyBean;

public class ClassifyContract {
    interface ClassifyPresenter {
        interface ClassifyCallback extends BaseCallback {
            void onSuccess(ClassifyBean.DataBean classifyBean);

            void onError(String msg);
        }
    }

    public interface ClassifyView extends MvpView {
        void showErrorView();
    }
}
