/*
 * ViewModel for the user's messages. loadMessages and markMessageRead pass the stored user id and
 * common parameters to PersonMessageModel. Only the load call registers this ViewModel as
 * callback. A successful load publishes the bean's data through liveData.
 */
package com.zentetor.test.module.person.message;

import android.app.Application;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.PersonMessageBean;

import io.reactivex.annotations.NonNull;

public class PersonMessageViewModel extends MyBaseViewModel implements PersonMessageContract.PersonMessageCallbacks.PersonMessageCallback {
    protected AbstractDetachable initModel() {
        return createModel();
    }

    public PersonMessageViewModel(@NonNull Application application) {
        super(application);
    }

    protected PersonMessageModel createModel() {
        return new PersonMessageModel();
    }

    /**
     * The user id is read from MmkvStore under USER_ID at call time.
     */
    public void loadMessages() {
        ((PersonMessageModel) getModel()).loadMessages(MmkvStore.getInt("USER_ID"), getCommonParams(), this);
    }

    /**
     * No callback is passed, so read-marking errors only reach this ViewModel through the callback
     * that an earlier loadMessages stored.
     */
    public void markMessageRead(int inId) {
        ((PersonMessageModel) getModel()).markMessageRead(MmkvStore.getInt("USER_ID"), inId, getCommonParams());
    }

    @Override
    public void onLoadSuccess(PersonMessageBean bean) {
        // Only the data part of the response is published, while the model hands over the whole
        // bean.
        liveData.setValue(bean.getData());
    }

    @Override
    public void onFail(int statusCode, String message) {
    }

    @Override
    public void onLoadError(String message) {
    }

}
