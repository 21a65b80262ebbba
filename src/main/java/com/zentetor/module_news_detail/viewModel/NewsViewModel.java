/*
 * View model for the news detail screen: the base class gets its presenter through
 * createPresenter, which returns a new NewsDelegate, and every callback result is forwarded to
 * onError.
 */
package com.zentetor.module_news_detail.viewModel;

import android.app.Application;
import android.support.annotation.NonNull;

import com.example.fansonlib.base.BasePresenter;
import com.solvotec.lib_common.base.MyBaseViewModel;

public class NewsViewModel extends MyBaseViewModel implements NewsDetailContract.NewsView.NewsPresenter {

    public NewsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected BasePresenter createPresenter() {
        return createDelegate();
    }

    /**
     * Overriding this in a subclass changes the delegate that createPresenter returns.
     */
    protected NewsDelegate createDelegate() {
        return new NewsDelegate();
    }

    @Override
    public void handleResult(int requestFlag, String message) {
        // Each flag and message goes to onError, whatever the flag value.
        onError(requestFlag, message);
    }

}
