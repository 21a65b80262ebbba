/*
 * Abstract holder for a screen's views: an included toolbar binding from the common library, an ad
 * image, plain divider views, a loading view, a refreshable auto-loading list and four text views.
 * The subclass passes all of them in one constructor call, which stores them as final fields and
 * registers the toolbar as a child binding.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;
import com.solvotec.lib_common.binding.ToolbarBinding;

/**
 * Holds the views that a concrete subclass resolves from its slot array. Every field is final and
 * set once in the constructor.
 */
public abstract class GrowthBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarBinding toolbarBinding;

    @NonNull
    public final ImageView ivAd;

    @NonNull
    public final View line1;

    @NonNull
    public final LoadingStateView loadingStateView;

    @NonNull
    public final AutoLoadRecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvAward;

    @NonNull
    public final TextView tvTaskNum;

    @NonNull
    public final View view1;

    @NonNull
    public final View view2;

    /**
     * Subclasses must pass arguments in exactly this order: toolbar, ad image, line, loading view,
     * list, refresh layout, tv1, tv2, tvAward, tvTaskNum, view1, view2. Several arguments share a
     * type, so swapping two of them still compiles.
     */
    protected GrowthBinding(DataBindingComponent component, View view, int field, ToolbarBinding toolbarBinding, ImageView ivAd, View line, LoadingStateView loadingStateView, AutoLoadRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, TextView tv1, TextView tv2, TextView tvAward, TextView tvTaskNum, View view1, View view2) {
        // The int goes to the base class as the local field count.
        super(component, view, field);
        this.toolbarBinding = toolbarBinding;
        // The toolbar is handed to setContainedBinding straight after it is stored, before any
        // other field is set.
        setContainedBinding(toolbarBinding);
        this.ivAd = ivAd;
        // The parameter named line is stored in line1, and view1 and view2 take the last two View
        // arguments, so the three View-typed parameters must not be mixed up.
        this.line1 = line;
        this.loadingStateView = loadingStateView;
        // Declared as the auto-loading list type, so the subclass must cast its slot to that type
        // rather than to a plain RecyclerView.
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvAward = tvAward;
        this.tvTaskNum = tvTaskNum;
        this.view1 = view1;
        this.view2 = view2;
    }
}
