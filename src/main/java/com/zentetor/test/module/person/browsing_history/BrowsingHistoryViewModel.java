/*
 * Connects the browsing-history model to the activity. It asks for pages of 20 items and, as the
 * model's callback, publishes loaded pages through liveData or reports errors to the view.
 */
package com.zentetor.test.module.person.browsing_history;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.BrowsingHistoryBean;

import io.reactivex.annotations.NonNull;

public class BrowsingHistoryViewModel extends MyBaseViewModel
        implements BrowsingHistoryContract.Model.ModelCallback {
    public BrowsingHistoryViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected BrowsingHistoryModel createModel() {
        return new BrowsingHistoryModel();
    }

    /**
     * The page size is fixed at 20, and the model receives this view model as its callback.
     */
    public void loadHistory(int userId, int page) {
        ((BrowsingHistoryModel) getModel()).requestHistory(userId, 20, page,getCommonParams(), this);
    }

    @Override
    public void onHistoryLoaded(BrowsingHistoryBean.DataBean data) {
        hideLoading();
        liveData.setValue(data);
    }

    @Override
    public void onRequestError(int errorCode,String msg) {
        // Server errors reuse the base class's handling for an error code and message.
        onError(errorCode, msg);
    }

    @Override
    public void onError(String msg) {
        // The error view is shown only while a view is attached; the toast and hideLoading run
        // either way.
        if (isViewAttached()) {
            ((BrowsingHistoryContract.HistoryView) getView()).showLoadError();
        }
        ToastUtil.getInstance().show(msg);
        hideLoading();
    }
}
