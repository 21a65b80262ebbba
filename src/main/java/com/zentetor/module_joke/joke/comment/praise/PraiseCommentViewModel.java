/*
 * Connects the comment-praise screen to PraiseCommentModel. praiseComment passes the comment id,
 * the inherited common parameters and this object as listener. The model's replies come back here
 * to hide loading and then either publish the result on liveData or show a toast.
 */
package com.zentetor.module_joke.joke.comment.praise;

import android.app.Application;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.DataNullBean;

import io.reactivex.annotations.NonNull;

public class PraiseCommentViewModel extends MyBaseViewModel implements PraiseCommentContract.PraiseCommentCallbacks.PraiseResultListener{

    protected AbstractDetachable initModel() {
        return createModel();
    }

    public PraiseCommentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Subclasses can override this to supply another model; praiseComment casts the inherited
     * model field to PraiseCommentModel, so any replacement must extend it.
     */
    protected PraiseCommentModel createModel(){
        return new PraiseCommentModel();
    }

    public void praiseComment(String comment_id){
        ((PraiseCommentModel) model).praiseComment(comment_id,getCommonParams(),this);
    }

    @Override
    public void onPraiseSuccess(DataNullBean.DataBean dataBean) {
        hideLoading();
        liveData.setValue(dataBean);
    }

    @Override
    public void onPraiseFailed(String msg) {
        hideLoading();
        ToastUtil.getInstance().showToast(msg);
    }

    @Override
    public void onServerError(int errorCode, String msg) {
        onError(errorCode, msg);
    }
}
