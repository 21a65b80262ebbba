/*
 * Lists the user's browsing history page by page and lets them delete entries.
 * BrowsingHistoryViewModel loads pages by user id, and the observer keeps each page in
 * historyData, which updateLoadingState uses to replace or extend the adapter's list. The
 * toolbar's right button toggles an edit mode, in which tapping an item flips its is_select flag
 * instead of opening the video or news detail route. Deletion goes through a
 * DeleteHistoryViewModel created on first use. selectedPositions carries the indexes picked in the
 * confirm dialog to the delete observer, which removes those rows or empties the list when
 * everything was deleted.
 */
package com.zentetor.test.module.person.browsing_history;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.BaseVmSwipeActivity;
import com.zentetor.common_server.bean.BrowsingHistoryBean;
import com.zentetor.common_server.bean.DeleteHistoryBean;
import com.zentetor.test.R;
import com.zentetor.test.databinding.RecyclerRefreshBinding;
import com.zentetor.test.module.person.browsing_history.delete_history.DeleteHistoryContract;
import com.zentetor.test.module.person.browsing_history.delete_history.DeleteHistoryViewModel;
import com.zentetor.test.widget.MyToolbar;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览历史
 */
public class BrowsingHistoryActivity extends BaseVmSwipeActivity<BrowsingHistoryViewModel,
        RecyclerRefreshBinding, BrowsingHistoryAdapter> implements BrowsingHistoryContract.HistoryView, DeleteHistoryContract.DeleteHistoryPageView {
    /**
     * User id read from MMKV in initView and sent with every load and delete request; it is 0 when
     * no id is stored.
     */
    private int userId;
    /**
     * Most recent page delivered by the view model; updateLoadingState takes its list from here.
     */
    private BrowsingHistoryBean.DataBean historyData;
    /**
     * Both dialogs are built on first use and then reused. Their confirm handlers read the adapter
     * at click time, so a cached dialog still acts on the current list.
     */
    private AlertDialog clearDialog;
    private AlertDialog oneKeyClearDialog;
    /**
     * True while the select icons and the delete bar are shown; decides whether an item tap
     * toggles selection or opens a detail page.
     */
    private boolean editMode = false;
    /**
     * Indexes, in ascending order, of the items that were marked when deletion was confirmed; the
     * delete observer removes those rows and then empties this list.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    /**
     * Created on the first deletion, so its LiveData observer is registered only once.
     */
    private DeleteHistoryViewModel deleteViewModel;

    @Override
    public void showLoading() {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.getInstance().show(msg);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_browsing_history;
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

        binding.textOneKeyDeletion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOneKeyClearDialog();
            }
        });

        binding.textDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showClearDialog();
            }
        });

        // Taps arrive as child clicks on the cl view, which the adapter registers for every row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 按照cl 来进行区分
                if (view.getId() == R.id.cl){
                    List<BrowsingHistoryBean.DataBean.ListBean> data = BrowsingHistoryActivity.this.adapter.getData();
                    if (editMode) {
                        // In edit mode a tap flips is_select: 1 becomes 0 and any other value
                        // becomes 1. replaceData then rebinds the rows so the select icon changes.
                        data.get(position).setIs_select(data.get(position).getIs_select() == 1 ? 0 : 1);
                        BrowsingHistoryActivity.this.adapter.replaceData(data);
                    } else {
                        // Outside edit mode the item's ref_id goes to the video detail route when
                        // is_video is 1, and to the news detail route otherwise.
                        if (data.get(position).getIs_video() == 1) {
                            ARouter.getInstance()
                                    .build("/video/detail")
                                    .withString("video_id", data.get(position).getRef_id())
                                    .navigation();
                        } else {
                            ARouter.getInstance()
                                    .build("/news/detail")
                                    .withString("news_id", data.get(position).getRef_id())
                                    .navigation();
                        }

                    }
                }

            }
        });

    }

    private void toggleEditMode() {
        // Does nothing when the list is empty, so edit mode cannot be entered without items to
        // select.
        if (adapter == null || adapter.getData().size() <= 0) {
            return;
        }
        // The branch reads editMode before it is flipped below. True means edit mode is being
        // left, which restores the edit label and hides the delete bar.
        if (editMode) {
            binding.toolbar.setRightTextView(getResources().getText(R.string.app_edit));

            binding.textOneKeyDeletion.setVisibility(View.GONE);
            binding.textDelete.setVisibility(View.GONE);
            binding.vLine.setVisibility(View.GONE);
        } else {
            binding.toolbar.setRightTextView(getResources().getText(R.string.cancel));

            binding.textOneKeyDeletion.setVisibility(View.VISIBLE);
            binding.textDelete.setVisibility(View.VISIBLE);
            binding.vLine.setVisibility(View.VISIBLE);

            // Entering edit mode clears every is_select flag and the stored positions, so picks
            // from an earlier session do not carry over. Leaving edit mode keeps the flags until
            // the next entry.
            selectedPositions.clear();
            List<BrowsingHistoryBean.DataBean.ListBean> data = adapter.getData();
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setIs_select(0);
            }
            adapter.replaceData(data);
        }
        editMode = !editMode;
        if (adapter != null) {
            // setSelectMode makes the adapter show or hide the select icon on every row.
            adapter.setSelectMode(editMode);
        }
        adapter.notifyDataSetChanged();
    }

    private void showClearDialog() {

        if (clearDialog == null) {
            clearDialog = new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.delete_history_tips))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Positions and ids are rebuilt from the current is_select flags.
                            // Because the loop counts upward, selectedPositions ends up in
                            // ascending order.
                            List<BrowsingHistoryBean.DataBean.ListBean> data = adapter.getData();
                            selectedPositions.clear();
                            List<String> deleteIds = new ArrayList<>();
                            for (int i = 0; i < data.size(); i++) {
                                BrowsingHistoryBean.DataBean.ListBean item = data.get(i);
                                if (item.getIs_select() == 1) {
                                    selectedPositions.add(i);
                                    deleteIds.add(item.getId());
                                }
                            }
                            // With nothing selected, the dialog just closes and no request is
                            // sent.
                            if (deleteIds.isEmpty()) {
                                return;
                            }
                            deleteHistory(deleteIds);
                        }
                    })
                    .create();
        }
        clearDialog.show();
    }

    private void showOneKeyClearDialog() {
        if (oneKeyClearDialog == null) {
            oneKeyClearDialog = new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.one_key_deletion_history_tips))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // 全部删除
                            deleteHistory(null);
                        }
                    })
                    .create();
        }
        oneKeyClearDialog.show();
    }

    @Override
    protected void initView() {
        // Defaults to 0 when no USER_ID is stored; the first page is requested right after.
        userId = MmkvStore.getIntOrDefault("USER_ID", 0);
        loadHistory(1);
    }

    @Override
    protected BrowsingHistoryViewModel createViewModel() {
        BrowsingHistoryViewModel model = ViewModelProviders.of(this).get(BrowsingHistoryViewModel.class);
        model.attachView(this);
        return model;
    }

    @Override
    protected void observeViewModel() {
        viewModel.getLiveData().observe(this, new Observer<BrowsingHistoryBean.DataBean>() {
            @Override
            public void onChanged(@Nullable BrowsingHistoryBean.DataBean historyData) {
                // Null values are ignored. The page is stored in historyData, which
                // updateLoadingState reads, before onDataLoaded receives its item count.
                if (historyData != null) {
                    BrowsingHistoryActivity.this.historyData = historyData;
                    binding.loadingState.hideLoadingView();
                    onDataLoaded(historyData.getList().size());
                }
            }
        });
    }

    private void loadHistory(int page) {
        viewModel.loadHistory(userId, page);
    }

    private void deleteHistory(List<String> ids) {
        // The view model and its observer are set up only on the first call, so later deletions
        // reuse one observer instead of adding more.
        if (deleteViewModel == null) {
            deleteViewModel = ViewModelProviders.of(this).get(DeleteHistoryViewModel.class);
            deleteViewModel.attachView(this);
            deleteViewModel.getLiveData().observe(this, new Observer<DeleteHistoryBean.DataBean>() {
                @Override
                public void onChanged(@Nullable DeleteHistoryBean.DataBean data) {
                    if (data != null) {
                        // An is_all_delete of 1 empties the list and shows the no-data view; any
                        // other value removes only the recorded rows.
                        if (data.getIs_all_delete()==1){
                            adapter.setNewData(null);
                            binding.loadingState.showLoadNoDataView();
                        }else {
                            // Removing from the highest index down keeps the lower indexes valid.
                            // With positions [1, 3], removing 3 and then 1 drops both chosen rows,
                            // whereas removing 1 first would shift the item at 3 to index 2.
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
        deleteViewModel.deleteHistories(userId, ids);
    }

    @Override
    protected BrowsingHistoryAdapter createAdapter() {
        return new BrowsingHistoryAdapter();
    }

    @Override
    protected void updateLoadingState(boolean isRefresh) {
        // A refresh replaces the list with the page; a later page is appended after the rows
        // already shown.
        if (isRefresh) {
            adapter.setNewData(historyData.getList());
        } else {
            adapter.addData(historyData.getList());
        }
    }

    @Override
    public void showLoadError() {
        binding.loadingState.showLoadErrorView();
        // The retry action shows the loading view and reloads from page 1.
        binding.loadingState.setErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.loadingState.showLoadingView();
                loadHistory(1);
            }
        });
    }

    @Override
    public void showEmptyView() {
        binding.loadingState.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        binding.loadingState.hideNoDataView();
    }

    @Override
    protected void reload() {
        // Reload and refresh both restart at page 1; loadPage forwards the requested page number
        // unchanged.
        loadHistory(1);
    }

    @Override
    protected void refreshData() {
        loadHistory(1);
    }

    @Override
    protected void loadPage(int page) {
        loadHistory(page);
    }
}
