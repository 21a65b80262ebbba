/*
 * Shows the user's ongoing tasks in a paged, swipe-refreshable list and lets the user open or
 * abandon each one. It uses two presenters. OngoingPresenter comes from the base class and loads
 * pages and gives tasks up. RobTaskPresenter is made lazily, and its result arrives in
 * onTaskLoaded(TaskDetailBean.DataBean), which opens the detail screen. taskData keeps the last
 * loaded page so updateLoadingState can replace or extend the list. The fragment registers on the
 * RxBus in initView and unregisters in onDestroy; an event tagged 112 marks the last tapped row as
 * under review.
 */
package com.zentetor.test.module.task.self_ongoing;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.example.fansonlib.widget.dialogfragment.DoubleDialog;
import com.example.fansonlib.widget.dialogfragment.base.ConfirmDialogListener;
import com.solvotec.lib_common.base.BaseMvpSwipeFragment;
import com.solvotec.lib_common.callback.OnItemActionListener;
import com.solvotec.lib_common.util.CommonUtil;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.common_mvm.rob_mvp.RobTaskPresenter;
import com.zentetor.common_mvm.rob_mvp.TaskContract;
import com.zentetor.common_server.bean.SubTaskListBean;
import com.zentetor.common_server.bean.TaskDetailBean;
import com.zentetor.common_server.bean.TryTaskBean;
import com.zentetor.test.R;
import com.zentetor.test.databinding.RefreshRecyclerScreenBaseBinding;

/**
 * desc:进行中任务列表界面
 */
public class OngoingFragment extends BaseMvpSwipeFragment
        implements SwipeRefreshLayout.OnRefreshListener, OnItemActionListener
        , TaskContract.TaskView, OngoingContract.OngoingView {

    private static final String TAG = OngoingFragment.class.getSimpleName();
    /**
     * Created in createAdapter; the bus event handler and the give-up success callback both change
     * its data.
     */
    private OngoingTaskAdapter adapter;
    private RobTaskPresenter robTaskPresenter;
    private TryTaskBean.DataBean taskData;

    @Override
    protected BasePresenter createPresenter() {
        return createOngoingPresenter();
    }

    protected BaseQuickAdapter initAdapter() {
        return createAdapter();
    }

    /**
     * Built on the first row tap and reused for every later tap.
     */
    private RobTaskPresenter getRobTaskPresenter() {
        if (robTaskPresenter == null) {
            robTaskPresenter = new RobTaskPresenter(this);
        }
        return robTaskPresenter;
    }

    protected OngoingPresenter createOngoingPresenter() {
        return new OngoingPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_ongoing_task_list;
    }

    /**
     * Runs on every visibility change; becoming visible starts the refresh indicator and reloads
     * page 1, so returning to this tab refreshes the list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        showLoadingIfNeeded();
        if (isVisibleToUser) {
            startRefresh();
            //加载数据
            loadTasks(1);
        }
    }

    /**
     * Adapter position of the last tapped row, set in onItemClick; it stays -1 until the first
     * tap.
     */
    private int pendingPosition = -1;

    /**
     * The event payload is not read; only the row stored in pendingPosition is switched to
     * processing/invalid.
     */
    @Subscribe(eventTag = 112)
    public void receiveTaskStatusChange(SubTaskListBean.DataBean.SlaveListBean bean) {
        adapter.markAsReviewing(pendingPosition);
    }

    @Override
    protected void initView() {
        super.initView();
        MyRxbus2.getInstance().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    /**
     * Shows the full-screen loading view at most once: only when the view exists, is visible and
     * has not loaded yet. Setting hasLoaded keeps later visibility changes from showing it again.
     */
    private void showLoadingIfNeeded() {
        if (isViewCreated && isVisibleToUser && !hasLoaded) {
            ((RefreshRecyclerScreenBaseBinding) binding).loadingStateView.showLoadingView();
            hasLoaded = true;
        }
    }

    /**
     * Both retry actions, on the error view and on the no-data view, show the loading view again
     * and reload page 1.
     */
    @Override
    protected void loadData() {
        super.loadData();
        ((RefreshRecyclerScreenBaseBinding) binding).loadingStateView.setErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RefreshRecyclerScreenBaseBinding) binding).loadingStateView.showLoadingView();
                loadTasks(1);
            }
        });
        ((RefreshRecyclerScreenBaseBinding) binding).loadingStateView.setNoDataAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RefreshRecyclerScreenBaseBinding) binding).loadingStateView.showLoadingView();
                loadTasks(1);
            }
        });
    }

    @Override
    protected void refreshData() {
        loadTasks(1);
    }

    @Override
    public void showEmptyView() {
        ((RefreshRecyclerScreenBaseBinding) binding).loadingStateView.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        ((RefreshRecyclerScreenBaseBinding) binding).loadingStateView.hideNoDataView();
    }

    /**
     * Stores the page first, because updateLoadingState reads its list from taskData rather than
     * taking it as an argument.
     */
    @Override
    public void onTaskLoaded(TryTaskBean.DataBean data) {
        taskData = data;
        onDataLoaded(data.getSTaskList().size());
        ((RefreshRecyclerScreenBaseBinding) binding).loadingStateView.hideLoadingView();
    }

    protected OngoingTaskAdapter createAdapter() {
        adapter = new OngoingTaskAdapter();
        adapter.setActionListener(this);
        return adapter;
    }

    /**
     * 加载成功
     */
    @Override
    protected void updateLoadingState(boolean isRefresh) {
        if (isRefresh) {
            adapter.setNewData(taskData.getSTaskList());
        } else {
            adapter.addData(taskData.getSTaskList());
        }
    }

    @Override
    public void showError(String msg) {
        ((RefreshRecyclerScreenBaseBinding) binding).loadingStateView.showLoadErrorView();
        ToastUtil.getInstance().showToast(msg);
    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * Result of robTask: dismisses the loading dialog opened in onItemClick, then opens the detail
     * route with the parcelled detail under request code 23.
     */
    @Override
    public void onTaskLoaded(TaskDetailBean.DataBean taskDetail) {
        dismissLoading();
        //跳转任务详情
        ARouter.getInstance()
                .build("/task/detail")
                .withParcelable("task_detail", taskDetail)
                .navigation(activity, 23);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Refresh, retry, visibility and paging all reach OngoingPresenter.loadPage through here, with
     * 1 meaning the first page.
     */
    private void loadTasks(int page) {
        ((OngoingPresenter) presenter).loadPage(page);
    }

    @Override
    protected void reload() {
        loadTasks(1);
    }

    @Override
    protected void loadPage(int page) {
        loadTasks(page);
    }

    /**
     * Arguments come from OngoingTaskAdapter as (919, position, task id, package name). The tap
     * shows loading and checks whether accessibility is on for that package. It then remembers the
     * position and calls robTask with 1, the task id and "yes" or "no". Any other action code does
     * nothing.
     */
    @Override
    public void onItemClick(Object... args) {
        switch ((int) args[0]) {
            //点击任务条目
            case 919:
                showLoading();
                boolean isAuth = CommonUtil.isAccessibilitySettingsOn(activity, (String) args[3]);
                String isAuthString = isAuth ? "yes" : "no";
                pendingPosition = (int) args[1];
                getRobTaskPresenter().robTask(1, (int) args[2], isAuthString);
                break;
        }
    }

    /**
     * Arguments are (919, task, position). The dialog text defaults to tip3; a processing task
     * whose slave state is invalid or reject gets tip1 or tip2 instead.
     */
    @Override
    public void onItemChildClick(Object... args) {
        String abandonTip = getString(R.string.abandon_task_tip3);
        TryTaskBean.DataBean.STaskListBean task = (TryTaskBean.DataBean.STaskListBean) args[1];
        if ("processing".equals(task.getTask_state()) ) {
            switch (task.getSlave_state()) {
                case "invalid":
                    abandonTip = getString(R.string.abandon_task_tip1);
                    break;
                case "reject":
                    abandonTip = getString(R.string.abandon_task_tip2);
                    break;
            }
        }


        //  弹出对话框
        DoubleDialog.newInstance(abandonTip)
                .setConfirmListener(new ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        ((OngoingPresenter) presenter).giveUpTask(task.getTaskId(), new OngoingContract.ModelContract.GiveUpCallback() {
                            @Override
                            public void onErrorCode(int code, String msg) {

                            }

                            @Override
                            public void onGiveUpSuccess(TryTaskBean.DataBean dataBean) {
                                //  移除item并刷新
                                adapter.removeItem((int) args[2]);
                            }
                        });
                    }

                })
                .show(getFragmentManager());
    }


    /**
     * Ends the analytics page span opened in onResume under the same TAG.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    /**
     * Unregisters from the bus it joined in initView, so events stop reaching a destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MyRxbus2.getInstance().unRegister(this);
    }
}
