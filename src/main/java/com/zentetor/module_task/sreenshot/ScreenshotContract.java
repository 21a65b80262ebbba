/*
 * Declares the callbacks a screenshot upload screen implements: a finished picture upload hands
 * over its data bean, a failure shows a message, and completion closes the page.
 */
package com.zentetor.module_task.sreenshot;

import com.example.fansonlib.base.MvpView;
import com.zentetor.common_server.bean.UploadPictureBean;

public class ScreenshotContract {

    interface View2 extends MvpView {
        /**
         * 截图上传成功
         */
        void onPictureUploaded(UploadPictureBean.DataBean model);

        /**
         * 提示信息
         */
        void showFinishError(String msg);

        /**
         * 结束当前页
         */
        void onFinished();
    }
}
