/*
 * MVP fragment base. It keeps the root view the base produced and wires a toolbar back button when
 * present. It also gives showEmptyView and showContentView empty defaults for subclasses to
 * override, sets the toolbar title, and navigates by ARouter path.
 */
package com.solvotec.lib_common.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.base.BaseMvpFragment;
import com.example.fansonlib.base.BasePresenter;
import com.solvotec.lib_common.R;
import com.solvotec.lib_common.callback.NavigationCallbackImpl;

public abstract class MyBaseMvpFragment<P extends BasePresenter, D extends ViewDataBinding> extends BaseMvpFragment<P, D> {

    protected TextView toolbarTitle;
    protected ImageView toolbarBack;

    @Override
    protected View createContentView(View rootView, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the given root view unchanged.
        return rootView;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
        super.loadData();
        // The view is looked up only once, and a view already assigned is kept.
        if (toolbarBack == null) {
            toolbarBack = (ImageView) getView(R.id.iv_toolbar_back);
        }
        // Layouts without the back button skip the listener.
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
     * Does nothing by default. A subclass overrides it to show its empty state.
     */
    public void showEmptyView() {

    }

    public void showContentView() {

    }

    protected void setToolbarTitle(String title) {
        // Looked up on every call rather than cached. rootView must already exist, and layouts
        // without R.id.tv_toolbar_title silently ignore the title.
        toolbarTitle = (TextView) rootView.findViewById(R.id.tv_toolbar_title);
        if (toolbarTitle != null) toolbarTitle.setText(title);
    }

    protected void navigate(String path) {
        ARouter.getInstance().build(path).navigation(activity, new NavigationCallbackImpl(activity));
    }
}
