/*
 * Shows the claimable task list with swipe refresh and paging. lazyLoad shows the loading view and
 * asks for page 1; the presenter answers through onTasksLoaded or showError. The latest page is
 * kept in taskData, and updateLoadingState reads it to fill the adapter. A subclass changes the
 * page layout, the row adapter and isMine to reuse the same flow for its own tasks.
 */
package com.zentetor.test.module.task.jxw_list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.BaseMvpSwipeFragment;
import com.zentetor.common_server.bean.JxwTaskListBean;
import com.zentetor.test.R;
import com.zentetor.test.databinding.RefreshListBinding2;

/**
 * 聚享玩可领取任务列表（任务页第二页）
 */
public class JxwTaskListFragment extends BaseMvpSwipeFragment<JxwTaskListPresenter, RefreshListBinding2, BaseQuickAdapter>
        implements JxwTaskListPresenter.JxwTaskView {

    /**
     * Last page handed over by the presenter; updateLoadingState reads its list, so onTasksLoaded
     * assigns it before calling onDataLoaded.
     */
    private JxwTaskListBean.DataBean taskData;

    @Override
    protected JxwTaskListPresenter createPresenter() {
        return new JxwTaskListPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_jxw_task_list;
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new JxwTaskAdapter(R.layout.app_item_jxw_task_list);
    }

    /**
     * false: 可领取列表；true: 我的任务（JxwOngoingFragment）
     */
    protected boolean isMine() {
        return false;
    }

    @Override
    protected void lazyLoad() {
        loadingView.showLoadingView();
        loadPage(1);
    }

    @Override
    protected void loadPage(int pageIndex) {
        // lazyLoad, reload and refreshData all come here with page 1, and isMine alone picks which
        // endpoint the model calls.
        presenter.loadPage(isMine(), pageIndex);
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
        // A refresh replaces the adapter rows with this page; otherwise the page is appended after
        // the rows already shown.
        if (isRefresh) {
            adapter.setNewData(taskData.getList());
        } else {
            adapter.addData(taskData.getList());
        }
    }

    @Override
    public void onTasksLoaded(JxwTaskListBean.DataBean data) {
        taskData = data;
        loadingView.hideLoadingView();
        // Passes on the size of the page just received, so an empty list gives 0.
        onDataLoaded(data.getList().size());
    }

    @Override
    public void showError(String msg) {
        // Switches to the error view and stops any running refresh indicator before showing the
        // message as a toast.
        loadingView.showLoadErrorView();
        hideRefresh();
        ToastUtil.getInstance().show(msg);
    }

    @Override
    public void showEmptyView() {
        loadingView.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        loadingView.hideNoDataView();
    }
}
