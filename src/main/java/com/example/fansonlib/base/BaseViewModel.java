/*
 * ViewModel base for MVVM. createModel supplies the model at construction, attachView supplies the
 * view later, and observers receive results through liveData. onDestroy detaches the model and
 * drops both references, and getModel then creates a new model on its next use.
 */
package com.example.fansonlib.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.annotation.NonNull;

/**
 * MVVM中ViewModel基类：持有V层与数据层（仓库），结果通过liveData发布
 *
 * @param <V> V层类型
 * @param <R> 数据层（仓库）类型
 * @param <B> liveData的数据类型
 */
public abstract class BaseViewModel<V extends MvpView, R extends Detachable, B> extends AndroidViewModel implements LifecycleObserver {

    private V view;
    protected R model;
    /**
     * Observers reach it through getLiveData, which is typed only as LiveData, so they cannot post
     * values into it.
     */
    protected MutableLiveData<B> liveData = new MutableLiveData<>();

    public BaseViewModel(@NonNull Application application) {
        super(application);
        // Runs inside the constructor, before subclass field initializers, so createModel must
        // not rely on subclass fields.
        model = createModel();
    }

    protected abstract R createModel();

    /**
     * Until this is called, getView returns null and isViewAttached is false.
     */
    public void attachView(V view) {
        this.view = view;
    }

    protected boolean isViewAttached() {
        return view != null;
    }

    protected V getView() {
        return view;
    }

    protected R getModel() {
        // Recreates the model after onDestroy has released it.
        if (model == null) {
            model = createModel();
        }
        return model;
    }

    public LiveData<B> getLiveData() {
        return liveData;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    public void onAny(LifecycleOwner owner, Lifecycle.Event event) {
    }

    /**
     * 释放资源：脱离V层与数据层
     */
    public void onDestroy() {
        // Nothing in this class calls onDestroy, so the owner must call it; thanks to the null
        // check, a repeated call skips the model step.
        view = null;
        if (model != null) {
            model.detach();
            model = null;
        }
    }
}
