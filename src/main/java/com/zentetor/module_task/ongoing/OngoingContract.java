/*
 * Presenter contract for ongoing tasks; its View2 adds nothing to BaseCallback.
 */
package com.zentetor.module_task.ongoing;

import com.solvotec.lib_common.callback.BaseCallback;

public class OngoingContract {

    interface Presenter {

        interface View2 extends BaseCallback {

        }

    }
}
