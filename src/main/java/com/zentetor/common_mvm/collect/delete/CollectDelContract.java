package com.zentetor.common_mvm.collect.delete;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.DelCollectBean;

/**
 * <p>描述：取消收藏 - 契约类</p>
 */
public class CollectDelContract {

    /** 收藏取消View层契约 */
    public interface CollectDelRepositoryContract extends MvpView {}

    /** 收藏取消仓库层回调 */
    public interface Views {
        interface ResultView extends BaseCallback {

            void onDeleteSuccess(DelCollectBean.DataBean dateBean);

            void onDeleteError(String msg);
        }
    }

}
