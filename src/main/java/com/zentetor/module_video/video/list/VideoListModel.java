/*
 * Requests one signed page of the video list and reports the result to a callback. The callback is
 * replaced on each fetch and cleared on detach, and every result path checks it for null first.
 */
package com.zentetor.module_video.video.list;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.VideoListBean;

import java.util.HashMap;
import java.util.Map;

/** 视频列表
 */
public class VideoListModel extends AbstractDetachable implements VideoListContract.ModelContract {

    private VideoListContract.ModelContract.ModelCallback callback;

    public void fetchList(int page, int userId, Map<String, Object> commonParams, VideoListContract.ModelContract.ModelCallback modelCallback) {
        this.callback = modelCallback;
        // The common params are copied first and then the request-specific keys are added. token
        // is signed last, so the signature covers every other key.
        Map<String, Object> params = new HashMap<>(17);
        params.putAll(commonParams);
        params.put("user_id",userId);
        params.put("page_num", page);
        params.put("page_size", 10);
        params.put("token", SignUtil.signSha1(params));
        RequestManager.getInstance().request("video/list", params, new ResultCallback<VideoListBean>() {
            @Override
            public void onSuccess(VideoListBean bean) {
                if (callback != null) {
                    // Only response code 1 counts as success; any other code is passed to
                    // onResultError with the server's message, while a transport failure goes to
                    // onError.
                    switch (bean.getCode()) {
                        case 1:
                            callback.onDataLoaded(bean.getData());
                            break;
                        default:
                            callback.onResultError(bean.getCode(), bean.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        callback = null;
    }
}
