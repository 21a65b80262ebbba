package com.zentetor.test.module.growth.exchange_growth_reward;

import com.example.fansonlib.base.Detachable;
import com.solvotec.lib_common.base.MyBasePresenter;

public class ExchangeRewardPresenter extends MyBasePresenter<ExchangeRewardModel, ExchangeRewardContract.View>
        implements ExchangeRewardContract.Model.Callback{
    /**
     * 返回需做脱离绑定处理的对象，即模型
     *
     * @return 被脱离对象
     */
    @Override
    protected Detachable createView() {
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
        model.postExchange(growth_reward_id,getCommonParams(),this);
    }
    //模型层回调
    @Override
    public void onSuccess() {
        if (isViewAttached()) {
            getView().showSuccess();
        }
    }

    @Override
    public void onError(String msg) {
        if (isViewAttached()) {
            getView().showError(msg);
        }
    }

    @Override
    public void onError(int errorCode, String msg) {
        handleErrorCode(errorCode,msg);
    }
}
