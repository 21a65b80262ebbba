/*
 * Requests one news item from the "news/details" endpoint and forwards the outcome to a
 * ViewCallback. The parameters are the common ones plus user_id and news_id, signed into a token.
 * A response code of 1 delivers the data, any other code goes to onResponseError, and a transport
 * failure goes to onDetailError. detach drops the callback, so a response that arrives later is
 * ignored.
 */
package com.zentetor.module_news_detail.detail;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.NewsDetailBean;

import java.util.HashMap;
import java.util.Map;

public class NewsDetailPresenterImpl extends AbstractDetachable implements NewsDetailContract.Ui {
    /**
     * Only the latest caller is kept. A newer request replaces it, so an older request's response
     * also reaches the newer callback.
     */
    private NewsDetailContract.Ui.ViewCallback callback;

    /**
     * 请求新闻详情
     *
     * @param newsId      新闻id
     * @param commonParams 公共请求参数
     * @param mCallback   回调
     */
    public void requestDetail(int userId, String newsId, Map<String, Object> commonParams,
                              NewsDetailContract.Ui.ViewCallback mCallback) {
        callback = mCallback;
        Map<String, Object> params = new HashMap<>(18);
        params.putAll(commonParams);
        params.put("user_id", userId);
        params.put("news_id", newsId);
        // The token is computed from every entry added above, so it must be put last. A parameter
        // added after this line would be left out of the signature.
        params.put("token", SignUtil.signSha1(params));
        RequestManager.getInstance().request("news/details", params, new ResultCallback<NewsDetailBean>() {
            @Override
            public void onSuccess(NewsDetailBean response) {
                if (null != callback)
                    switch (response.getCode()) {
                        case 1:
                            callback.onDetailLoaded(response.getData());
                            break;
                        default:
                            callback.onResponseError(response.getCode(), response.getMessage());
                            break;
                    }
            }

            @Override
            public void onFailure(String errorMsg) {
                if (null != callback) callback.onDetailError(errorMsg);
            }
        });
    }

    @Override
    public void detach() {
        super.detach();
        callback = null;
    }
}
