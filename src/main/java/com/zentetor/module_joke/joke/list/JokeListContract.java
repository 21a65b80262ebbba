/*
 * Declares the joke list view type and the listener JokeListViewModel implements to receive a
 * loaded page, a failed load, or, via BaseCallback, a server error.
 */
package com.zentetor.module_joke.joke.list;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.JokeListBean;

public class JokeListContract {

    public interface JokeListPresenter extends MvpView {

    }

    interface JokeListCallbacks {
        interface JokeListListener extends BaseCallback{

            void onListLoaded(JokeListBean.DataBean dataBean);

            void onListFailed(String msg);
        }
    }
}
