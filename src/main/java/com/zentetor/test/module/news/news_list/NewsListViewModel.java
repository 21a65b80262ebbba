/*
 * Connects NewsListModel to the news tab: loadNews starts a request with the common parameters,
 * and a successful page is published to liveData. A failure calls onLoadFailed on the attached
 * view and shows a toast.
 */
package com.zentetor.test.module.news.news_list;

import android.app.Application;
import android.support.annotation.NonNull;

import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseViewModel;
import com.zentetor.common_server.bean.NewsListBean;

/**
 * 新闻列表视图控制器
 */
public class NewsListViewModel extends MyBaseViewModel implements NewsListContract.NewsListPresenter.NewsListCallback {
    public NewsListViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected NewsListModel createModel() {
        return new NewsListModel();
    }

    public void loadNews(int pageNum, String classifyId) {
        ((NewsListModel) model).requestNewsList(pageNum, classifyId, getCommonParams(), this);
    }

    @Override
    public void onSuccess(NewsListBean.DataBean newsListData) {
        hideLoading();
        // A page that arrives with no attached view is dropped instead of being stored in
        // liveData.
        if (isViewAttached()) {
            liveData.setValue(newsListData);
        }
    }

    @Override
    public void onError(String msg) {
        // The view hook needs an attached view, but the toast below is shown regardless.
        if (isViewAttached()) {
            ((NewsListContract.NewsListView) getView()).onLoadFailed();
        }
        ToastUtil.getInstance().showToast(msg);
    }

    @Override
    public void onError(int code, String msg) {
        super.onError(code, msg);
    }
}
