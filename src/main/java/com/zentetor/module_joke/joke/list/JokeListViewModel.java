/*
 * Loads pages of the joke list through JokeListRepository, passing the stored user id, the page
 * number, the common parameters and this object as listener. A loaded page is published on
 * liveData for the activity to render. A failed load hides loading, asks an attached view to show
 * the message, and always shows a toast.
 */
package com.zentetor.module_joke.joke.list;

import android.app.Application;
import android.support.annotation.NonNull;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.JokeListBean;

public class JokeListViewModel extends MyBaseViewModel implements JokeListContract.JokeListCallbacks.JokeListListener{

    protected AbstractDetachable initModel() {
        return createModel();
    }

    public JokeListViewModel(@NonNull Application application) {
        super(application);
    }

    protected JokeListRepository createModel(){
        return new JokeListRepository();
    }

    public void loadList(int page){
        ((JokeListRepository) getModel()).loadJokeList(MmkvStore.getInt("USER_ID"),page,getCommonParams(),this);
    }

    @Override
    public void onListLoaded(JokeListBean.DataBean dataBean) {
        hideLoading();
        liveData.setValue(dataBean);
    }

    @Override
    public void onListFailed(String msg) {
        hideLoading();
        // The view may already be detached when the response arrives, so the cast and call run
        // only while it is attached; the toast below fires either way.
        if (isViewAttached()) {
            ((JokeListContract.JokeListPresenter) getView()).showMessage(msg);
        }
        ToastUtil.getInstance().showToast(msg);
    }

    @Override
    public void onServerError(int errorCode, String msg) {
        onError(errorCode, msg);
    }
}
