/*
 * Groups the interfaces shared by the history screens. The model's result callback is implemented
 * by BrowsedDataViewModel, and the view interface is implemented by both fragments.
 */
package com.zentetor.test.module.person.index.mvvm_browsed;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.OtherHistoryBean;

public class BrowsedContract {
    interface Model{
        interface Callback2 extends BaseCallback{
            void showData(OtherHistoryBean.DataBean dataBean);
            void showError(String error);
        }
    }

    public interface BrowsedView extends MvpView{
    }

}
