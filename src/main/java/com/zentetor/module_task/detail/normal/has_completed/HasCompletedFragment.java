/*
 * Shows the paged list of one task's sub-tasks requested with status "valid". The task id travels
 * in the arguments from newInstance to initView. Requests go through SubTaskListPresenter, and
 * results return to showSubTasks or showLoadError. The first page loads once, lazily, when the
 * view exists and the fragment is visible; later pages come from the load-more callbacks of both
 * the adapter and the recycler view. pageIndex and loadingMore are the shared state that keeps
 * these callbacks in step.
 */
package com.zentetor.module_task.detail.normal.has_completed;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.callback.RefreshCallback;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.Impl.CustomLoadMoreView;
import com.solvotec.lib_common.animation.SlideInOutItemAnimator;
import com.solvotec.lib_common.base.MyBaseMvpFragment;
import com.zentetor.common_server.bean.SubTaskListBean;
import com.zentetor.module_task.R;
import com.zentetor.module_task.databinding.TabTaskHasCompletedBinding;
import com.zentetor.module_task.detail.normal.common_mvp.SubTaskListContract;
import com.zentetor.module_task.detail.normal.common_mvp.SubTaskListPresenter;

/**
 * <pre>
 *     desc   : 普通任务-已完成的任务
 * </pre>
 */

public class HasCompletedFragment extends MyBaseMvpFragment implements RefreshCallback, SubTaskListContract.SubTaskView {


    /**
     * 跟踪有多少页
     */
    protected int pageIndex = 1;
    /**
     * Created in initRecycler, so it is null until createContentView has run.
     */
    private HasCompletedAdapter adapter;
    /**
     * 子任务ID
     */
    private int taskId;
    /**
     * 指示当前是否正在从服务器加载更多数据;
     */
    protected boolean loadingMore = false;
    /**
     * 只加载一次数据
     */
    protected boolean dataLoaded = false;

    /**
     * The base class builds the presenter through this hook; the real construction sits in the
     * overridable createSubTaskListPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return createSubTaskListPresenter();
    }

    /**
     * The "SUB_TASK_ID" key must match the one read in initView.
     */
    public static HasCompletedFragment newInstance(int id){
        Bundle extras = new Bundle();
        extras.putInt("SUB_TASK_ID", id);
        HasCompletedFragment fragment = new HasCompletedFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab_task_has_completed;
    }

    /**
     * Protected factory, so a subclass can supply a different SubTaskListPresenter.
     */
    protected SubTaskListPresenter createSubTaskListPresenter() {
        return new SubTaskListPresenter(this);
    }

    /**
     * super must run first because it sets up the binding that initRecycler casts and uses.
     */
    @Override
    protected View createContentView(View rootView, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(rootView, inflater, container, savedInstanceState);
        initRecycler();
        return rootView;
    }

    private void initRecycler(){

        ((TabTaskHasCompletedBinding) binding).recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        ((TabTaskHasCompletedBinding) binding).recyclerView.setNestedScrollingEnabled(true);
        ((TabTaskHasCompletedBinding) binding).recyclerView.setOnPauseListenerParams(true, true);
        ((TabTaskHasCompletedBinding) binding).recyclerView.setLoadMoreListener(this);

        // Both the recycler view's listener and the adapter's listener below lead to onLoadMore,
        // where loadingMore stops a duplicate request.
        adapter = new HasCompletedAdapter(activity);

        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                onLoadMore();

            }
        }, ((TabTaskHasCompletedBinding) binding).recyclerView);

        SlideInOutItemAnimator animator = new SlideInOutItemAnimator();
        // New rows slide in over 800 ms.
        animator.setAddDuration(800);
        ((TabTaskHasCompletedBinding) binding).recyclerView.setItemAnimator(animator);
        ((TabTaskHasCompletedBinding) binding).recyclerView.setAdapter(adapter);

    }

    @Override
    protected void initView() {
        super.initView();

        // Without arguments taskId stays 0, and that 0 is what requests then send.
        if(getArguments() != null){

            taskId = getArguments().getInt("SUB_TASK_ID");

        }
    }

    @Override
    public void onResume() {
        // Both this method and setUserVisibleHint call loadIfVisible, because either event can
        // come after the view is ready.
        super.onResume();
        loadIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        loadIfVisible();
    }

    //如果已准备好并且可见就加载数据
    private void loadIfVisible(){

        // dataLoaded is set as soon as the request goes out, not when it succeeds, so a failed
        // first load is never repeated by visibility changes; only load-more asks again.
        if(isViewCreated && isVisibleToUser && !dataLoaded){

            ((TabTaskHasCompletedBinding) binding).loadingStateView.showLoadingView();
            requestSubTasks(pageIndex);
            dataLoaded = true;

        }

    }

    @Override
    public void onLoadMore() {


        // Cleared in both showSubTasks and showLoadError, so one response of either kind unlocks
        // the next request.
        if(!loadingMore){

            loadingMore = true;
            requestSubTasks(pageIndex);

        }

    }

    /**
     * Reuses pageIndex as it stands; the page number only advances in showSubTasks.
     */
    private void requestSubTasks(int page){

        ((SubTaskListPresenter)presenter).loadSubTasks(taskId, "valid", page);

    }

    @Override
    public void showSubTasks(SubTaskListBean.DataBean bean) {

        // Cleared first so that every branch below leaves load-more free to run again.
        loadingMore = false;

        //未添加过数据
        if(pageIndex == 1 && bean.getSlaveList().size() == 0){

            // Only an empty first page shows the empty view; pageIndex stays 1, so the next
            // request asks for page 1 again.
            adapter.setNewData(null);
            showEmptyView();

        }else{

            if(bean.getSlaveList().size() > 0){

                showContentView();

                ((TabTaskHasCompletedBinding) binding).recyclerView.loadFinish(null);

                adapter.addData(bean.getSlaveList());
                adapter.loadMoreComplete();

                // A page with fewer than 10 items is taken as the last one; e.g. 7 items are
                // appended and load-more is then closed.
                if(bean.getSlaveList().size() < 10){

                    adapter.loadMoreEnd();

                }


            }else{

                // An empty later page also closes load-more.
                adapter.loadMoreEnd();

            }

            // Advances after any response except an empty first page, including an empty later
            // page.
            pageIndex++;

        }

    }

    @Override
    public void showLoadError(String error) {

        loadingMore = false;
        // loadMoreFail lets the user retry; pageIndex is unchanged, so the same page is requested
        // again.
        adapter.loadMoreFail();
        ((TabTaskHasCompletedBinding) binding).loadingStateView.hideLoadingView();
        ToastUtil.getInstance().showToast(error);

    }

    /**
     * The contract's finish callbacks do nothing in this list.
     */
    @Override
    public void showFinishSuccess() {

    }

    @Override
    public void showFinishError(String error) {

    }

    @Override
    public void showMessage(String msg) {

    }

    /**
     * The no-data state is shown only for an empty first page.
     */
    @Override
    public void showEmptyView() {

        ((TabTaskHasCompletedBinding) binding).loadingStateView.showLoadNoDataView();

    }

    /**
     * Hides the no-data view once a page arrives with items.
     */
    @Override
    public void showContentView() {

        ((TabTaskHasCompletedBinding) binding).loadingStateView.hideNoDataView();

    }




}
