/*
 * Drives the user detail screen. fetchIncome and fetchRecords start the two model requests with
 * the base class's common parameters, and the presenter itself serves as both callbacks. Successes
 * go to showIncome or showRecords and both kinds of failure go to showError, each only while the
 * view is attached. Coded server errors go to the inherited onError.
 */
package com.zentetor.test.module.share_award.maa_record.detail;

import com.example.fansonlib.base.Detachable;
import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_server.bean.MAARecordBean;
import com.zentetor.common_server.bean.UserApprenticeIncomeBean;

public class MAADetailPresenter extends MyBasePresenter<Detachable, Object, MAADetailContract.View2>
        implements MAADetailContract.Model.IncomeCallback,
        MAADetailContract.Model.RecordCallback{
    public MAADetailPresenter(MAADetailContract.View2 view) {
        super(view);
    }

    @Override
    protected Detachable createView() {
        return newModel();
    }

    /**
     * Must return an MAADetailModel, since fetchIncome and fetchRecords cast the object built by
     * createView to that type.
     */
    protected MAADetailModel newModel(){return new MAADetailModel();}

    @Override
    public void onCodeError(int errorCode, String errorMsg) {
        onError(errorCode,errorMsg);
    }

    public void fetchIncome(int userId){
        ((MAADetailModel)view).requestIncome(userId,getCommonParams(),this);
    }

    @Override
    public void onIncomeSuccess(UserApprenticeIncomeBean.DataBean bean) {
        if (isViewAttached()){
            getMvpView().showIncome(bean);
        }
    }

    /**
     * A failed income request and a failed record request reach the view in the same way, as a
     * message.
     */
    @Override
    public void onIncomeError(String msg) {
        if (isViewAttached()){
            getMvpView().showError(msg);
        }
    }

    public void fetchRecords(int userId){
        ((MAADetailModel)view).requestRecords(userId,getCommonParams(),this);
    }

    @Override
    public void onRecordSuccess(MAARecordBean.DataBean bean) {
        if (isViewAttached()){
            getMvpView().showRecords(bean);
        }
    }

    @Override
    public void onRecordError(String msg) {
        if (isViewAttached()){
            getMvpView().showError(msg);
        }
    }
}
