/*
 * Connects PublishFragment to PublishModel. loadPublishes reads the stored user id and the common
 * parameters and passes itself as the result callback. On success it hides loading and posts the
 * page to liveData, which the fragment observes. On a transport error it shows the fragment's
 * error view if that view is attached and shows a toast, and server error codes go to the base
 * onError.
 */
package com.zentetor.test.module.person.publish;

import android.app.Application;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.PublishBean;

import io.reactivex.annotations.NonNull;

public class PublishViewModel extends MyBaseViewModel implements PublishContract.ModelCallbacks.ResultCallback {

    public PublishViewModel(@NonNull Application application) {
        super(application);
    }

    protected AbstractDetachable onCreateModel() {
        return createModel();
    }

    /**
     * Returns the concrete PublishModel type, so loadPublishes can cast getModel() to it.
     */
    protected PublishModel createModel() {
        return new PublishModel();
    }

    public void loadPublishes(int pageNum) {
        // The user id comes from MmkvStore under "USER_ID".
        int userId = MmkvStore.getInt("USER_ID");
        ((PublishModel) getModel()).requestPublishes(userId, pageNum, getCommonParams(), this);
    }

    @Override
    public void onDataLoaded(PublishBean.DataBean publishesBean) {
        hideLoading();
        // setValue delivers the page synchronously to active observers and must be called on the
        // main thread.
        liveData.setValue(publishesBean);
    }

    @Override
    public void onLoadError(String errorMessage) {
        hideLoading();
        // The error view is only shown while a view is attached, but the toast is shown either
        // way.
        if (isViewAttached()) {
            ((PublishContract.PublishView) getView()).showLoadError();
        }
        ToastUtil.getInstance().showToast(errorMessage);
    }

    @Override
    public void onFailed(int code, String message) {
        // Server-side failure codes are handled by the base view model's onError.
        onError(code, message);
    }
}
