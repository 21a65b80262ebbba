package com.zentetor.common_mvm.collect.add;

import android.app.Application;
import android.support.annotation.NonNull;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.CollectAddBean;

/**
 * <p>描述：添加收藏 - ViewModel层</p>
 */
public class CollectAddViewModel extends MyBaseViewModel implements CollectAddContract.Views.ResultView {

    public CollectAddViewModel(@NonNull Application application) {
        super(application);
    }

    protected CollectAddRepository newRepository() {
        return new CollectAddRepository();
    }

    @Override
    protected AbstractDetachable createModel() {
        return newRepository();
    }

    public void addCollect(String news_id, String type) {
        ((CollectAddRepository) getModel()).requestCollect(MmkvStore.getInt("USER_ID"), news_id, type, getCommonParams(), this);
    }

    @Override
    public void onCollectSuccess(CollectAddBean.DataBean dateBean) {
        hideLoading();
        liveData.setValue(dateBean);
    }

    @Override
    public void onCollectError(String msg) {
        hideLoading();
        ToastUtil.getInstance().show(msg);
    }

    @Override
    public void onRequestError(int code, String msg) {
        onError(code, msg);
    }
}
