/*
 * Links the comment list screen to its model. fetchComments adds the stored user id and the common
 * parameters and registers itself as the callback. A loaded page hides loading and is set on
 * liveData for the fragment's observer. A failed request hides loading and shows its message as a
 * toast. A non-success server code is passed to onError.
 */
package com.zentetor.test.module.comment.select.parent;

import android.app.Application;
import android.support.annotation.NonNull;

import com.example.fansonlib.storage.StorageUtils;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.CommentListBean;

public class CommentParentViewModel extends MyBaseViewModel implements CommentParentContract.CommentParentDataSource.CommentParentCallback {
    public CommentParentViewModel(@NonNull Application application) {
        super(application);
    }


    @Override
    protected CommentParentModel createModel() {
        return new CommentParentModel();
    }
    
    public void fetchComments(String newsId, int page) {
        ((CommentParentModel) model).requestComments(StorageUtils.getInt("USER_ID"), newsId, page, getCommonParams(), this);
    }
    
    @Override
    public void onCommentsLoaded(CommentListBean.DataBean data) {
        hideLoading();
        // Passing the page through liveData lets the fragment observer store it and update the
        // list.
        liveData.setValue(data);
    }
    
    @Override
    public void onLoadError(String msg) {
        hideLoading();
        ToastUtil.getInstance().showToast(msg);
    }
    
    @Override
    public void onFailure(int errorCode, String errorMsg) {
        onError(errorCode, errorMsg);
    }
}
