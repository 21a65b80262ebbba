/*
 * Presenter for ongoing tasks. It builds an OngoingTaskDelegate as its detachable view, passes
 * null to the base constructor and forwards failures to the base onError.
 */
package com.zentetor.module_task.ongoing;

import com.example.fansonlib.base.Detachable;
import com.solvotec.lib_common.base.MyBasePresenter;

public class OngoingPresenter extends MyBasePresenter
        implements OngoingContract.Presenter.View2{

    @Override
    protected Detachable createView() {
        return createModel();
    }

    protected OngoingTaskDelegate createModel(){
        return new OngoingTaskDelegate();
    }

    protected OngoingPresenter(){
        super(null);
    }
    @Override
    public void onFailure(int code, String response) {
        onError(code, response);
    }
}
