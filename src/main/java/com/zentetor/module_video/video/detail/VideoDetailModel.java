/*
 * Sends the video detail request and hands the outcome to one stored callback until detach clears
 * it. Each call stores its callback in place of the previous one, so replies to any pending
 * request go to the latest callback.
 */
package com.zentetor.module_video.video.detail;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.VideoDetailBean;

import java.util.HashMap;
import java.util.Map;

public class VideoDetailModel extends AbstractDetachable implements VideoDetailContract.Model {

    private VideoDetailContract.Model.Callback2 callback;

    public void requestDetail(int userId, String videoId, Map<String,Object> commonParams, VideoDetailContract.Model.Callback2 callback) {
        this.callback = callback;
        // The shared common parameters are copied first, then user_id and video_id are added, and
        // the SHA-1 signature is computed over that whole map.
        Map<String, Object> params = new HashMap<>(18);
        params.putAll(commonParams);
        //个人
        params.put("user_id", userId);
        params.put("video_id", videoId);
        //签名
        String token = SignUtil.signSha1(params);
        // token is added after signing, so it is not part of the signed values.
        params.put("token", token);

        RequestManager.getInstance().request("video/details", params,new ResultCallback<VideoDetailBean>() {
            @Override
            public void onSuccess(VideoDetailBean response) {
                // After detach the callback is null and the response is dropped.
                if(VideoDetailModel.this.callback!=null){
                    // Code 1 means success and passes the data on; any other code goes to
                    // onResultError with the server code and message.
                    switch (response.getCode()){
                        case 1:
                            VideoDetailModel.this.callback.onDetailLoaded(response.getData());
                            break;
                        default:
                            VideoDetailModel.this.callback.onResultError(response.getCode(),response.getMessage());
                            break;
                    }
                }
            }

            @Override
            public void onFailure(String error) {
               if(VideoDetailModel.this.callback!=null){
                   VideoDetailModel.this.callback.onError(error);
               }
            }
        });


    }

    @Override
    public void detach() {
        super.detach();
        // Nulls the callback so responses arriving after detach reach nobody.
        callback = null;
    }
}
