/*
 * Bridges the view layer to DeletePublishModel: deletePublish passes the stored user id, the
 * common params and this object as the callback. onDeleteSuccess hides loading and posts the data
 * to liveData, onDeleteError hides loading and toasts the message, and onFailed defers to the base
 * class.
 */
package com.zentetor.test.module.person.publish.delete_publish;

import android.app.Application;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.DataNullBean;

import io.reactivex.annotations.NonNull;

public class DeletePublishViewModel extends MyBaseViewModel implements
        DeletePublishContract.PublishDeleteCallbacks.PublishDeleteCallback {

    public DeletePublishViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AbstractDetachable createModel() {
        return newModel();
    }

    /**
     * 生成 model
     */
    protected DeletePublishModel newModel() {
        return new DeletePublishModel();
    }

    /**
     * Casts getModel(), which holds what createModel returned; the user id comes from the USER_ID
     * key in MmkvStore.
     */
    public void deletePublish(int publishId) {
        ((DeletePublishModel) getModel()).deletePublish(MmkvStore.getInt("USER_ID"), publishId, getCommonParams(), this);
    }

    @Override
    public void onDeleteSuccess(DataNullBean.DataBean data) {
        hideLoading();
        liveData.setValue(data);
    }

    @Override
    public void onDeleteError(String message) {
        hideLoading();
        ToastUtil.getInstance().showToast(message);
    }

    /**
     * Non-1 server codes go to the base class's onError(int, String).
     */
    @Override
    public void onFailed(int code, String message) {
        onError(code, message);
    }
}
