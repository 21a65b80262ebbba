/*
 * Cancels a collection: deleteCollect passes the user id stored under "USER_ID", the collection id
 * and the common request params to the repository that createModel supplies. The answer comes back
 * through this object's ResultView callbacks. On success, loading is hidden and the returned data
 * is set on liveData; on a delete error, loading is hidden and the message is toasted; a request
 * error goes to onError.
 */
package com.zentetor.common_mvm.collect.delete;

import android.app.Application;
import android.support.annotation.NonNull;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.DelCollectBean;

/**
 * <p>描述：取消收藏 - ViewModel层</p>
 */
public class CollectDelViewModel extends MyBaseViewModel implements CollectDelContract.Views.ResultView {

    public CollectDelViewModel(@NonNull Application application) {
        super(application);
    }

    protected CollectDelRepository newRepository() {
        return new CollectDelRepository();
    }

    @Override
    protected AbstractDetachable createModel() {
        return newRepository();
    }

    /**
     * The cast holds only while createModel returns a CollectDelRepository, so an override of
     * newRepository must return one.
     */
    public void deleteCollect(String collection_id) {
        ((CollectDelRepository) getModel()).requestDelete(MmkvStore.getInt("USER_ID"), collection_id, getCommonParams(), this);
    }

    @Override
    public void onDeleteSuccess(DelCollectBean.DataBean dateBean) {
        hideLoading();
        liveData.setValue(dateBean);
    }

    @Override
    public void onDeleteError(String msg) {
        hideLoading();
        ToastUtil.getInstance().show(msg);
    }

    @Override
    public void onRequestError(int code, String msg) {
        onError(code, msg);
    }
}
