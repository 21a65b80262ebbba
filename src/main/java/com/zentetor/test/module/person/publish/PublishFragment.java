/*
 * Shows the current user's published posts in a paged, swipe-refreshable list. A load starts in
 * loadPublishPage, goes through PublishViewModel and PublishModel, and comes back through the view
 * model's LiveData. The observer then stores the page in publishData and reports the item count to
 * onPageLoaded, and onLoadFinish later reads publishData to replace or extend the adapter data. A
 * delete tap records the row position, asks for confirmation, and sends the id to a lazily created
 * DeletePublishViewModel, whose LiveData removes the row. Thumbnail taps open PhotoActivity.
 */
package com.zentetor.test.module.person.publish;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.base.BaseViewModel;
import com.solvotec.lib_common.base.BaseVmSwipeFragment;
import com.solvotec.lib_common.bean.PictureBean;
import com.solvotec.lib_common.func.previewImage.PhotoActivity;
import com.zentetor.common_server.bean.DataNullBean;
import com.zentetor.common_server.bean.PublishBean;
import com.zentetor.test.R;
import com.zentetor.test.databinding.LoadingListBinding;
import com.zentetor.test.module.person.publish.delete_publish.DeletePublishContract;
import com.zentetor.test.module.person.publish.delete_publish.DeletePublishViewModel;

import java.util.ArrayList;

/**
 * 我的发布
 */
public class PublishFragment extends BaseVmSwipeFragment implements PublishAdapter.OnPublishActionListener, PublishContract.PublishView, DeletePublishContract.DeletePublishView {
    /**
     * Holds the most recently loaded page and stays null until the first result arrives;
     * onLoadFinish dereferences it.
     */
    private PublishBean.DataBean publishData;
    /**
     * Read from the "type" argument, and stays 0 when no arguments were supplied.
     */
    private int type;
    private AlertDialog deleteDialog;
    /**
     * -1 means no row is waiting to be deleted; a delete tap sets it and a successful deletion
     * resets it.
     */
    private int selectedPosition = -1;
    private DeletePublishViewModel deleteViewModel;

    @Override
    protected BaseViewModel createViewModel() {
        return createPublishViewModel();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return createPublishAdapter();
    }

    /**
     * The fragment acts as the adapter's share and picture listener, while delete taps arrive here
     * as item child clicks with their adapter position.
     */
    protected PublishAdapter createPublishAdapter() {
        PublishAdapter publishAdapter = new PublishAdapter(this);
        publishAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_publish_delete:
                        selectedPosition = position;
                        showDeleteDialog();
                        break;
                    case R.id.cl:
                        if (type == 2) {
                        }
                        break;
                }
            }
        });
        return publishAdapter;
    }

    @Override
    protected void onLoadFinish(boolean isRefresh) {
        // A refresh replaces the list with the new page, e.g. after pulling to refresh; any other
        // page is appended, e.g. page 2 follows page 1.
        if (isRefresh) {
            adapter.setNewData(publishData.getList());
        } else {
            adapter.addData(publishData.getList());
        }
    }

    @Override
    protected void retryLoad() {
        // Retrying, refreshing and the first load in initView all start again from page 1.
        loadPublishPage(1);
    }

    @Override
    protected void refreshData() {
        loadPublishPage(1);
    }

    @Override
    protected void loadPage(int pageNum) {
        loadPublishPage(pageNum);
    }

    protected PublishViewModel createPublishViewModel() {
        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // survives configuration changes; attachView lets the view model call showLoadError on
        // this fragment.
        PublishViewModel publishViewModel = ViewModelProviders.of(this).get(PublishViewModel.class);
        publishViewModel.attachView(this);
        return publishViewModel;
    }

    @Override
    protected void observeViewModel() {
        ((PublishViewModel) viewModel).getLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object dataBean) {
                handleData((PublishBean.DataBean) dataBean);
            }

            public void handleData(@Nullable PublishBean.DataBean dataBean) {
                // A null value is ignored, so the loading view stays and publishData keeps the
                // previous page.
                if (dataBean != null) {
                    publishData = dataBean;
                    ((LoadingListBinding) binding).loadingStateView.hideLoadingView();
                    // The item count of the page just received is what the base class uses for its
                    // paging.
                    onPageLoaded(dataBean.getList().size());
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_publish;
    }

    @Override
    protected View createContentView(View viewStub, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // super.createContentView runs before initRecyclerView, and this method returns rootView
        // rather than the value super returns.
        super.createContentView(viewStub, inflater, container, savedInstanceState);
        initRecyclerView();
        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();
        // Arguments are optional, and type must be read before the first load starts.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        loadPublishPage(1);
    }

    @Override
    public void showEmptyView() {
    }

    @Override
    public void showContentView() {
    }

    /**
     * Switches to the error view and installs a retry action that shows the loading view again and
     * reloads page 1.
     */
    @Override
    public void showLoadError() {
        ((LoadingListBinding) binding).loadingStateView.showLoadErrorView();
        ((LoadingListBinding) binding).loadingStateView.setErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((LoadingListBinding) binding).loadingStateView.showLoadingView();
                loadPublishPage(1);
            }
        });
    }

    public void loadPublishPage(int pageNum) {
        // Loading is shown before the request; PublishViewModel hides it in both its success and
        // error callbacks.
        showLoading();
        ((PublishViewModel) viewModel).loadPublishes(pageNum);
    }

    private void showDeleteDialog() {
        // The dialog is built once and reused, which works because the confirm handler reads
        // selectedPosition when it is clicked rather than when the dialog is created.
        if (deleteDialog == null) {
            deleteDialog = new AlertDialog.Builder(activity)
                    .setMessage(getString(R.string.delete_collect_tips))
                    .setNegativeButton(getString(R.string.cancel), null)
                    .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            if (selectedPosition != -1) {
                                // The position indexes the adapter's current data, so it refers to
                                // the row that was tapped only if the list has not changed since.
                                PublishBean.DataBean.ListBean listBean = ((PublishAdapter) adapter).getData().get(selectedPosition);
                                deletePublish(listBean.getId());
                            }
                        }
                    }).create();
        }
        deleteDialog.show();
    }

    public void deletePublish(int publishId) {
        // The delete view model and its observer are created on the first delete only; registering
        // the observer again on every call would run the removal once per registered observer.
        if (deleteViewModel == null) {
            deleteViewModel = ViewModelProviders.of(this).get(DeletePublishViewModel.class);
            deleteViewModel.attachView(this);
            deleteViewModel.getLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object dataBean) {
                    handleDelete((DataNullBean.DataBean) dataBean);
                }

                // The returned payload is ignored: the row at selectedPosition is removed, which
                // shifts every later row up by one.
                public void handleDelete(@Nullable DataNullBean.DataBean dataBean) {
                    ((PublishAdapter) adapter).remove(selectedPosition);
                    selectedPosition = -1;
                }
            });
        }
        showLoading();
        deleteViewModel.deletePublish(publishId);
    }

    /**
     * Share taps currently do nothing in this screen.
     */
    @Override
    public void onShareClick(String link) {
    }

    @Override
    public void onPictureClick(int position, ArrayList<PictureBean> pictures) {
        // PhotoActivity receives the image list under "imagePaths", the tapped index as
        // "position", and the flag NEED_TOOLBAR_EXTRA set to false.
        Intent intent = new Intent(activity, PhotoActivity.class);
        intent.putParcelableArrayListExtra("imagePaths", pictures);
        intent.putExtra("position", position);
        intent.putExtra(PhotoActivity.NEED_TOOLBAR_EXTRA, false);
        startActivity(intent);
    }
}
