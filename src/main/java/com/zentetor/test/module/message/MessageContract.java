/*
 * Groups the message screen's view interface with the presenter callback. MessageModel implements
 * PresenterContract so it can name PresenterCallback directly, and MessagePresenter implements
 * that callback to receive loaded data or errors.
 */
package com.zentetor.test.module.message;

import com.example.fansonlib.base.BaseView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.MessageBean;

public class MessageContract {

    public interface MessageView extends BaseView{

        /**
         * 显示消息数据
         * @param messageData
         */
        void showData(MessageBean.DataBean messageData);

        /**
         * 显示错误信息
         * @param errorMsg
         */
        void showError(String errorMsg);
    }

    interface PresenterContract{

        interface PresenterCallback extends BaseCallback{

            void onDataLoaded(MessageBean.DataBean messageData);

            void onError(String errorMsg);
        }
    }
}
