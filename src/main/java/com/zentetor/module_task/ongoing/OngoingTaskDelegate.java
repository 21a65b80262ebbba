/*
 * Detachable delegate that drops its View2 reference after the base detach has run.
 */
package com.zentetor.module_task.ongoing;

import com.example.fansonlib.base.DefaultDetachable;

public class OngoingTaskDelegate extends DefaultDetachable implements OngoingContract.Presenter{

    private View2 view;

    @Override
    public void detach() {
        super.detach();
        view = null;
    }
}
