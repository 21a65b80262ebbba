/*
 * Fragment base that owns a view model, created while the content view is built and released when
 * the fragment is destroyed. createContentView runs on every onCreateView, so a recreated view
 * also gets a new view model, and onDestroy calls onDestroy on whichever view model is current at
 * that point.
 */
package com.example.fansonlib.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * <p>
 * Fragment基类
 * </p>
 */
public abstract class BaseVmFragment<VM extends BaseViewModel, D extends ViewDataBinding> extends BaseFragment<D> implements MvpView {

    protected VM viewModel;

    protected abstract VM createViewModel();

    protected abstract void observeViewModel();


    @Override
    protected View createContentView(View view, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Runs during onCreateView, before initView: createViewModel supplies the view model, then
        // observeViewModel runs.
        viewModel = createViewModel();
        observeViewModel();
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();//释放资源
        }
    }


}
