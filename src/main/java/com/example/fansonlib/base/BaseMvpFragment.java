/*
 * Fragment base for the MVP pattern: the presenter is created together with the view and detached
 * when the view is destroyed, so it stops holding a view that no longer exists.
 */
package com.example.fansonlib.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * <p>
 * MVP模式的Fragment基类：视图创建时创建P层，视图销毁时脱离
 * </p>
 */
public abstract class BaseMvpFragment<P extends BasePresenter, D extends ViewDataBinding>
        extends BaseFragment<D> implements MvpView {

    protected P presenter;

    protected abstract P createPresenter();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Created before super.onViewCreated so initView and loadData can use it.
        presenter = createPresenter();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // createPresenter may return null, and in that case detach is skipped.
        if (presenter != null) {
            presenter.detach();
        }
    }

}
