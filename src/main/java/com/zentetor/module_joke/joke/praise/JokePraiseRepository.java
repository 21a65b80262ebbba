/*
 * Sends a praise for one joke to "joke/praise" and reports the result to a Callback2. praise()
 * reads the user id from MmkvStore, merges it with the caller's common parameters and the joke id,
 * signs the map, and stores the callback in a field that the response reads. Code 1 goes to
 * onSuccess, other codes go to onFailure with the server's code and message, and transport
 * failures go to onError. Once detach() clears the field, results that arrive later are ignored.
 */
package com.zentetor.module_joke.joke.praise;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.DataNullBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 点赞 Repository
 */
public class JokePraiseRepository extends AbstractDetachable implements JokePraiseContract.Repository {
    private static String TAG = "JokePraiseRepository";

    /**
     * The current receiver of results, replaced on each praise call and set to null by detach().
     */
    private Callback2 callback;

    public void praise(String jokeId, Map<String, Object> param, Callback2 callback) {

        this.callback = callback;

        Map<String, Object> map = new HashMap<>(17);
        map.putAll(param);
        // The user id is read from MmkvStore under "USER_ID" at call time rather than passed in,
        // so it reflects whatever is stored when the praise is sent.
        map.put("user_id", MmkvStore.getInt("USER_ID"));
        map.put("joke_id", jokeId);
        // Signed last, so every other entry, including the caller's params, is part of the token's
        // input.
        map.put("token", SignUtil.signSha1(map));
        RequestManager.getInstance()
                .request(
                        "joke/praise", map,
                        new ResultCallback<DataNullBean>() {
                            @Override
                            public void onSuccess(DataNullBean response) {
                                if (JokePraiseRepository.this.callback != null) {
                                    // Code 1 is the only success code; any other value, including
                                    // a server rejection, is routed to onFailure with getMsg() as
                                    // the message.
                                    switch (response.getCode()) {
                                        case 1:
                                            JokePraiseRepository.this.callback.onSuccess(response.getData());
                                            break;
                                        default:
                                            JokePraiseRepository.this.callback.onFailure(response.getCode(), response.getMsg());
                                            break;
                                    }
                                }
                            }

                            @Override
                            public void onFailure(String msg) {

                                if (JokePraiseRepository.this.callback != null) {
                                    // Network or parsing failures give only a text message, which
                                    // goes to onError rather than onFailure.
                                    JokePraiseRepository.this.callback.onError(msg);
                                }
                            }
                        }
                );
    }


    @Override
    public void detach() {
        super.detach();
        this.callback = null;
    }
}
