/*
 * Connects the news detail screen to NewsDetailPresenterImpl. loadNewsDetail sends the stored
 * USER_ID, the news id and the common parameters, and this object receives the result as the
 * callback. A loaded detail hides loading and is posted to liveData, which the activity observes.
 * A transport error hides loading and shows a toast, while a non-success code is passed to
 * onError.
 */
package com.zentetor.module_news_detail.detail;

import android.app.Application;
import android.support.annotation.NonNull;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.NewsDetailBean;

public class NewsDetailViewModel extends MyBaseViewModel implements NewsDetailContract.Ui.ViewCallback {

    @Override
    protected AbstractDetachable createModel() {
        return createPresenter();
    }

    public NewsDetailViewModel(@NonNull Application application) {
        super(application);
    }

    protected NewsDetailPresenterImpl createPresenter() {
        return new NewsDetailPresenterImpl();
    }

    public void loadNewsDetail(String newsId) {
        ((NewsDetailPresenterImpl) getModel()).requestDetail(
                MmkvStore.getInt("USER_ID"), newsId, getCommonParams(), this);
    }

    @Override
    public void onDetailLoaded(NewsDetailBean.DataBean data) {
        hideLoading();
        liveData.setValue(data);
    }

    @Override
    public void onDetailError(String msg) {
        hideLoading();
        ToastUtil.getInstance().showToast(msg);
    }

    @Override
    public void onResponseError(int code, String msg) {
        onError(code, msg);
    }

}
