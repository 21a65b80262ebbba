/*
 * Runs the follow list request for MyFollowActivity and turns its result into LiveData or error
 * reports. A page goes out as the LiveData value. A transport failure shows the retry view if the
 * view is still attached, plus a toast. A server code other than 1 is handed to the base class
 * onError.
 */
package com.zentetor.test.module.person.my_follow;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.MyConcernBean;

import io.reactivex.annotations.NonNull;

public class MyFollowViewModel extends MyBaseViewModel implements
        MyFollowContract.ModelContract.ResultCallback{

    @Override
    protected MyFollowRepository createModel() {
        return newRepository();
    }

    public MyFollowViewModel(@NonNull Application application) {
        super(application);
    }

    protected MyFollowRepository newRepository(){
        return new MyFollowRepository();
    }

    /**
     * The base class getCommonParams are merged into the request, and this object receives the
     * reply.
     */
    public void loadFollowList(int userId, int page){
        ((MyFollowRepository) getModel()).requestFollowList(userId, page, getCommonParams(), this);
    }

    @Override
    public void onSuccess(MyConcernBean.DataBean data) {
        hideLoading();
        liveData.setValue(data);
    }

    @Override
    public void onFailure(String errorMessage) {
        if (isViewAttached()){
            ((MyFollowContract.MyFollowView) getView()).showLoadError();
        }
        ToastUtil.getInstance().show(errorMessage);
    }

    @Override
    public void onError3(int errorCode, String errorMessage) {
        onError(errorCode, errorMessage);
    }
}
