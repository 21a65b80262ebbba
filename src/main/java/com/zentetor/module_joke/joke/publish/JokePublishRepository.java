/*
 * Posts a new joke to "joke/publish" and reports the outcome to a Callback2. publish() merges the
 * caller's common parameters with the user id, the text and a comma-separated image name string,
 * signs the map, and stores the callback in a field that the response reads. Code 1 goes to
 * onPublishSuccess, other codes go to onFailure, and transport failures go to onError. detach()
 * clears the field so that later responses are dropped.
 */
package com.zentetor.module_joke.joke.publish;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 发布 Repository
 */
public class JokePublishRepository extends AbstractDetachable implements JokePublishContract.Repository {

    /**
     * Replaced on each publish call, so only the most recent caller hears about any response still
     * in flight.
     */
    private Callback2 callback;

    public void publish(int userId, String content, String imgs, Map<String, Object> param, Callback2 callback) {

        this.callback = callback;

        Map<String, Object> map = new HashMap<>(17);
        map.putAll(param);

        map.put("user_id", userId);
        map.put("content", content);
        // imgs is the empty string when there are no pictures, or names joined with commas such as
        // "a.jpg,b.jpg".
        map.put("imgs", imgs);
        // The token is computed after content and imgs are added, so both are part of its input;
        // it must remain the last put.
        map.put("token", SignUtil.signSha1(map));
        RequestManager.getInstance()
                .request("joke/publish", map,
                        new ResultCallback<DataNullBean>() {
                            @Override
                            public void onSuccess(DataNullBean response) {

                                // A null callback means detach() already ran, and the response is
                                // ignored.
                                if (JokePublishRepository.this.callback != null) {

                                    // Code 1 reports success through onPublishSuccess; any other
                                    // code goes to onFailure with the server's code and msg.
                                    switch (response.getCode()) {
                                        case 1:
                                            JokePublishRepository.this.callback.onPublishSuccess(response.getData());
                                            break;
                                        default:
                                            // Any code other than 1 is passed through with the
                                            // server's message so that the ViewModel can report
                                            // it.
                                            JokePublishRepository.this.callback.onFailure(response.getCode(), response.getMsg());
                                            break;
                                    }
                                }
                            }

                            @Override
                            public void onFailure(String msg) {
                                if (JokePublishRepository.this.callback != null) {
                                    // Transport failures reach onError, which in the ViewModel
                                    // also ends the attempt and drops the uploader.
                                    JokePublishRepository.this.callback.onError(msg);
                                }
                            }
                        });
    }

    @Override
    public void detach() {
        super.detach();
        this.callback = null;
    }
}
