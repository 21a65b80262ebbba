/*
 * Groups the callbacks for loading another user's profile: PersonInfoView receives the loaded data
 * or an error message, and PersonIndexModel is an empty interface extending MvpView.
 */
package com.zentetor.test.module.person.index.mvvm_person_info;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.OtherPersonInfoBean;

public class PersonIndexContract {

    interface ViewContract{
        interface PersonInfoView extends BaseCallback {
            void onInfoLoaded(OtherPersonInfoBean.DataBean data);

            void onInfoError(String msg);
        }
    }

    public interface PersonIndexModel extends MvpView {

    }
}
