/*
 * Declares the callback through which the delete-publish model reports its outcome, and an empty
 * view interface.
 */
package com.zentetor.test.module.person.publish.delete_publish;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.DataNullBean;

public class DeletePublishContract {

    /**
     * 发布删除是否成功回调
     */
    interface PublishDeleteCallbacks {
        /**
         * Codes other than 1 reach the caller through onFailed, inherited from BaseCallback.
         */
        interface PublishDeleteCallback extends BaseCallback {

            /**
             * 删除成功
             */
            void onDeleteSuccess(DataNullBean.DataBean data);

            /**
             * 删除错误
             */
            void onDeleteError(String message);
        }
    }

    /**
     * 删除发布信息的View
     */
    public interface DeletePublishView extends MvpView {
    }
}
