/*
 * Declares the callbacks for adding a follow: the repository reports back through
 * Views.ResultView, whose two methods cover success and transport failure, while BaseCallback
 * supplies onRequestError for server error codes.
 */
package com.zentetor.common_mvm.follow.add;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.FollowBean;

/**
 * <p>描述：添加关注 - 契约类</p>
 */
public class FollowAddContract {

    /** 关注添加仓库层契约 */
    public interface FollowAddRepositoryContract extends MvpView {}

    /** 关注添加View层契约 */
    public interface Views {
        interface ResultView extends BaseCallback {

            void onFollowSuccess(FollowBean.DataBean dateBean);

            void onFollowError(String msg);
        }
    }

}
