/*
 * Sits between the comment form and the model. postComment passes the stored user id and the
 * shared common parameters to the model, with itself as the callback. Every result clears the
 * loading state. Failures end in a toast or in the base class's error handling.
 */
package com.zentetor.module_joke.joke.comment.joke;

import android.app.Application;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.CommentListBean;

import io.reactivex.annotations.NonNull;

/**
 * ViewModel that posts a comment on a joke and receives the model's callbacks. A successful result
 * is published through liveData, where the fragment observes it.
 */
public class CommentToJokeViewModel extends MyBaseViewModel implements CommentToJokeContract.CommentToJokeCallbacks.CommentToJokeView {

    public CommentToJokeViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AbstractDetachable createModel() {
        return createCommentModel();
    }

    protected CommentToJokeModel createCommentModel() {
        return new CommentToJokeModel();
    }

    public void postComment(String jokeId, String commentContent) {
        // The user id is read on every call, so a change of login is picked up by the next
        // comment.
        int userId = MmkvStore.getInt("USER_ID");
        ((CommentToJokeModel) getModel()).submitComment(userId, jokeId, commentContent, getCommonParams(), this);
    }

    @Override
    public void onCommentSuccess(CommentListBean.DataBean data) {
        hideLoading();
        liveData.setValue(data);
    }

    @Override
    public void onCommentError(String reason) {
        hideLoading();
        ToastUtil.getInstance().show(reason);
    }

    /**
     * Server codes other than 1 arrive here and are handed unchanged to the base class's onError.
     */
    @Override
    public void showError(int status, String msg) {
        onError(status, msg);
    }
}
