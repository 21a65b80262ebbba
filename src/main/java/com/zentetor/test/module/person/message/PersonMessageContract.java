/*
 * Callback contract for loading the user's messages: success delivers the whole response bean,
 * onLoadError a transport error, server rejections the inherited onFail.
 */
package com.zentetor.test.module.person.message;

import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.PersonMessageBean;

class PersonMessageContract {
    interface PersonMessageCallbacks {
        interface PersonMessageCallback extends BaseCallback {
            void onLoadSuccess(PersonMessageBean data);

            void onLoadError(String message);
        }
    }
}
