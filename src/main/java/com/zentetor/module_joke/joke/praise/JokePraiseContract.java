/*
 * Defines the praise contract: an empty view marker, and a repository callback with a success
 * method for the reply data and an error method for transport messages, on top of what
 * BaseCallback adds.
 */
package com.zentetor.module_joke.joke.praise;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.DataNullBean;

/**
 * 点赞 Contract
 */
public class JokePraiseContract {


    public interface View2 extends MvpView {

    }

    public interface Repository {

        interface Callback2 extends BaseCallback {

            void onSuccess(DataNullBean.DataBean response);

            void onError(String error);

        }


    }

}
