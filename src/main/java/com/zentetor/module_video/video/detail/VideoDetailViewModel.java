/*
 * Bridges the detail model and the activity: it starts the request with the stored user id and
 * common parameters and implements the model's callback. A loaded detail is published through
 * liveData for the activity's observer, while errors end loading and show a toast.
 */
package com.zentetor.module_video.video.detail;

import android.app.Application;
import android.support.annotation.NonNull;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.VideoDetailBean;

public class VideoDetailViewModel extends MyBaseViewModel implements VideoDetailContract.Model.Callback2 {
    public VideoDetailViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AbstractDetachable createModel() {
        return createDetailModel();
    }

    protected VideoDetailModel createDetailModel() {
        return new VideoDetailModel();
    }

    /**
     * 加载视频详情
     *
     * @param id
     */
    public void loadVideoDetail(String id) {
        ((VideoDetailModel) model).requestDetail(MmkvStore.getInt("USER_ID"), id,getCommonParams(), this);
    }

    /**
     * 加载成功
     *
     * @param detail
     */
    @Override
    public void onDetailLoaded(VideoDetailBean.DataBean detail) {
        hideLoading();
        // Publishing here triggers the activity's detail observer, which calls showDetail.
        liveData.setValue(detail);
    }

    @Override
    public void onError(String message) {
        hideLoading();
        ToastUtil.getInstance().show(message);
    }

    @Override
    public void onResultError(int code, String message) {
       // Passes the code and message to the two-argument onError overload, not to the one-argument
       // onError above.
       onError(code,message);
    }
}
