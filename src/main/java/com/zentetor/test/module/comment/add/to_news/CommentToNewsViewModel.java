/*
 * Connects the publish model to the UI. publishComment sends the comment with the stored USER_ID
 * and the base class's common parameters. The callbacks either post the returned data to liveData
 * or show the error as a toast.
 */
package com.zentetor.test.module.comment.add.to_news;

import android.app.Application;

import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.CommentListBean;

import io.reactivex.annotations.NonNull;

public class CommentToNewsViewModel extends MyBaseViewModel implements CommentToNewsContract.Contract.View2 {
    public CommentToNewsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected CommentToNewsModel createModel() {
        return new CommentToNewsModel();
    }

    public void publishComment(String newsId, String commentContent) {
        ((CommentToNewsModel) model).publish(MmkvStore.getInt("USER_ID"), newsId, commentContent, getCommonParams(), this);
    }

    @Override
    public void onSuccess(CommentListBean.DataBean data) {
        hideLoading();
        // hideLoading runs first, so the spinner is already gone when observers react to the
        // published comment data.
        liveData.setValue(data);
    }

    @Override
    public void onFailure(String message) {
        hideLoading();
        ToastUtil.getInstance().showToast(message);
    }

    @Override
    public void onCodeError(int code, String msg) {
        onError(code, msg);
    }
}
