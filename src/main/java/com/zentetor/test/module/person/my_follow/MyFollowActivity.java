/*
 * Shows a paged list of the users followed by the id stored under USER_ID, with a follow button on
 * each row and a tap on the row body opening that user's page. initView reads the id, and every
 * list request goes through MyFollowViewModel. Its LiveData reply is stored in concernData and
 * then placed in the adapter by updateLoadingState. Follow and unfollow taps create
 * FollowAddViewModel or FollowDelViewModel on first use, and each reply flips is_follow on the
 * matching rows and rebinds the adapter so the button redraws. Retry, pull-to-refresh and reload
 * all restart at page 1.
 */
package com.zentetor.test.module.person.my_follow;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.BaseVmSwipeActivity;
import com.zentetor.common_mvm.follow.add.FollowAddContract;
import com.zentetor.common_mvm.follow.add.FollowAddViewModel;
import com.zentetor.common_mvm.follow.delete.FollowDelContract;
import com.zentetor.common_mvm.follow.delete.FollowDelViewModel;
import com.zentetor.common_server.bean.FollowBean;
import com.zentetor.common_server.bean.MyConcernBean;
import com.zentetor.test.R;
import com.zentetor.test.databinding.ActivityMyConcernBinding;
import com.zentetor.test.widget.MyToolbar;

import java.util.List;

/**
 * 我的关注列表
 */
public class MyFollowActivity extends BaseVmSwipeActivity<MyFollowViewModel, ActivityMyConcernBinding,MyFollowAdapter>
        implements
    FollowAddContract.FollowAddRepositoryContract, FollowDelContract.FollowDelRepositoryContract, MyFollowAdapter.OnUserClickListener,
    MyFollowContract.MyFollowView{

    /**
     * Read from MmkvStore in initView and sent with each list request, so it must be set before
     * the first loadFollowList.
     */
    private int userId;
    /**
     * This and deleteFollowViewModel are created on first use in followUser and unfollowUser, so
     * each LiveData observer is registered once, not once per tap.
     */
    private FollowAddViewModel addFollowViewModel;
    private FollowDelViewModel deleteFollowViewModel;
    /**
     * Last page received; updateLoadingState reads its list to replace the adapter data on refresh
     * or to append it for a later page.
     */
    private MyConcernBean.DataBean concernData;

    @Override
    protected MyFollowViewModel createViewModel() {
        return newViewModel();
    }

    @Override
    protected MyFollowAdapter createAdapter() {
        return newFollowAdapter();
    }

    @Override
    public void showLoadError() {
        binding.loadingState.showLoadErrorView();
        // Retry shows the loading view again and restarts from page 1.
        binding.loadingState.setErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.loadingState.showLoadingView();
                loadFollowList(1);
            }
        });
    }

    @Override
    protected void reload() {
        loadFollowList(1);
    }

    @Override
    public void showEmptyView() {
        binding.loadingState.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        binding.loadingState.hideNoDataView();
    }

    protected MyFollowAdapter newFollowAdapter() {
        return new MyFollowAdapter(this);
    }

    @Override
    protected void updateLoadingState(boolean isRefresh) {
        // A refresh replaces the rows with this page; any other load appends them, e.g. page 2's
        // 20 rows go after page 1's 20.
        if (isRefresh){
            adapter.setNewData(concernData.getList());
        }else{
            adapter.addData(concernData.getList());
        }
    }

    @Override
    protected void refreshData() {
        loadFollowList(1);
    }

    @Override
    protected void loadPage(int page) {
        loadFollowList(page);
    }

    protected MyFollowViewModel newViewModel() {
        // ViewModelProviders keeps one instance for this activity across configuration changes;
        // attachView lets the view model call showLoadError when a request fails.
        MyFollowViewModel viewModel = ViewModelProviders.of(this).get(MyFollowViewModel.class);
        viewModel.attachView(this);
        return viewModel;
    }

    @Override
    protected void observeViewModel() {
        viewModel.getLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object data) {
                handleConcern((MyConcernBean.DataBean) data);
            }

            public void handleConcern(@Nullable MyConcernBean.DataBean dataBean){
                // A null emission is ignored. concernData is stored before onDataLoaded so that
                // updateLoadingState, which reads it, sees this page, and the count passed on is
                // the size of this page alone.
                if (dataBean != null){
                    concernData = dataBean;
                    binding.loadingState.hideLoadingView();
                    onDataLoaded(dataBean.getList().size());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_concern;
    }

    @Override
    protected void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_follow:
                        // 关注/取消关注
                        MyConcernBean.DataBean.ListBean bean =
                                MyFollowActivity.this.adapter.getData().get(position);
                        // is_follow 1 marks a followed user, so the tap unfollows; any other value
                        // follows. The row's own id and imei are sent, not the stored user id.
                        if (bean.getIs_follow() == 1){
                            // 取消关注
                            unfollowUser(bean.getId(), bean.getImei());
                        }else{
                            // 关注
                            followUser(bean.getId(), bean.getImei());
                        }
                        break;
                }
            }
        });
    }

    @Override
    protected void loadData() {
        super.loadData();
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onLeftClick(View view) {
                MyFollowActivity.this.finish();
            }
        });
    }

    @Override
    protected void initView() {
        // The stored id must be read before the first request below, which sends it.
        userId = MmkvStore.getInt("USER_ID");
        loadFollowList(1);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.getInstance().show(msg);
    }

    private void loadFollowList(int page){
        // 关注列表
        viewModel.loadFollowList(userId, page);
    }

    /**
     * The userId parameter is the tapped row's id and shadows the field that holds the stored user
     * id.
     */
    private void followUser(int userId, String imei){
        if (addFollowViewModel == null){
            addFollowViewModel = ViewModelProviders.of(this).get(FollowAddViewModel.class);
            addFollowViewModel.attachView(this);
            addFollowViewModel.getLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object data) {
                    handleFollow((FollowBean.DataBean) data);
                }

                // The reply carries the id of the user now followed. Each row with that id gets
                // is_follow 1, and setNewData with the same list rebinds it so the button takes
                // the followed style. When no row matches, the list is left unchanged.
                public void handleFollow(@Nullable FollowBean.DataBean dataBean) {
                    if (dataBean != null) {
                        List<MyConcernBean.DataBean.ListBean> dataBeans = adapter.getData();
                        for (int i=0; i<dataBeans.size(); i++){
                            MyConcernBean.DataBean.ListBean bean = dataBeans.get(i);
                            int myUserId = dataBean.getUser_id();
                            if (myUserId == bean.getId()){
                                dataBeans.get(i).setIs_follow(1);
                                adapter.setNewData(dataBeans);
                            }
                        }
                    }
                }
            });
        }
        showLoading();
        addFollowViewModel.addFollow(userId, imei);
    }

    private void unfollowUser(int userId, String imei){
        if (deleteFollowViewModel == null){
            deleteFollowViewModel = ViewModelProviders.of(this).get(FollowDelViewModel.class);
            deleteFollowViewModel.attachView(this);
            deleteFollowViewModel.getLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object data) {
                    handleUnfollow((FollowBean.DataBean) data);
                }

                // Mirror of handleFollow: matching rows get is_follow 0, so their buttons return
                // to the follow style.
                public void handleUnfollow(@Nullable FollowBean.DataBean dataBean){
                    if (dataBean != null){
                        List<MyConcernBean.DataBean.ListBean> dataBeans = adapter.getData();
                        for (int i=0; i<dataBeans.size(); i++){
                            MyConcernBean.DataBean.ListBean bean = dataBeans.get(i);
                            int myUserId = dataBean.getUser_id();
                            if (myUserId == bean.getId()){
                                dataBeans.get(i).setIs_follow(0);
                                adapter.setNewData(dataBeans);
                            }
                        }
                    }
                }
            });
        }
        showLoading();
        deleteFollowViewModel.deleteFollow(userId, imei);
    }

    /**
     * Called by the adapter when a row body is tapped; the route receives the tapped user's id as
     * user_id and imei as user_imei.
     */
    @Override
    public void onUserClick(int userId, String imei) {
        // 进入用户主页
        ARouter.getInstance().build("/user/index")
                .withInt("user_id", userId)
                .withString("user_imei", imei)
                .navigation();
    }
}
