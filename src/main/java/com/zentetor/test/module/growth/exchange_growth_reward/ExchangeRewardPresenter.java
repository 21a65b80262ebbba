/*
 * Lets a screen redeem a growth reward by id. exchangeReward hands the common parameters to the
 * model, with this presenter as the callback, and the callbacks pass results to the view only
 * while it is attached. createView returns the fresh ExchangeRewardModel from createModel, and
 * that model is what getView yields for postExchange.
 */
package com.zentetor.test.module.growth.exchange_growth_reward;

import com.solvotec.lib_common.base.MyBasePresenter;

public class ExchangeRewardPresenter extends MyBasePresenter<ExchangeRewardModel, Object, ExchangeRewardContract.View>
        implements ExchangeRewardContract.Model.Callback{
    /**
     * 返回需做脱离绑定处理的对象，即模型
     *
     * @return 被脱离对象
     */
    @Override
    protected ExchangeRewardModel createView() {
        return createModel();
    }

    public ExchangeRewardPresenter(ExchangeRewardContract.View view) {
        super(view);
    }

    /**
     * 创建模型 MVP中的 M
     *
     * @return 模型
     */
    protected ExchangeRewardModel createModel() {
        return new ExchangeRewardModel();
    }

    public void exchangeReward(int growth_reward_id){
        getView().postExchange(growth_reward_id,getCommonParams(),this);
    }
    //模型层回调
    @Override
    public void onSuccess() {
        // A reply can arrive after the view has detached; this check keeps it from reaching the
        // view.
        if (isViewAttached()) {
            getAttachedView().showSuccess();
        }
    }

    @Override
    public void onError(String msg) {
        if (isViewAttached()) {
            getAttachedView().showError(msg);
        }
    }

    @Override
    public void onError(int errorCode, String msg) {
        // Coded server errors are not shown through showError; they are left to the base
        // presenter.
        super.onError(errorCode,msg);
    }
}
