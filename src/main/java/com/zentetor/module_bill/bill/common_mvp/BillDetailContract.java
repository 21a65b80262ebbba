/*
 * Declares the two callback paths of the bill-detail flow: BillDetailView is what the presenter
 * drives, and ModelCallback is how BillDetailModel reports a page or a failure back to the
 * presenter.
 */
package com.zentetor.module_bill.bill.common_mvp;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.BillDetailBean;

public class BillDetailContract {

    public interface BillDetailView extends MvpView {

        void showDetails(BillDetailBean.DataBean data);

        void showError(String error);
    }

    public interface Model {

        interface ModelCallback extends BaseCallback {
            void onSuccess(BillDetailBean.DataBean data);

            void onError(String error);
        }

    }
}
