/*
 * Connects the red packet popup to MAARedPacketModel. The model is built through createView and
 * stored in the base field view. requestRedPacket passes the common params with the presenter as
 * the callback, and results go to the popup only while it is attached.
 */
package com.zentetor.test.module.red_packet.maa;

import com.example.fansonlib.base.Detachable;
import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_server.bean.MAARedPacketBean;

public class MAARedPacketPresenter extends MyBasePresenter implements MAARedPacketContract.MAARedPacketCallbacks.MAARedPacketCallback {

    public MAARedPacketPresenter(MAARedPacketContract.MAARedPacketPopView mvpView) {
        super(mvpView);
    }

    @Override
    protected Detachable createView() {
        return newModel();
    }

    /**
     * 生成 model
     */
    protected MAARedPacketModel newModel() {
        return new MAARedPacketModel();
    }

    /**
     * view is cast here, so createView must keep returning an MAARedPacketModel.
     */
    public void requestRedPacket() {
        ((MAARedPacketModel) view).requestRedPacket(getCommonParams(), this);
    }

    @Override
    public void onSuccess(MAARedPacketBean.DataBean data) {
        // Replies that arrive after the view detaches are dropped.
        if(isViewAttached()){
            ((MAARedPacketContract.MAARedPacketPopView) getAttachedView()).showResult(data);
        }
    }

    @Override
    public void onError(String errorMsg) {
        if(isViewAttached()){
            ((MAARedPacketContract.MAARedPacketPopView) getAttachedView()).showError(errorMsg);
        }
    }

    /**
     * Server failure codes go to the inherited onError(int, String), not to the popup's showError.
     */
    @Override
    public void onFailed(int code, String message) {
        onError(code, message);
    }
}
