/*
 * Groups the news detail interfaces: the activity implements Presenter as an MvpView, and
 * NewsDetailPresenterImpl reports a loaded detail or an error through Ui.ViewCallback.
 */
package com.zentetor.module_news_detail.detail;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.NewsDetailBean;

/**
 *  新闻详情
 */
public class NewsDetailContract {

    interface Presenter extends MvpView {

    }

    interface Ui {

        interface ViewCallback extends BaseCallback {

            void onDetailLoaded(NewsDetailBean.DataBean data);

            void onDetailError(String msg);
        }

    }
}
