/*
 * Posts a reply for the logged-in user and turns the outcome into UI effects. Reply data is set on
 * liveData, a failed request shows its message as a toast, and server error codes go to the base
 * onError. The user id is read from MmkvStore under USER_ID on each call.
 */
package com.zentetor.common_mvm.comment.add;

import android.app.Application;
import android.support.annotation.NonNull;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.CommentChildBean;

/**
 * <p>描述：回复评论 - ViewModel层</p>
 */
public class CommentToUserViewModel extends MyBaseViewModel implements CommentAddContract.Views.ToUserResultView {

    public CommentToUserViewModel(@NonNull Application application) {
        super(application);
    }

    protected CommentToUserRepository newRepository() {
        return new CommentToUserRepository();
    }

    /**
     * createModel only returns newRepository(), so the cast in replyComment holds for the object
     * it built.
     */
    @Override
    protected AbstractDetachable createModel() {
        return newRepository();
    }

    public void replyComment(String comment_id, String content) {
        ((CommentToUserRepository) getModel()).requestReply(MmkvStore.getInt("USER_ID"), comment_id, content, getCommonParams(), this);
    }

    @Override
    public void onReplySuccess(CommentChildBean.DataBean dateBean) {
        hideLoading();
        liveData.setValue(dateBean);
    }

    @Override
    public void onCommentError(String msg) {
        // The loading state is cleared before the toast, on the failure path as on success.
        hideLoading();
        ToastUtil.getInstance().show(msg);
    }

    @Override
    public void onRequestError(int code, String msg) {
        // Non-1 codes skip the toast here and are left to the base class.
        onError(code, msg);
    }
}
