/*
 * Connects the reply fragment to its repository. loadComments adds the stored user id and the
 * common parameters to each request. The repository's callbacks come back here: loaded data is
 * posted to liveData for the fragment's observer, and errors are shown as a toast or passed to
 * onError.
 */
package com.zentetor.module_joke.joke.comment.child;

import android.app.Application;
import android.support.annotation.NonNull;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.CommentChildBean;

public class JokeCommentChildViewModel extends MyBaseViewModel
        implements JokeCommentChildContract.ChildCommentViewContract.ChildCommentView {

    @Override
    protected AbstractDetachable createModel() {
        return createRepository();
    }

    public JokeCommentChildViewModel(@NonNull Application application) {
        super(application);
    }

    protected JokeCommentChildRepository createRepository() {
        return new JokeCommentChildRepository();
    }

    /**
     * page_num is passed on unchanged, and the user id is read from MmkvStore under "USER_ID" on
     * every call.
     */
    public void loadComments(String commentId, int page_num) {
        ((JokeCommentChildRepository) getModel()).requestChildComments(MmkvStore.getInt("USER_ID"), commentId, page_num, getCommonParams(), this);
    }

    @Override
    public void onCommentsLoaded(CommentChildBean.DataBean data) {
        hideLoading();
        // LiveData.setValue may only be called on the main thread.
        liveData.setValue(data);
    }

    @Override
    public void onRequestError(String message) {
        hideLoading();
        ToastUtil.getInstance().showToast(message);
    }

    @Override
    public void onServerError(int code, String message) {
        onError(code, message);
    }
}
