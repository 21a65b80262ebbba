/*
 * Connects a BillDetailView to a BillDetailModel. loadDetails passes the page, the type and the
 * common params to the model with this presenter as the callback, and onSuccess or onError forward
 * the result to the view only while it is attached.
 */
package com.zentetor.module_bill.bill.common_mvp;

import com.example.fansonlib.base.Detachable;
import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_server.bean.BillDetailBean;

public class BillDetailPresenter extends MyBasePresenter implements BillDetailContract.Model.ModelCallback {
    /**
     * loadDetails casts the view field back to BillDetailModel, so this method must return that
     * type.
     */
    @Override
    protected Detachable createView() {
        return newModel();
    }

    public BillDetailPresenter(BillDetailContract.BillDetailView view) {
        super(view);
    }

    protected BillDetailModel newModel() {
        return new BillDetailModel();
    }

    @Override
    public void onSuccess(BillDetailBean.DataBean dataBean) {
        if (isViewAttached()) {
            ((BillDetailContract.BillDetailView) getMvpView()).showDetails(dataBean);
        }
    }

    @Override
    public void onError(String error) {
        if (isViewAttached()) {
            ((BillDetailContract.BillDetailView) getMvpView()).showError(error);
        }
    }

    /**
     * Returns without a request when view is null, so no callback fires for that call.
     */
    public void loadDetails(int page, int type) {
        if (null == view) {
            return;
        }
        ((BillDetailModel) view).fetchDetails(page, type, getCommonParams(), this);
    }

    @Override
    public void onError(int code, String message) {
        // Server error codes go to the shared handling, not to showError.
        super.onError(code, message);
    }
}
