/*
 * Presenter that also owns a detachable R object: each constructor builds it through createView,
 * and it is released and cleared when the presenter detaches.
 */
package com.example.fansonlib.base;

import android.app.Activity;
import android.util.Log;

/**
 * 使用(Repository)仓库层
 * <p>
 * 再加一层Repository管理数据
 *
 * @param <R> 表示Repository类型
 */
public abstract class BasePresenterRep<R extends Detachable, B, T extends MvpView> extends BasePresenter<B, T> {

    private static final String TAG = BasePresenterRep.class.getSimpleName();

    protected R view;//仓库类型

    public BasePresenterRep(T mvpView) {
        super(mvpView);
        // createView runs during construction, so inside it a subclass's own fields are not yet
        // initialized.
        view = createView();
    }

    public BasePresenterRep(Activity activity, T mvpView) {
        super(activity, mvpView);
        view = createView();
    }

    protected R getView() {
        // Rebuilt on demand if detach has cleared it.
        if (view == null) {
            view = createView();
        }
        return view;
    }

    protected abstract R createView();

    @Override
    public void detach() {
        super.detach();
        Log.i(TAG, "BasePresenterRep detachView");
        if (view != null) {
            view.detach();
            view = null;
        }
    }


}
