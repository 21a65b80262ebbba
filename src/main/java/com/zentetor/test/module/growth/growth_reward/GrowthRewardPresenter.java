/*
 * Connects a growth reward screen to GrowthRewardModel. requestGrowthList passes the common
 * parameters to the model, with this presenter as the callback, and results reach the view only
 * while it is still attached. createView returns the new model from createModel, and getView then
 * yields that model for the fetch.
 */
package com.zentetor.test.module.growth.growth_reward;

import com.solvotec.lib_common.base.MyBasePresenter;
import com.zentetor.common_server.bean.GrowthRewardBean;

public class GrowthRewardPresenter
        extends MyBasePresenter<GrowthRewardModel, Object, GrowthRewardContract.View>
        implements GrowthRewardContract.Model.Callback {

    /**
     * 返回需做脱离绑定处理的对象，即模型
     *
     * @return 被脱离对象
     */
    @Override
    protected GrowthRewardModel createView() {
        return createModel();
    }

    public GrowthRewardPresenter(GrowthRewardContract.View view) {
        super(view);
    }

    /**
     * 创建模型 MVP中的 M
     *
     * @return 模型
     */
    protected GrowthRewardModel createModel() {
        return new GrowthRewardModel();
    }

    public void requestGrowthList(){
        getView().fetchGrowthList(getCommonParams(),this);
    }

    //模型层回调
    @Override
    public void onSuccess(GrowthRewardBean.DataBean data) {
        // A reply that arrives after the view is gone is dropped here.
        if (isViewAttached()){
            getAttachedView().showGrowthList(data);
        }
    }

    @Override
    public void onError(String msg) {
        if (isViewAttached()){
            getAttachedView().showGrowthListError(msg);
        }
    }

    @Override
    public void onError(int errorCode, String msg) {
        // Coded server errors are left to the base presenter instead of going to
        // showGrowthListError.
        super.onError(errorCode,msg);
    }
}
