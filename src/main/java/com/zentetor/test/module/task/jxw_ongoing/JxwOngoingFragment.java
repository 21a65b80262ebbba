/*
 * Reuses the claimable list fragment for the user's own tasks, changing only the page layout, the
 * row layout that makes the adapter show tips, and isMine, which sends requests to the my-tasks
 * path.
 */
package com.zentetor.test.module.task.jxw_ongoing;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zentetor.test.R;
import com.zentetor.test.module.task.jxw_list.JxwTaskAdapter;
import com.zentetor.test.module.task.jxw_list.JxwTaskListFragment;

/**
 * 聚享玩进行中的任务（我的任务，任务页第四页）
 */
public class JxwOngoingFragment extends JxwTaskListFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_jxw_ongoing;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new JxwTaskAdapter(R.layout.app_item_jxw_ongoing);
    }

    @Override
    protected boolean isMine() {
        return true;
    }
}
