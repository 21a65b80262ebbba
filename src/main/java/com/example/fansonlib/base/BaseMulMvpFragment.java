/*
 * Fragment base that holds two presenters of independent types. Both are built just before the
 * base view setup and detached when the view is destroyed, so each time the view is recreated a
 * new pair is built.
 */
package com.example.fansonlib.base;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * 采用多个P层，一个V层
 *
 * @param <P1> P层第一个类型 对应第一个功能
 * @param <P2> P层第二个类型 对应第二个功能
 */
public abstract class BaseMulMvpFragment<P1 extends BasePresenter, P2 extends BasePresenter, D extends ViewDataBinding>
        extends BaseFragment<D> implements MvpView {

    protected P1 presenter1;
    protected P2 presenter2;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Presenters are created before super.onViewCreated so initView and loadData can use them;
        // createPresenter1 supplies presenter1.
        presenter1 = createPresenter1();
        presenter2 = createPresenter2();
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Either factory may return null, so each presenter is detached only if it is present.
        if (presenter1 != null) {
            presenter1.detach();
        }
        if (presenter2 != null) {
            presenter2.detach();
        }
    }

    protected abstract P1 createPresenter1();

    protected abstract P2 createPresenter2();

}
