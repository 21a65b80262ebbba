/*
 * Callback contract for third-party account binding: success delivers response data, onBindError a
 * transport error, and server rejections the inherited onFail.
 */
package com.zentetor.test.module.person.info.bind_third;

import com.solvotec.lib_common.callback.BaseCallback;
import com.zentetor.common_server.bean.BindThirdBean;

public class BindThirdContract {
    public interface BindThirdCallbacks {

        interface BindThirdCallback extends BaseCallback {
            void onBindSuccess(BindThirdBean.DataBean bean);

            void onBindError(String message);
        }

    }
}
