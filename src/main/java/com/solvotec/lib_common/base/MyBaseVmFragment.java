/*
 * ViewModel fragment base. It wires a toolbar back button when the layout has one and navigates by
 * ARouter path. Every subclass must supply showEmptyView and showContentView, which
 * BaseVmSwipeFragment.onPageLoaded calls to switch between the empty and content states.
 */
package com.solvotec.lib_common.base;

import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.base.BaseViewModel;
import com.example.fansonlib.base.BaseVmFragment;
import com.solvotec.lib_common.R;
import com.solvotec.lib_common.callback.NavigationCallbackImpl;

public abstract class MyBaseVmFragment<VM extends BaseViewModel, D extends ViewDataBinding> extends BaseVmFragment<VM, D> {

    protected ImageView toolbarBack;


    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
        super.loadData();
        // The view is looked up only if nothing has set it yet.
        if (toolbarBack == null) {
            toolbarBack = (ImageView) getView(R.id.iv_toolbar_back);
        }
        // Layouts without R.id.iv_toolbar_back skip the listener.
        if (toolbarBack != null)
            toolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击返回按钮
                    eventDispatcher.dispatch(8000);
                }
            });

    }

    /**
     * Abstract here, unlike MyBaseMvpFragment's empty default, so every subclass must decide what
     * its empty state shows.
     */
    public abstract void showEmptyView();

    public abstract void showContentView();


    protected void navigate(String path) {
        ARouter.getInstance().build(path).navigation(activity, new NavigationCallbackImpl(activity));
    }
}
