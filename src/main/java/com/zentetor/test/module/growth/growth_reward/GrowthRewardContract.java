/*
 * Contract for loading the growth reward list: the model delivers a GrowthRewardBean.DataBean or
 * an error message to Callback, and the presenter maps these onto showGrowthList and
 * showGrowthListError.
 */
package com.zentetor.test.module.growth.growth_reward;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.GrowthRewardBean;

/**
 * 成长奖励
 */
public class GrowthRewardContract {

    public interface View extends MvpView{
        /**
         * 展示奖励列表
         * @param data
         */
        void showGrowthList(GrowthRewardBean.DataBean data);

        /**
         * 获取成长奖励失败
         * @param msg
         */
        void showGrowthListError(String msg);
    }
    public interface Model{

        /**
         * Replies with a server code other than success come through BaseCallback's onError(int,
         * String) instead of onError(String).
         */
        interface Callback extends BaseCallback {
            /**
             * 获取成长奖励
             * @param data
             */
            void onSuccess(GrowthRewardBean.DataBean data);

            /**
             * 请求成长奖励失败
             * @param msg
             */
            void onError(String msg);
        }
    }
}
