/*
 * Activity base that builds its view model and subscribes to it during initData, which
 * BaseActivity.onCreate calls after binding the layout and before initView. onDestroy asks the
 * view model to release its resources after the base teardown.
 */
package com.example.fansonlib.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;

/**
 * <p>
 * Activity基类
 * </p>
 */

public abstract class BaseVmActivity<VM extends BaseViewModel, D extends ViewDataBinding>
        extends BaseActivity<D> implements MvpView {

    protected VM viewModel;

    protected abstract VM createViewModel();

    protected abstract void observeViewModel();

    @Override
    protected void initData(Bundle savedInstanceState) {
        viewModel = createViewModel();
        observeViewModel();
    }

    @Override
    public void showMessage(String msg) {
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.onDestroy();//释放资源
        }
    }

}
