/*
 * Connects the history fragments to BrowsedDataModel. loadHistory forwards a request with the
 * common params and passes this object as the callback. On a reply, loading is hidden, and then
 * either the DataBean is published to liveData, which the fragments observe, or the failure
 * message is shown as a toast.
 */
package com.zentetor.test.module.person.index.mvvm_browsed;

import android.app.Application;
import android.support.annotation.NonNull;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.OtherHistoryBean;

public class BrowsedDataViewModel extends MyBaseViewModel implements BrowsedContract.Model.Callback2 {

    public BrowsedDataViewModel(@NonNull Application application) {
        super(application);
    }

    protected AbstractDetachable createDetachable() {
        return createModel();
    }

    protected BrowsedDataModel createModel() {
        return new BrowsedDataModel();
    }

    /**
     * The argument order differs between the two methods: this one takes pageNum before type,
     * while requestHistory takes type first. getModel is cast to BrowsedDataModel to match what
     * createModel returns.
     */
    public void loadHistory(int userId,String userImei,int pageNum,int type){
        ((BrowsedDataModel) getModel()).requestHistory(userId,userImei, type, pageNum,getCommonParams(),this);
    }

    @Override
    public void showData(OtherHistoryBean.DataBean dataBean) {
        hideLoading();
        // LiveData.setValue must run on the main thread, so this relies on the request callback
        // arriving there.
        liveData.setValue(dataBean);
    }

    @Override
    public void showError(String message) {
        hideLoading();
        ToastUtil.getInstance().showToast(message);
    }

    @Override
    public void onError(int code, String message) {
        // Server error codes are handed to the base class unchanged.
        super.onError(code, message);
    }
}
