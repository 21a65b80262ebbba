/*
 * Defines the callback contract between the history-deletion model and its view model: the model
 * reports either the decoded result or a transport error message through DeleteHistoryView.
 */
package com.zentetor.test.module.person.browsing_history.delete_history;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.DeleteHistoryBean;

public class DeleteHistoryContract {

    public interface DeleteHistoryPageView extends MvpView {

    }

    interface DeleteHistoryViews {
        interface DeleteHistoryView extends BaseCallback {

            void onDeleteSuccess(DeleteHistoryBean.DataBean data);

            void onDeleteError(String msg);
        }
    }
}
