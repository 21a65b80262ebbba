/*
 * Publishes a comment on a news item for the logged-in user, read from MmkvStore under USER_ID.
 * The new comment data goes to liveData. A failed request shows a toast, and any server code other
 * than 1 goes to the base onError.
 */
package com.zentetor.common_mvm.comment.add;

import android.app.Application;
import android.support.annotation.NonNull;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.CommentListBean;

/**
 * <p>描述：评论资讯 - ViewModel层</p>
 */
public class CommentViewModel extends MyBaseViewModel implements CommentAddContract.Views.ResultView {

    public CommentViewModel(@NonNull Application application) {
        super(application);
    }

    protected CommentRepository newRepository() {
        return new CommentRepository();
    }

    @Override
    protected AbstractDetachable createModel() {
        // This returns newRepository(), which is what lets addComment cast getModel() to
        // CommentRepository.
        return newRepository();
    }

    public void addComment(String news_id, String content) {
        ((CommentRepository) getModel()).requestComment(MmkvStore.getInt("USER_ID"), news_id, content, getCommonParams(), this);
    }

    @Override
    public void onCommentSuccess(CommentListBean.DataBean dateBean) {
        hideLoading();
        liveData.setValue(dateBean);
    }

    @Override
    public void onCommentError(String msg) {
        // The loading state is cleared before the failure message is shown as a toast.
        hideLoading();
        ToastUtil.getInstance().show(msg);
    }

    @Override
    public void onRequestError(int code, String msg) {
        // The server code and message go to the base handler unchanged.
        onError(code, msg);
    }
}
