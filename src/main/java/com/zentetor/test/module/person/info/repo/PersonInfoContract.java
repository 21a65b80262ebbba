/*
 * Contracts for editing one profile field: the callback the model reports to and the view the
 * presenter forwards to. Both pass back the numeric field type.
 */
package com.zentetor.test.module.person.info.repo;

import com.example.fansonlib.base.MvpView;
import com.solvotec.lib_common.callback.BaseCallback;

public class PersonInfoContract {
    interface PersonInfoCallbacks {
        interface PersonInfoCallback extends BaseCallback {
            void onEditSuccess(int type);

            void onEditError(String message);
        }

    }

    public interface PersonInfoView extends MvpView {
        void showEditSuccess(int type);

        void showEditError(String message);
    }
}
