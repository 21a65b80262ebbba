/*
 * Connects the grade screen to GradeDescribeModel. requestData starts the fetch with the base
 * class's common parameters, and the model's replies reach the view only while the view is still
 * attached.
 */
package com.zentetor.test.module.share_award.grade_describe;

import com.example.fansonlib.base.Detachable;
import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_server.bean.GradeDescribeBean;

public class GradeDescribePresenter extends MyBasePresenter<Detachable, Object, GradeDescribeContract.View2> implements GradeDescribeContract.Model.ModelCallback {
    public GradeDescribePresenter(GradeDescribeContract.View2 view) {
        super(view);
    }

    @Override
    protected Detachable createView() {
        return newModel();
    }

    protected GradeDescribeModel newModel(){
        return new GradeDescribeModel();
    }

    public void requestData(){
        ((GradeDescribeModel)view).fetchGradeDescribe(getCommonParams(),this);
    }

    @Override
    public void onCodeError(int errorCode, String errorMsg) {
        onError(errorCode,errorMsg);
    }

    @Override
    public void onSuccess(GradeDescribeBean.DataBean data) {
        if (isViewAttached()){
            getMvpView().showData(data);
        }
    }

    @Override
    public void onError(String msg) {
        if (isViewAttached()){
            getMvpView().showError(msg);
        }
    }
}
