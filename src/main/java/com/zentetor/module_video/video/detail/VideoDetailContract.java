/*
 * Declares the view marker interface the detail activity implements and the callback the detail
 * model reports success or failure through.
 */
package com.zentetor.module_video.video.detail;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.VideoDetailBean;

public class VideoDetailContract {


    public interface Presenter extends MvpView {

    }

    interface Model {
        interface Callback2 extends BaseCallback {

            void onDetailLoaded(VideoDetailBean.DataBean detail);
            void onError(String errorMsg);

        }
    }
}
