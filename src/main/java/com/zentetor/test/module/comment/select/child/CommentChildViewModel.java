/*
 * Connects the reply-list model to the UI. loadChildComments adds the stored USER_ID and the
 * common params. Success posts the page to liveData, and a request failure shows the message as a
 * toast.
 */
package com.zentetor.test.module.comment.select.child;

import android.app.Application;
import android.support.annotation.NonNull;

import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.CommentChildBean;

public class CommentChildViewModel extends MyBaseViewModel implements CommentChildContract.Contract.View2 {
    public CommentChildViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected CommentChildModel createModel() {
        return new CommentChildModel();
    }

    public void loadChildComments(String commentId, int pageNum) {
        ((CommentChildModel) model).loadChildList(MmkvStore.getInt("USER_ID"), commentId, pageNum, getCommonParams(), this);
    }

    @Override
    public void onLoadSuccess(CommentChildBean.DataBean data) {
        hideLoading();
        // Each load posts only its own page, not the whole list; CommentChildFragment observes
        // this liveData and appends what it receives.
        liveData.setValue(data);
    }

    @Override
    public void onLoadFailure(String message) {
        hideLoading();
        ToastUtil.getInstance().showToast(message);
    }

    @Override
    public void onCodeError(int code, String msg) {
        onError(code, msg);
    }

}
