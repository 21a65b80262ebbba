/*
 * Holds the views of a refreshable list screen with delete controls as final public fields, passed
 * in by a subclass. The toolbar here is a MyToolbar view rather than an included binding. As a
 * result nothing is registered as contained, and rebinding never reaches into the toolbar.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.zentetor.test.widget.MyToolbar;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LoadingStateView loadingState;
    @NonNull
    public final AutoLoadRecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout swipeRefresh;
    @NonNull
    public final MyToolbar toolbar;
    /**
     * Two TextViewDrawable controls share this type, so their constructor arguments must not be
     * swapped: textDelete is listed before textOneKeyDeletion.
     */
    @NonNull
    public final TextViewDrawable textDelete;
    @NonNull
    public final TextViewDrawable textOneKeyDeletion;
    /**
     * Typed as a plain View, so any view class in the layout passes the cast.
     */
    @NonNull
    public final View vLine;

    protected RecyclerRefreshBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LoadingStateView loadingState
        , AutoLoadRecyclerView recyclerView
        , SwipeRefreshLayout swipeRefresh
        , MyToolbar toolbar
        , TextViewDrawable textDelete
        , TextViewDrawable textOneKeyDeletion
        , View vLine
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingState = loadingState;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.textDelete = textDelete;
        this.textOneKeyDeletion = textOneKeyDeletion;
        this.vLine = vLine;
    }

}
