/*
 * Presenter side of the news detail screen; detach runs the base teardown first and then drops its
 * navigator reference.
 */
package com.zentetor.module_news_detail.viewModel;

import com.example.fansonlib.base.BasePresenter;

public class NewsDelegate extends BasePresenter implements NewsDetailContract.NewsView {

    private NewsDetailContract.NewsView.NewsPresenter navigator;

    @Override
    public void detach() {
        super.detach();
        navigator = null;
    }

}
