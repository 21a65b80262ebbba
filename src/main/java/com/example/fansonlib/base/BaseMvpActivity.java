/*
 * Activity base for the MVP pattern: a subclass supplies the presenter through createPresenter,
 * and the presenter is registered as a lifecycle observer so its annotated callbacks, including
 * detach on destroy, follow this Activity.
 */
package com.example.fansonlib.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * <p>
 * MVP模式的Activity基类：onCreate前创建P层并让其观察本Activity的生命周期
 * </p>
 */
public abstract class BaseMvpActivity<P extends BasePresenter, D extends ViewDataBinding>
        extends BaseActivity<D> implements MvpView {

    protected P presenter;

    protected abstract P createPresenter();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before super.onCreate, which runs initData, initView and loadData.
        presenter = createPresenter();
        // A null presenter is allowed; the Activity then runs without one.
        if (presenter != null) {
            getLifecycle().addObserver(presenter);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showMessage(String msg) {
    }

}
