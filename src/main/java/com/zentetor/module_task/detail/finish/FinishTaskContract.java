/*
 * Declares the callback a finish-task request reports back to: a success signal, or an error
 * message on failure.
 */
package com.zentetor.module_task.detail.finish;

import com.solvotec.lib_common.callback.BaseCallback;

public class FinishTaskContract {
    public interface FinishModel {
        interface FinishCallback extends BaseCallback {
            void onFinish();
            void onError(String errorMsg);
        }
    }
}
