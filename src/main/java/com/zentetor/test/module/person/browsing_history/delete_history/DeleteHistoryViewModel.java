/*
 * Exposes history deletion to the UI. It joins the chosen ids, calls the model with the shared
 * request parameters, and turns the model's callbacks into a LiveData value, a toast or the base
 * class's error handling.
 */
package com.zentetor.test.module.person.browsing_history.delete_history;

import android.app.Application;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.DeleteHistoryBean;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class DeleteHistoryViewModel extends MyBaseViewModel implements DeleteHistoryContract.DeleteHistoryViews.DeleteHistoryView {

    public DeleteHistoryViewModel(@NonNull Application application) {
        super(application);
    }

    protected DeleteHistoryModel newModel() {
        return new DeleteHistoryModel();
    }

    @Override
    protected AbstractDetachable createModel() {
        return newModel();
    }

    /**
     * Ids are joined with commas and no spaces, so ["3","7"] becomes "3,7". A null or empty list
     * still sends a request, with an empty string. The cast relies on createModel returning a
     * DeleteHistoryModel.
     */
    public void deleteHistories(int userId, List<String> historyIds) {
        StringBuilder paramBuilder = new StringBuilder();
        if (historyIds != null) {
            for (int i = 0; i < historyIds.size(); i++) {
                String item = historyIds.get(i);
                if (i == 0) {
                    paramBuilder.append(item);
                } else {
                    paramBuilder.append("," + item);
                }
            }
        }
        ((DeleteHistoryModel) model).requestDelete(userId, paramBuilder.toString(), getCommonParams(), this);
    }

    /**
     * Observers of liveData receive the returned data object after the loading indicator is
     * hidden.
     */
    @Override
    public void onDeleteSuccess(DeleteHistoryBean.DataBean data) {
        hideLoading();
        liveData.setValue(data);
    }

    @Override
    public void onDeleteError(String msg) {
        hideLoading();
        ToastUtil.getInstance().show(msg);
    }

    @Override
    public void onRequestError(int code, String msg) {
        onError(code, msg);
    }
}
