/*
 * Fetches one page of the joke list from the "joke/list" endpoint and hands the outcome to a
 * JokeListListener. loadJokeList stores the listener in a field, builds and signs the request map,
 * and sends it. The response callback reads the field rather than the parameter, so once detach()
 * clears it, later responses are dropped. A reply with code 1 delivers its data, other codes go to
 * onServerError, and transport failures go to onListFailed.
 */
package com.zentetor.module_joke.joke.list;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.JokeListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 段子 Repository
 */
public class JokeListRepository extends AbstractDetachable implements JokeListContract.JokeListCallbacks {

    /**
     * Holds only the latest listener, because each loadJokeList call replaces it; an earlier
     * request still in flight reports to whichever listener is current when it returns.
     */
    private JokeListListener callback;

    /**
     * 获取段子列表
     *
     * @param userId   用户 id
     * @param pageNum  分页的页数
     * @param param    其他参数
     * @param callback 结果回调
     */
    public void loadJokeList(int userId, int pageNum, Map<String, Object> param, final JokeListListener callback) {
        this.callback = callback;

        Map<String, Object> map = new HashMap<>(17);
        map.putAll(param);
        // These puts come after putAll, so a "user_id" or "page_num" key already in param is
        // overwritten by the explicit arguments.
        map.put("user_id", userId);
        map.put("page_num", pageNum);
        // The page size is fixed at 10 items per request and cannot be changed by the caller.
        map.put("page_size", 10);
        // The token is computed from the map as built so far, so it must stay the last put; any
        // key added after this line would not be part of its input.
        map.put("token", SignUtil.signSha1(map));
        RequestManager.getInstance()
                .request(
                        "joke/list", map,
                        new ResultCallback<JokeListBean>() {
                            @Override
                            public void onSuccess(JokeListBean response) {
                                // This null check is what makes detach() effective: after detach,
                                // a response that arrives late is ignored instead of reaching a
                                // released listener.
                                if (JokeListRepository.this.callback != null) {
                                    // Code 1 means success and hands over the data; any other code
                                    // goes to onServerError with the server's code and message.
                                    switch (response.getCode()) {
                                        case 1:
                                            JokeListRepository.this.callback.onListLoaded(response.getData());
                                            break;
                                        default:
                                            JokeListRepository.this.callback.onServerError(response.getCode(), response.getMessage());
                                            break;
                                    }
                                }
                            }

                            @Override
                            public void onFailure(String msg) {
                                if (JokeListRepository.this.callback != null) {
                                    // Transport failures carry only a message and use a listener
                                    // method separate from server error codes.
                                    JokeListRepository.this.callback.onListFailed(msg);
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
