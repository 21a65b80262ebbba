/*
 * Asks PersonIndexModelImpl for another user's profile and acts as its callback: loaded data is
 * pushed into liveData, a transport error hides loading and shows a toast, and server error codes
 * are passed to the base onError.
 */
package com.zentetor.test.module.person.index.mvvm_person_info;

import android.app.Application;
import android.support.annotation.NonNull;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.OtherPersonInfoBean;

public class PersonIndexViewModel extends MyBaseViewModel implements PersonIndexContract.ViewContract.PersonInfoView {


    protected AbstractDetachable createDetachable() {
        return createModel();
    }

    public PersonIndexViewModel(@NonNull Application application) {
        super(application);
    }

    protected PersonIndexModelImpl createModel(){
        return new PersonIndexModelImpl();
    }

    /**
     * The current user's id comes from the USER_ID key in MmkvStore, and the view model passes
     * itself as the listener, so replies land in the overrides below.
     */
    public void loadPersonInfo(int id, String imei){
        ((PersonIndexModelImpl) getModel()).requestUserInfo(MmkvStore.getInt("USER_ID"), id, imei, getCommonParams(), this);
    }

    @Override
    public void onInfoLoaded(OtherPersonInfoBean.DataBean data) {
        hideLoading();
        liveData.setValue(data);
    }

    @Override
    public void onInfoError(String msg) {
        hideLoading();
        ToastUtil.getInstance().show(msg);
    }

    @Override
    public void onServerError(int code, String msg) {
        // Unlike the other two callbacks, this one does not call hideLoading itself and leaves
        // that handling to onError.
        onError(code, msg);
    }
}
