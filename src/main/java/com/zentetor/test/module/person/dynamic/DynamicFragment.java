/*
 * Shows one paged list of the user's dynamics for the type passed to newInstance. initView reads
 * the type and asks for page 1. loadComments shows the loading view and calls DynamicViewModel,
 * whose LiveData the observer watches. Each delivered page is stored in the data field and its
 * size is passed to onPageLoaded; onLoadFinish later reads that field to replace or extend the
 * adapter's list. Failures reach showError, which offers a retry of page 1.
 */
package com.zentetor.test.module.person.dynamic;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.base.BaseViewModel;
import com.solvotec.lib_common.base.BaseVmSwipeFragment;
import com.zentetor.common_server.bean.DynamicBean;
import com.zentetor.test.R;
import com.zentetor.test.databinding.RefreshListBinding2;

public class DynamicFragment extends BaseVmSwipeFragment implements DynamicAdapter.DynamicItemListener,
        DynamicContract.DynamicPageView {
    private DynamicBean.DataBean data;
    private int type;

    @Override
    protected BaseViewModel createViewModel() {
        return newViewModel();
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return newAdapter();
    }

    /**
     * The type travels in the arguments bundle under "type" and is read back in initView. Without
     * arguments, type stays 0.
     */
    public static DynamicFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        DynamicFragment fragment = new DynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_dynamic;
    }

    @Override
    protected View createContentView(View view, LayoutInflater inflater, @Nullable ViewGroup container,
                                     Bundle savedInstanceState) {
        super.createContentView(view, inflater, container, savedInstanceState);
        initRecyclerView();
        return rootView;
    }

    protected DynamicAdapter newAdapter() {
        return new DynamicAdapter(this);
    }

    /**
     * Reads the page last stored by the observer. A refresh replaces the list and any other load
     * appends to it; for example, page 2 after page 1 extends the list.
     */
    @Override
    protected void onLoadFinish(boolean isRefresh) {
        if (isRefresh) {
            ((DynamicAdapter) adapter).setNewData(data.getList());
        } else {
            ((DynamicAdapter) adapter).addData(data.getList());
        }
    }

    /**
     * Retry and pull-to-refresh both restart from page 1, while loadPage passes through whatever
     * page the base class asks for.
     */
    @Override
    protected void retryLoad() {
        loadComments(1);
    }

    @Override
    protected void refreshData() {
        loadComments(1);
    }

    @Override
    protected void loadPage(int page) {
        loadComments(page);
    }

    /**
     * The ViewModel is scoped to this fragment, and attachView gives it this page so that
     * onDataError can call showError.
     */
    protected DynamicViewModel newViewModel() {
        DynamicViewModel viewModel = ViewModelProviders.of(this).get(DynamicViewModel.class);
        viewModel.attachView(this);
        return viewModel;
    }

    @Override
    protected void observeViewModel() {
        ((DynamicViewModel) viewModel).getLiveData().observe(this, new Observer() {

            @Override
            public void onChanged(@Nullable Object data) {
                handleData((DynamicBean.DataBean) data);
            }

            // A null value is ignored. A page with no items still reaches onPageLoaded, with size
            // 0.
            public void handleData(@Nullable DynamicBean.DataBean data) {
                if (data != null) {
                    DynamicFragment.this.data = data;
                    ((RefreshListBinding2) binding).loadingStateView.hideLoadingView();
                    onPageLoaded(data.getList().size());
                }
            }
        });
    }

    @Override
    protected void initView() {
        super.initView();
        // The type is read before the first load because loadComments sends the current type
        // field.
        if (getArguments() != null) type = getArguments().getInt("type");
        loadComments(1);
    }

    @Override
    public void showEmptyView() {
        ((RefreshListBinding2) binding).loadingStateView.showLoadNoDataView();
    }

    @Override
    public void showContentView() {
        ((RefreshListBinding2) binding).loadingStateView.hideNoDataView();
    }

    /**
     * Replaces the list area with an error view whose action shows the loading view again and
     * reloads page 1.
     */
    @Override
    public void showError() {
        ((RefreshListBinding2) binding).loadingStateView.showLoadErrorView();
        ((RefreshListBinding2) binding).loadingStateView.setErrorAction(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((RefreshListBinding2) binding).loadingStateView.showLoadingView();
                loadComments(1);
            }
        });
    }

    public void loadComments(int pageNum) {
        ((RefreshListBinding2) binding).loadingStateView.showLoadingView();
        ((DynamicViewModel) viewModel).loadComments(type, pageNum);
    }

    /**
     * Type 1 opens a news detail and type 3 a video detail, each keyed by the item's id. Type 2
     * and any other type leave the tap without effect.
     */
    @Override
    public void onItemClick(String id) {
        switch (type) {
            case 1:
                ARouter.getInstance().build("/news/detail")
                        .withString("news_id", id).navigation();
                break;
            case 3:
                ARouter.getInstance().build("/video/detail")
                        .withString("video_id", id).navigation();
                break;
        }
    }
}
