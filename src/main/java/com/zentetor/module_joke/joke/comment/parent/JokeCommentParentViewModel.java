package com.zentetor.module_joke.joke.comment.parent;

import android.app.Application;
import android.support.annotation.NonNull;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.CommentListBean;

/**
 * ViewModel that loads pages of parent comments for one joke. Each page is published through
 * liveData for the fragment's observer.
 */
public class JokeCommentParentViewModel extends MyBaseViewModel implements JokeCommentParentContract.JokeCommentParentCallbacks.JokeCommentParentView {

    public JokeCommentParentViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected AbstractDetachable createModel() {
        return createParentModel();
    }

    protected JokeCommentParentModel createParentModel() {
        return new JokeCommentParentModel();
    }

    public void loadComments(String jokeId, int pageNum) {
        // The user id is read from MmkvStore under "USER_ID" on every page load.
        int userId = MmkvStore.getInt("USER_ID");
        ((JokeCommentParentModel) getModel()).fetchParentComments(userId, jokeId, pageNum, getCommonParams(), this);
    }

    @Override
    public void onCommentsLoaded(CommentListBean.DataBean data) {
        hideLoading();
        liveData.setValue(data);
    }

    @Override
    public void onCommentError(String reason) {
        // A transport failure only shows its reason as a toast. liveData is not set, so the
        // list keeps its current rows.
        hideLoading();
        ToastUtil.getInstance().show(reason);
    }

    @Override
    public void showError(int status, String msg) {
        // Server replies with a code other than 1 go to the base class onError with that code and
        // message.
        onError(status, msg);
    }
}
