/*
 * Asks ClassifyModel for categories using the stored user id and the common parameters. Successes
 * are published to liveData, and errors become an error view plus a toast.
 */
package com.zentetor.test.module.news.classify;

import android.app.Application;
import android.support.annotation.NonNull;

import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.ClassifyBean;

public class ClassifyViewModel extends MyBaseViewModel implements ClassifyContract.ClassifyPresenter.ClassifyCallback {

    public ClassifyViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected ClassifyModel createModel() {
        return new ClassifyModel();
    }

    /**
     * 请求数据
     */
    public void loadClassify() {
        // Without a model the request is skipped and nothing is reported.
        if (model != null) {
            ((ClassifyModel) model).requestClassify(MmkvStore.getInt("USER_ID"), getCommonParams(), this);
        }
    }

    @Override
    public void onSuccess(ClassifyBean.DataBean classifyBean) {
        hideLoading();
        // Observers of liveData get the categories; unlike the error path, this does not check for
        // an attached view.
        liveData.setValue(classifyBean);
    }

    @Override
    public void onError(String msg) {
        // The error view is shown only while a view is attached, but the toast appears in either
        // case.
        if (isViewAttached()) {
            ((ClassifyContract.ClassifyView) getView()).showErrorView();
        }
        ToastUtil.getInstance().showToast(msg);
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
    }
}
