/*
 * Declares the detail screen's contract. The view shows a user's income summary, their recent
 * records or an error text. The model side has one callback type per request, so the two replies
 * can be told apart, and coded server errors for both arrive through BaseCallback.
 */
package com.zentetor.test.module.share_award.maa_record.detail;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.MAARecordBean;
import com.zentetor.common_server.bean.UserApprenticeIncomeBean;

public class MAADetailContract {

    interface View2 extends MvpView {
        void showRecords(MAARecordBean.DataBean data);

        void showIncome(UserApprenticeIncomeBean.DataBean data);
        void showError(String msg);
    }

    interface Model{
        interface IncomeCallback extends BaseCallback{
            void onIncomeSuccess(UserApprenticeIncomeBean.DataBean data);
            void onIncomeError(String msg);
        }

        interface RecordCallback extends BaseCallback{
            void onRecordSuccess(MAARecordBean.DataBean data);
            void onRecordError(String msg);
        }
    }
}
