/*
 * Connects DynamicFragment to DynamicModel. It supplies the stored user id and the shared
 * parameters, publishes loaded pages through liveData, and routes failures either to the page or
 * to the base class's error handling.
 */
package com.zentetor.test.module.person.dynamic;

import android.app.Application;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.DynamicBean;

import io.reactivex.annotations.NonNull;

public class DynamicViewModel extends MyBaseViewModel implements DynamicContract.DynamicViews.DynamicView {

    public DynamicViewModel(@NonNull Application application) {
        super(application);
    }

    protected DynamicModel newModel() {
        return new DynamicModel();
    }

    @Override
    protected AbstractDetachable createModel() {
        return newModel();
    }

    /**
     * The user id is read from MmkvStore on each call, so a changed stored id applies to the next
     * page requested.
     */
    public void loadComments(int type, int pageNum) {
        ((DynamicModel) getModel()).fetchComments(MmkvStore.getInt("USER_ID"),
                type, pageNum, getCommonParams(), this);
    }

    @Override
    public void onDataLoaded(DynamicBean.DataBean data) {
        hideLoading();
        liveData.setValue(data);
    }

    /**
     * The error view is shown only while a page view is attached, but the toast appears either
     * way.
     */
    @Override
    public void onDataError(String error) {
        if (isViewAttached()) ((DynamicContract.DynamicPageView) getView()).showError();
        ToastUtil.getInstance().show(error);
    }

    @Override
    public void onRequestError(int code, String msg) {
        onError(code, msg);
    }
}
