package com.zentetor.common_mvm.collect.add;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.CollectAddBean;

/**
 * <p>描述：添加收藏 - 契约类</p>
 */
public class CollectAddContract {

    /** 收藏添加View层契约 */
    public interface CollectAddRepositoryContract extends MvpView {}

    /** 收藏添加仓库层回调 */
    public interface Views {
        interface ResultView extends BaseCallback {

            void onCollectSuccess(CollectAddBean.DataBean dateBean);

            void onCollectError(String msg);
        }
    }

}
