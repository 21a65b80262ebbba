/*
 * Declares the callbacks for removing a follow: the repository reports back through
 * Views.ResultView, whose two methods cover success and transport failure, while BaseCallback
 * supplies onRequestError for server error codes.
 */
package com.zentetor.common_mvm.follow.delete;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.FollowBean;

/**
 * <p>描述：取消关注 - 契约类</p>
 */
public class FollowDelContract {

    /** 关注取消仓库层契约 */
    public interface FollowDelRepositoryContract extends MvpView {}

    /** 关注取消View层契约 */
    public interface Views {
        interface ResultView extends BaseCallback {

            void onDeleteSuccess(FollowBean.DataBean dateBean);

            void onDeleteError(String msg);
        }
    }

}
