/*
 * Presenter base that holds its view and an optional Activity until detach clears both references.
 * isViewAttached lets subclasses skip calling back once detach has run. As a lifecycle observer it
 * receives create, resume, pause, stop and destroy events, and on destroy it detaches itself.
 */
package com.example.fansonlib.base;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

/**
 * MVP中P层基类：持有V层（及所在Activity），detach后不再持有；作为生命周期观察者时由
 * BasePresenter_LifecycleAdapter分发回调
 *
 * @param <B> 数据类型
 * @param <T> V层类型
 */
public abstract class BasePresenter<B, T extends MvpView> implements LifecycleObserver {

    private T mvpView;
    private Activity activity;

    public BasePresenter() {
    }

    public BasePresenter(T mvpView) {
        this.mvpView = mvpView;
    }

    public BasePresenter(Activity activity, T mvpView) {
        this.activity = activity;
        this.mvpView = mvpView;
    }

    /**
     * False after detach, and also when the no-argument constructor was used, because that
     * constructor never sets a view.
     */
    protected boolean isViewAttached() {
        return mvpView != null;
    }

    protected T getAttachedView() {
        return mvpView;
    }

    protected T getMvpView() {
        return mvpView;
    }

    protected Activity getActivity() {
        return activity;
    }

    public void detach() {
        mvpView = null;
        activity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onPresenterCreate() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onPresenterResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPresenterPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onPresenterStop() {
    }

    /**
     * Detaching here means a presenter observing an Activity drops its view and Activity at
     * ON_DESTROY without the Activity calling detach itself.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onPresenterDestroy() {
        detach();
    }
}
