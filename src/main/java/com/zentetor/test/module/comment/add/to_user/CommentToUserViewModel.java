/*
 * Binds a CommentToUserModel to the base ViewModel and forwards server error codes to the base
 * onError; it has no request method of its own.
 */
package com.zentetor.test.module.comment.add.to_user;

import android.app.Application;

import com.solvotec.lib_common.base.MyBaseViewModel;

import io.reactivex.annotations.NonNull;

public class CommentToUserViewModel extends MyBaseViewModel implements CommentToUserContract.Contract.View2 {
    public CommentToUserViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected CommentToUserModel createModel() {
        return new CommentToUserModel();
    }

    @Override
    public void onCodeError(int code, String msg) {
        onError(code, msg);
    }

}
