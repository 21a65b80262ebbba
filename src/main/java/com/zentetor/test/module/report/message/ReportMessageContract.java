package com.zentetor.test.module.report.message;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.ReportMessageBean;

public class ReportMessageContract {
    public interface View2 extends MvpView {

        /**
         * 返回消息数量
         *
         * @param resp
         */
        void showMessageCount(ReportMessageBean resp);
    }

    public interface Presenter {
        interface Callback2 extends BaseCallback {
            void onMessageCount(ReportMessageBean resp);

            void onError(String errorMessage);
        }
    }
}
