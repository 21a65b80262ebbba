/*
 * Requests one page of news for a category from "news/list" and forwards the parsed page or the
 * error to the callback NewsListViewModel passes in. The parameters are the common ones plus
 * paging, category and the stored user id, all signed into a token. detach clears the callback so
 * that late responses are dropped.
 */
package com.zentetor.test.module.news.news_list;

import com.example.fansonlib.base.AbstractDetachable;
import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.NewsListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 新闻列表 Model 层
 */
public class NewsListModel extends AbstractDetachable implements NewsListContract.NewsListPresenter {

    private NewsListContract.NewsListPresenter.NewsListCallback callback;

    /**
     * 请求新闻列表
     *
     * @param pageNum    页码
     * @param classifyId 资讯分类 id
     */
    public void requestNewsList(int pageNum, String classifyId, Map<String, Object> paramsMap,
                                NewsListCallback newsCallback) {
        // All calls share this field, so a response to an earlier page is delivered to whichever
        // callback was set last.
        this.callback = newsCallback;
        Map<String, Object> params = new HashMap<>(18);
        params.putAll(paramsMap);
        params.put("page_size", 20); // 默认单页数据 20 条
        params.put("page_num", pageNum);
        params.put("classify_id", classifyId);
        // The user id is read from storage on every call rather than passed in.
        params.put("user_id", MmkvStore.getInt("USER_ID"));
        // Signed over all entries before token is put, so the token is not part of its own input.
        String token = SignUtil.signSha1(params);
        params.put("token", token);
        RequestManager.getInstance().request("news/list", params,
                new ResultCallback<NewsListBean>() {
                    @Override
                    public void onSuccess(NewsListBean datum) {
                        if (callback != null) {
                            // Only code 1 counts as success. Every other code goes to the
                            // code-and-message onError from BaseCallback.
                            switch (datum.getCode()) {
                                case 1:
                                    callback.onSuccess(datum.getData());
                                    break;
                                default:
                                    callback.onError(datum.getCode(), datum.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (callback != null) {
                            // Network failures carry only a message, so they use the one-argument
                            // onError.
                            callback.onError(errorMessage);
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
