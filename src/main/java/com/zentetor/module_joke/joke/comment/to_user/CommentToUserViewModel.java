/*
 * Drives a reply to a comment. commentToUser reads the user id from MmkvStore under the USER_ID
 * key and hands it to CommentToUserModel, together with the comment id, the text, the common
 * parameters and this object as listener. Success hides loading and publishes the child comment on
 * liveData. A transport failure hides loading and shows a toast, and a server error goes to the
 * inherited onError.
 */
package com.zentetor.module_joke.joke.comment.to_user;

import android.app.Application;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.CommentChildBean;

import io.reactivex.annotations.NonNull;

public class CommentToUserViewModel extends MyBaseViewModel implements CommentToUserContract.CommentToUserCallbacks.CommentToUserListener{

    protected AbstractDetachable initModel() {
        return createModel();
    }

    public CommentToUserViewModel(@NonNull Application application) {
        super(application);
    }

    protected CommentToUserModel createModel(){
        return new CommentToUserModel();
    }

    public void commentToUser(String comment_id,String content){
        ((CommentToUserModel) getModel()).commentToUser(MmkvStore.getInt("USER_ID"),comment_id,content,getCommonParams(),this);
    }

    @Override
    public void onCommentSuccess(CommentChildBean.DataBean dataBean) {
        hideLoading();
        liveData.setValue(dataBean);
    }

    @Override
    public void onCommentFailed(String msg) {
        hideLoading();
        ToastUtil.getInstance().showToast(msg);
    }

    @Override
    public void onServerError(int errorCode, String msg) {
        onError(errorCode, msg);
    }
}
