/*
 * Declares the callbacks NewsListModel reports a news page through, and the onLoadFailed hook that
 * NewsListViewModel calls on the attached view when a request fails.
 */
package com.zentetor.test.module.news.news_list;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.NewsListBean;

/**
 * 资讯列表契约
 */
public class NewsListContract {

    interface NewsListPresenter {
        interface NewsListCallback extends BaseCallback {
            void onSuccess(NewsListBean.DataBean resultData);
            void onError(String msg);
        }
    }

    public interface NewsListView extends MvpView {
        void onLoadFailed();
    }

}
