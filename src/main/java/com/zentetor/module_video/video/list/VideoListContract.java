/*
 * Declares the callbacks through which the list model reports results, and the view interface that
 * the list activity implements.
 */
package com.zentetor.module_video.video.list;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.VideoListBean;

/** 视频列表
 */
public class VideoListContract {

    interface ModelContract {
        interface ModelCallback extends BaseCallback {
            void onDataLoaded(VideoListBean.DataBean listBean);

            void onError(String msg);
        }
    }

    public interface ViewContract  extends MvpView {

    }

}
