/*
 * Connects the list activity to VideoListModel. loadPage sends the stored user id and the common
 * params along with the page number. A successful page is posted to liveData for the activity's
 * observer, and errors reach the attached view as well as a toast.
 */
package com.zentetor.module_video.video.list;

import android.app.Application;
import android.support.annotation.NonNull;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.VideoListBean;

/** 视频列表
 */
public class VideoListViewModel extends MyBaseViewModel implements VideoListContract.ModelContract.ModelCallback {


    public VideoListViewModel(@NonNull Application application) { //@NonNull–Nullness注释，帮助人们检测Java程序中空指针问题的工具
        super(application);
    }

    @Override
    protected AbstractDetachable createModel() {
        return createRepository();
    }


    protected VideoListModel createRepository() {
        return new VideoListModel();
    }

    public void loadPage(int page) {
        ((VideoListModel) model).fetchList(page, MmkvStore.getInt("USER_ID"), getCommonParams(), this);
    }

    @Override
    public void onDataLoaded(VideoListBean.DataBean data) {
        hideLoading();
        // Setting liveData triggers the observer in VideoListActivity, which stores the page and
        // fills the adapter.
        liveData.setValue(data);
    }

    @Override
    public void onError(String message) {
        // The message reaches showMessage only while a view is attached, but the toast is shown in
        // every case.
        if (isViewAttached()) {
            ((VideoListContract.ViewContract) getView()).showMessage(message);
        }
        ToastUtil.getInstance().show(message);
    }

    @Override
    public void onResultError(int code, String msg) {
        onError(code, msg);
    }

}
