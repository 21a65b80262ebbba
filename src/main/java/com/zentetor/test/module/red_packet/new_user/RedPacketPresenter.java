/*
 * Bridges the popup and the model. requestReward hands the shared common parameters and the
 * presenter itself to the model. Each result is then forwarded to the popup only while the view is
 * still attached.
 */
package com.zentetor.test.module.red_packet.new_user;

import com.example.fansonlib.base.BaseModel;
import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_server.bean.DataNullBean;

public class RedPacketPresenter extends MyBasePresenter implements RedPacketContract.Model.Callback2 {

    public RedPacketPresenter(RedPacketContract.View2 v) {
        super(v);
    }

    @Override
    protected BaseModel createView() {
        return createModel();
    }

    protected RedPacketModel createModel() {
        return new RedPacketModel();
    }

    public void requestReward() {
        ((RedPacketModel)view).requestFirstReward(getCommonParams(), this);
    }

    @Override
    public void onRewardSuccess(DataNullBean.DataBean dataBean) {
        // A reply arriving after the view is detached is dropped.
        if (isViewAttached()) {
            ((RedPacketContract.View2)getAttachedView()).showReward();
        }
    }

    @Override
    public void onRewardFailure(String msg) {
        if (isViewAttached()) {
            ((RedPacketContract.View2)getAttachedView()).showError(msg);
        }
    }

    @Override
    public void onErrorCode(int code, String msg) {
        // Non-success response codes go to the base class's onError, together with the server's
        // code and message.
        onError(code, msg);
    }

}
