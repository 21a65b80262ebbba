/*
 * Activity base for lists with swipe-to-refresh. It adds a refresh flag and a page counter
 * starting at 1, which subclasses manage together with their adapter type A.
 */
package com.example.fansonlib.base;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.fansonlib.callback.RefreshCallback;

/**
 * <p>
 * SwipeActivity基类
 * </p>
 */
public abstract class BaseVmSwipeActivity<VM extends BaseViewModel, D extends ViewDataBinding, A extends BaseQuickAdapter>
        extends BaseVmActivity<VM, D> implements SwipeRefreshLayout.OnRefreshListener, RefreshCallback {

    protected boolean isRefreshing = false;
    protected int pageNumber = 1;
}
