/*
 * Defines the publish contract: an empty view marker, and a package-private repository callback
 * with a success method for the reply data and an error method for transport messages, on top of
 * what BaseCallback adds.
 */
package com.zentetor.module_joke.joke.publish;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.DataNullBean;

/**
 * 发布 Contract
 */
public class JokePublishContract {


    public interface View2 extends MvpView {

    }

    interface Repository {

        interface Callback2 extends BaseCallback {

            void onPublishSuccess(DataNullBean.DataBean response);

            void onError(String error);
        }

    }

}
