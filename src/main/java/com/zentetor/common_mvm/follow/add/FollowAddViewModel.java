/*
 * Exposes a follow action to the UI. addFollow hands the current user id, the target user and the
 * common parameters to a FollowAddRepository made through createModel, and this ViewModel receives
 * the reply as its ResultView. Success hides loading and posts the returned data to liveData; a
 * transport failure hides loading and shows the message as a toast; a server error code goes to
 * the base class's onError.
 */
package com.zentetor.common_mvm.follow.add;

import android.app.Application;
import android.support.annotation.NonNull;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.FollowBean;

/**
 * <p>描述：添加关注 - ViewModel层</p>
 */
public class FollowAddViewModel extends MyBaseViewModel implements FollowAddContract.Views.ResultView {

    public FollowAddViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Subclasses may override this, but the result must still be a FollowAddRepository, because
     * addFollow casts getModel() to it.
     */
    protected FollowAddRepository newRepository() {
        return new FollowAddRepository();
    }

    @Override
    protected AbstractDetachable createModel() {
        return newRepository();
    }

    /**
     * The caller's own user id is read from MmkvStore under "USER_ID" on each call, not passed in.
     */
    public void addFollow(int other_user_id, String other_user_imei) {
        ((FollowAddRepository) getModel()).requestFollow(MmkvStore.getInt("USER_ID"), other_user_id, other_user_imei, getCommonParams(), this);
    }

    @Override
    public void onFollowSuccess(FollowBean.DataBean dateBean) {
        hideLoading();
        // setValue is used rather than postValue, so observers see the data synchronously on the
        // thread that delivers this callback.
        liveData.setValue(dateBean);
    }

    @Override
    public void onFollowError(String msg) {
        hideLoading();
        ToastUtil.getInstance().show(msg);
    }

    @Override
    public void onRequestError(int code, String msg) {
        onError(code, msg);
    }
}
