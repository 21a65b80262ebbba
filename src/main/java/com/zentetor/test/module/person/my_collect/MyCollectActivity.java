/*
 * Shows the user's collected items as a paged list and lets the user delete some or all of them.
 * Page requests go through MyCollectViewModel. Its LiveData result is stored in collectData and
 * passed to the base class, which calls updateLoadingState to fill the adapter. Edit mode is
 * toggled from the toolbar and turns item taps into selection toggles kept in each item's
 * is_select flag. The delete dialogs gather those flags and call deleteCollects. Its observer then
 * removes the deleted rows using selectedPositions, which the dialog and the observer share.
 */
package com.zentetor.test.module.person.my_collect;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.BaseVmSwipeActivity;
import com.zentetor.common_mvm.collect.delete.CollectDelContract;
import com.zentetor.common_mvm.collect.delete.CollectDelViewModel;
import com.zentetor.common_server.bean.CollectBean;
import com.zentetor.common_server.bean.DelCollectBean;
import com.zentetor.test.R;
import com.zentetor.test.databinding.ListBindingBase;
import com.zentetor.test.widget.MyToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class MyCollectActivity extends BaseVmSwipeActivity<MyCollectViewModel, ListBindingBase, MyCollectAdapter> implements CollectDelContract.CollectDelRepositoryContract ,MyCollectContract.ViewCallback {

    /**
     * True while the list is in selection mode; toggleEditMode flips it and copies it into the
     * adapter, and item taps read it to choose between selecting and opening.
     */
    private boolean editMode = false;
    /**
     * Latest page delivered by the view model's LiveData; updateLoadingState reads its list, so
     * the field is only meaningful after the observer has stored a page.
     */
    private CollectBean.DataBean collectData;
    /**
     * Both dialogs are built on first use and then reused; their confirm handlers read the adapter
     * at click time, so a reused dialog acts on the current list.
     */
    private AlertDialog deleteDialog;
    private AlertDialog oneKeyDeleteDialog;
    /**
     * Created lazily by deleteCollects so that its observer is registered once, however many
     * deletions follow.
     */
    private CollectDelViewModel deleteViewModel;
    /**
     * Adapter indexes of the items sent for deletion, in ascending order; the delete dialog fills
     * it and the delete observer removes those rows.
     */
    private List<Integer> selectedPositions = new ArrayList<>();

    @Override
    protected MyCollectViewModel createViewModel() {
        return newViewModel();
    }

    @Override
    protected MyCollectAdapter createAdapter() {
        return newAdapter();
    }

    @Override
    protected void reload() {
        // Reload, refresh, first display and the error retry all restart from page 1; only
        // loadPage asks for a later page.
        requestPage(1);
    }

    @Override
    public void showLoadError() {
        binding.loadingState.showLoadErrorView();
        // Retry swaps the error view for the loading view before asking again, so progress shows
        // until the LiveData observer hides it.
        binding.loadingState.setErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.loadingState.showLoadingView();
                requestPage(1);
            }
        });
    }

    @Override
    public void showEmptyView() {
        binding.loadingState.showLoadNoDataView();;
    }

    @Override
    public void showContentView() {
        binding.loadingState.hideNoDataView();
    }

    protected MyCollectAdapter newAdapter() {
        return new MyCollectAdapter();
    }

    @Override
    protected void updateLoadingState(boolean refresh) {
        // Every freshly loaded item starts unselected, so a new page never arrives pre-checked,
        // even in edit mode.
        for (int i=0;i<collectData.getList().size();i++){
            collectData.getList().get(i).setIs_select(0);
        }
        // A refresh replaces the whole list; any other load appends the page, e.g. page 2's 20
        // items go after page 1's 20.
        if (refresh) {
            adapter.setNewData(collectData.getList());
        } else {
            adapter.addData(collectData.getList());
        }
    }

    @Override
    protected void refreshData() {
        requestPage(1);
    }

    @Override
    protected void loadPage(int page) {
        requestPage(page);
    }

    protected MyCollectViewModel newViewModel() {
        MyCollectViewModel viewModel = ViewModelProviders.of(this).get(MyCollectViewModel.class);
        viewModel.attachView(this);
        return viewModel;
    }

    @Override
    protected void observeViewModel() {
        // Null values are ignored; a non-null page is kept in collectData before onDataLoaded
        // runs, because the base class then calls updateLoadingState, which reads that field.
        viewModel.getLiveData().observe(this, new Observer<CollectBean.DataBean>() {
            @Override
            public void onChanged(@Nullable CollectBean.DataBean dataBean) {
                if (dataBean!=null){
                    collectData=dataBean;
                    binding.loadingState.hideLoadingView();
                    onDataLoaded(dataBean.getList().size());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collect;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void loadData() {
        super.loadData();
        binding.toolbar.setOnClickLeftListener(new MyToolbar.OnClickLeftListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }
        });
        binding.toolbar.setOnClickRightListener(new MyToolbar.OnClickRightListener() {
            @Override
            public void onRightClick(View v) {
                toggleEditMode();
            }
        });
        binding.oneKeyDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteAllDialog();
            }
        });
        binding.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cl:
                        // Works on the adapter's own list, so setting is_select changes the item
                        // in place and replaceData redraws its icon.
                        List<CollectBean.DataBean.ListBean> historyBeans = MyCollectActivity.this.adapter.getData();

                        // In edit mode a tap flips is_select between 1 and 0; otherwise it opens
                        // the item's detail screen.
                        if (editMode) {
                            historyBeans.get(position)
                                    .setIs_select(historyBeans.get(position)
                                            .getIs_select() == 1 ? 0 : 1);//修改图标的显示
                            MyCollectActivity.this.adapter.replaceData(historyBeans);
                        } else {

                            // Items with is_video 1 open the video route with video_id; all others
                            // open the news route with news_id, both filled from ref_id.
                            if (historyBeans.get(position)
                                    .getIs_video() == 1) {
                                ARouter.getInstance()
                                        .build("/video/detail")
                                        .withString("video_id", historyBeans.get(position).getRef_id())
                                        .navigation();
                            } else {
                                ARouter.getInstance()
                                        .build("/news/detail")
                                        .withString("news_id", historyBeans.get(position).getRef_id())
                                        .navigation();
                            }
                        }
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * 编辑和取消
     */
    private void toggleEditMode() {
        // Does nothing while the list is empty, so edit mode can only be entered with at least one
        // item shown.
        if (adapter==null||adapter.getData().size()<=0){
            return;
        }
        // Leaving edit mode hides the delete controls and forgets stored positions; entering it
        // shows them and clears every item's is_select, so selection starts from nothing.
        if (editMode) {
            binding.toolbar.setRightTextView(getResources().getText(R.string.app_edit));
            binding.oneKeyDeleteButton.setVisibility(View.GONE);
            binding.deleteButton.setVisibility(View.GONE);
            binding.dividerLine.setVisibility(View.GONE);
            selectedPositions.clear();
        } else {
            binding.toolbar.setRightTextView(getResources().getText(R.string.cancel));
            binding.oneKeyDeleteButton.setVisibility(View.VISIBLE);
            binding.deleteButton.setVisibility(View.VISIBLE);
            binding.dividerLine.setVisibility(View.VISIBLE);
            //修改图标的显示
            List<CollectBean.DataBean.ListBean> collectListBeans = adapter.getData();
            for (int i = 0; i < collectListBeans.size(); i++) {
                collectListBeans.get(i).setIs_select(0);
            }
            adapter.replaceData(collectListBeans);//全选变为未选
        }

        // The adapter reads its flag only while binding rows, so the notifyDataSetChanged below is
        // what makes the select icons appear or disappear.
        editMode = !editMode;

        if (adapter != null) {
            adapter.setEditMode(editMode);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * 删除弹窗
     */
    private void showDeleteDialog() {
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.delete_collect_tips))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //筛选出选中的id进行删除
                            List<CollectBean.DataBean.ListBean> collectListBeans = adapter.getData();
                            List<String> ids = new ArrayList<>();
                            // Positions are rebuilt from the is_select flags on each confirm; the
                            // loop runs upward, so checking items 1 and 3 gives selectedPositions
                            // [1, 3] plus their two ids.
                            selectedPositions.clear();
                            for (int i = 0; i < collectListBeans.size(); i++) {
                                CollectBean.DataBean.ListBean collectListBean = collectListBeans.get(i);
                                if (collectListBean.getIs_select() == 1) {
                                    selectedPositions.add(Integer.valueOf(i));
                                    ids.add(collectListBean.getId());
                                }
                            }
                            // With nothing checked the dialog just closes and no request is sent.
                            if (ids.isEmpty()) {
                                return;
                            }
                            deleteCollects(ids);
                        }
                    })
                    .create();
        }
        deleteDialog.show();
    }

    /**
     * 一键删除弹窗
     */
    private void showDeleteAllDialog() {
        if (oneKeyDeleteDialog == null) {
            oneKeyDeleteDialog = new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.one_key_deletion_collect_tips))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Passing null makes deleteCollects send an empty id string; the
                            // observer clears the whole list when the reply's is_all_delete is 1.
                            deleteCollects((List<String>) null);
                        }
                    })
                    .create();
        }
        oneKeyDeleteDialog.show();
    }

    @Override
    protected void initView() {
        requestPage(1);
    }

    private void requestPage(int page) {
        viewModel.requestCollects(page);
    }

    private void deleteCollects(List<String> ids) {
        // The ViewModel and its observer are set up on the first deletion only; registering the
        // observer on every call would attach duplicates that each remove rows again.
        if (deleteViewModel == null) {
            deleteViewModel = ViewModelProviders.of(this).get(CollectDelViewModel.class);
            deleteViewModel.attachView(this);
            deleteViewModel.getLiveData().observe(this, new Observer<DelCollectBean.DataBean>() {
                @Override
                public void onChanged(@Nullable DelCollectBean.DataBean dataBean) {
                    if (dataBean!=null){
                        // is_all_delete 1 empties the adapter and shows the no-data view; any
                        // other reply removes the recorded positions.
                        if (dataBean.getIs_all_delete()==1){
                            adapter.setNewData(null);
                            binding.loadingState.showLoadNoDataView();
                        }else {
                            // Removal runs from the highest index down so the lower indexes stay
                            // valid: for [1, 3], removing 3 then 1 works, while removing 1 first
                            // would shift item 3 to index 2.
                            for (int i = selectedPositions.size() - 1; i >= 0; i--) {
                                adapter.remove(selectedPositions.get(i));
                            }
                            selectedPositions.clear();
                        }
                    }
                }
            });
        }
        showLoading();
        // Joins ids with commas and no trailing separator, e.g. ["12", "15"] becomes "12,15"; a
        // null list gives an empty string.
        StringBuilder sb=new StringBuilder();
        if (ids!=null){
            for (int i=0;i<ids.size();i++){
                String id=ids.get(i);
                if (i==0){
                    sb.append(id);
                }else {
                    sb.append(",").append(id);
                }
            }
        }
        deleteViewModel.deleteCollect(sb.toString());
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.getInstance().showToast(message);
    }
}
