/*
 * Loads the user's collect list for the screen: requestCollects reads USER_ID from MmkvStore and
 * asks the model with the common parameters, passing itself as the callback. A loaded page hides
 * loading and is published through liveData, which the activity observes. Errors show the
 * load-error view when a view is attached, and a toast.
 */
package com.zentetor.test.module.person.my_collect;

import android.app.Application;

import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.CollectBean;

import io.reactivex.annotations.NonNull;

public class MyCollectViewModel extends MyBaseViewModel<MyCollectContract.ViewCallback,MyCollectModel,CollectBean.DataBean> implements MyCollectContract.CollectModelContract.ModelCallback{

    @Override
    public void onErrorCode(int errorCode, String errorMsg) {
        // Non-success response codes go to the base class's two-argument onError, not to the
        // string-only overload below.
        onError(errorCode, errorMsg);
    }

    @Override
    public void onCollectLoaded(CollectBean.DataBean dataBean) {
        hideLoading();
        liveData.setValue(dataBean);
    }

    @Override
    public void onError(String errorMsg) {
        if(isViewAttached()){
            getView().showLoadError();
        }
        ToastUtil.getInstance().showToast(errorMsg);
    }

    public MyCollectViewModel(@NonNull Application application) {
        super(application);
    }

    public void requestCollects(int currentPage) {
        getModel().requestCollects(MmkvStore.getInt("USER_ID"), currentPage, getCommonParams(), this);
    }

    @Override
    protected MyCollectModel createModel() {
        return newModel();
    }

    protected MyCollectModel newModel() {
        MyCollectModel model = new MyCollectModel();
        return model;
    }

}
