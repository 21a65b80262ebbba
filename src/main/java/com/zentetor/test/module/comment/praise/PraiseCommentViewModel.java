/*
 * Lets the UI like a comment. praiseComment passes the comment id and common params to the model.
 * Success posts the server data to liveData, and a request failure hides loading and shows the
 * message as a toast.
 */
package com.zentetor.test.module.comment.praise;

import android.app.Application;

import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.DataNullBean;

import io.reactivex.annotations.NonNull;

public class PraiseCommentViewModel extends MyBaseViewModel implements PraiseCommentContract.Contract.View2 {
    public PraiseCommentViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected PraiseCommentModel createModel() {
        return new PraiseCommentModel();
    }

    public void praiseComment(String commentId) {
        ((PraiseCommentModel) model).praise(commentId, getCommonParams(), this);
    }

    @Override
    public void onPraiseSuccess(DataNullBean.DataBean data) {
        hideLoading();
        liveData.setValue(data);
    }

    @Override
    public void onPraiseFailure(String message) {
        hideLoading();
        ToastUtil.getInstance().showToast(message);
    }

    @Override
    public void onCodeError(int code, String msg) {
        // Server error codes go to the base onError, while request failures are toasted in
        // onPraiseFailure.
        onError(code, msg);
    }

}
