/*
 * Shows the claimable self-run tasks with refresh and paging and lets the user grab one. It is the
 * view for two presenters. SelfTaskListPresenter loads pages and calls onTaskLoaded with a
 * TryTaskBean page. RobTaskPresenter is created on the first tap, answers a grab with onTaskLoaded
 * taking a TaskDetailBean, and that call opens the detail screen. The two onTaskLoaded overloads
 * differ only by parameter type.
 */
package com.zentetor.test.module.task.self_list;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.BaseMvpSwipeFragment;
import com.solvotec.lib_common.util.CommonUtil;
import com.zentetor.common_mvm.rob_mvp.RobTaskPresenter;
import com.zentetor.common_mvm.rob_mvp.TaskContract;
import com.zentetor.common_server.bean.TaskDetailBean;
import com.zentetor.common_server.bean.TryTaskBean;
import com.zentetor.test.R;
import com.zentetor.test.databinding.RecyclerListBinding2;
import com.zentetor.test.module.task.self_ongoing.OngoingContract;

/**
 * desc: 自营任务列表（任务页第一页），点击任务抢单后打开任务详情
 */
public class SelfTaskListFragment extends BaseMvpSwipeFragment<SelfTaskListPresenter, RecyclerListBinding2, SelfTaskAdapter>
        implements OngoingContract.OngoingView, TaskContract.TaskView {

    /**
     * Last page from the list presenter; updateLoadingState reads its STaskList, so onTaskLoaded
     * stores it before calling onDataLoaded.
     */
    private TryTaskBean.DataBean taskData;
    /**
     * Null until the first item tap creates it; onDestroyView detaches it only if that happened.
     */
    private RobTaskPresenter robTaskPresenter;

    @Override
    protected SelfTaskListPresenter createPresenter() {
        return new SelfTaskListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_self_task_list;
    }

    @Override
    protected SelfTaskAdapter createAdapter() {
        final SelfTaskAdapter taskAdapter = new SelfTaskAdapter();
        taskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View view, int position) {
                // Looks up the item from the adapter captured when it was created, using the
                // clicked position.
                TryTaskBean.DataBean.STaskListBean task = taskAdapter.getItem(position);
                // Loading stays visible until the detail onTaskLoaded dismisses it.
                showLoading();
                // One grab presenter is reused for every tap and reports back to this fragment.
                if (robTaskPresenter == null) {
                    robTaskPresenter = new RobTaskPresenter(SelfTaskListFragment.this);
                }
                // 与进行中列表相同：按任务包名检查辅助功能，以 yes/no 发给服务器
                boolean isAuth = CommonUtil.isAccessibilitySettingsOn(activity, task.getPackageName());
                // The first argument is always 1. The auth flag goes as a string, e.g.
                // accessibility on for the task's package sends "yes".
                robTaskPresenter.robTask(1, task.getTaskId(), isAuth ? "yes" : "no");
            }
        });
        return taskAdapter;
    }

    @Override
    protected void lazyLoad() {
        loadingView.showLoadingView();
        loadPage(1);
    }

    @Override
    protected void loadPage(int pageIndex) {
        presenter.loadPage(pageIndex);
    }

    @Override
    protected void reload() {
        loadPage(1);
    }

    @Override
    protected void refreshData() {
        loadPage(1);
    }

    @Override
    protected void updateLoadingState(boolean isRefresh) {
        if (isRefresh) {
            // A refresh replaces the rows with this page; otherwise the page is appended.
            adapter.setNewData(taskData.getSTaskList());
        } else {
            adapter.addData(taskData.getSTaskList());
        }
    }

    @Override
    public void onTaskLoaded(TryTaskBean.DataBean data) {
        taskData = data;
        loadingView.hideLoadingView();
        // Passes on the page size, 0 for an empty list.
        onDataLoaded(data.getSTaskList().size());
    }

    @Override
    public void showError(String msg) {
        loadingView.showLoadErrorView();
        hideRefresh();
        ToastUtil.getInstance().show(msg);
    }

    @Override
    public void onTaskLoaded(TaskDetailBean.DataBean taskDetail) {
        dismissLoading();
        // Opens the detail route with the task details as a parcelable, started from the host
        // activity with request code 23.
        ARouter.getInstance()
                .build("/task/detail")
                .withParcelable("task_detail", taskDetail)
                .navigation(activity, 23);
    }

    @Override
    public void showEmptyView() {
        loadingView.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        loadingView.hideNoDataView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The grab presenter exists only if an item was tapped, hence the null check.
        if (robTaskPresenter != null) {
            robTaskPresenter.detach();
        }
    }
}
