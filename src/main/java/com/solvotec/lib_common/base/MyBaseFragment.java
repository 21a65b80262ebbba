/*
 * Base data-bound fragment that keeps the root view the base produced and wires a toolbar back
 * button when the layout has one. It also offers ARouter navigation by path, with
 * NavigationCallbackImpl handling the result.
 */
package com.solvotec.lib_common.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.base.BaseFragment;
import com.solvotec.lib_common.R;
import com.solvotec.lib_common.callback.NavigationCallbackImpl;

public abstract class MyBaseFragment<D extends ViewDataBinding> extends BaseFragment<D> {

    protected ImageView toolbarBack;

    @Override
    protected View createContentView(View rootView, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the given root view unchanged, so no content is added here.
        return rootView;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
        super.loadData();
        // The view is looked up only if nothing has set it yet, so a view a subclass assigned
        // earlier is kept.
        if (toolbarBack == null) {
            toolbarBack = (ImageView) getView(R.id.iv_toolbar_back);
        }
        // Layouts without R.id.iv_toolbar_back skip the listener instead of failing.
        if (toolbarBack != null)
            toolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 点击返回按钮
                    eventDispatcher.dispatch(8000);
                }
            });

    }

    protected void navigate(String path) {
        // The host activity is both the navigation context and the callback's context.
        ARouter.getInstance().build(path).navigation(activity, new NavigationCallbackImpl(activity));
    }
}
