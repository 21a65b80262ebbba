/*
 * Connects MessageListFragment to MessageModel. requestPage passes the page number, the common
 * params and the presenter itself as callback, and each result reaches the view only while the
 * view is still attached.
 */
package com.zentetor.test.module.message;

import com.example.fansonlib.base.Detachable;
import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_server.bean.MessageBean;

public class MessagePresenter extends MyBasePresenter implements MessageContract.PresenterContract.PresenterCallback {

    public MessagePresenter(MessageContract.MessageView view) {
        super(view);
    }

    @Override
    protected Detachable createView() {
        return createMessageModel();
    }

    protected MessageModel createMessageModel() {
        return new MessageModel();
    }

    public void requestPage(int pageNum){
        ((MessageModel) getView()).requestMessages(pageNum,getCommonParams(),this);
    }

    @Override
    public void onDataLoaded(MessageBean.DataBean messageData) {
        if (isViewAttached()){
            ((MessageContract.MessageView) getAttachedView()).showData(messageData);
        }
    }

    @Override
    public void handleError(int code, String error) {
        onError(code,error);
    }

    @Override
    public void onError(String errorMessage) {
        if (isViewAttached()){
            ((MessageContract.MessageView) getAttachedView()).showError(errorMessage);
        }
    }
}
