/*
 * Declares the typed view references of the news detail layout, which NewsDetailActivity reaches
 * by casting its binding object to this type. Each field is final and is set once from the
 * constructor, so the views are resolved when the binding is built and are not looked up again
 * afterwards.
 */
package com.zentetor.module_news_detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;
import com.example.fansonlib.widget.textview.TextViewDrawable;

/**
 * Abstract so that a subclass supplies the resolved views. Code that only needs the views can cast
 * to this type without knowing the subclass.
 */
public abstract class NewsDetailBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextViewDrawable ivCollect;

    @NonNull
    public final TextViewDrawable ivComment;

    @NonNull
    public final ImageView ivMore;

    @NonNull
    public final TextViewDrawable ivShare;

    /**
     * Typed as plain View, so only View methods are available on it.
     */
    @NonNull
    public final View line2;

    @NonNull
    public final LinearLayout llHeader;

    /**
     * The activity sets this list's layout manager, adapter and scroll listener; it holds the
     * article header and the recommendations.
     */
    @NonNull
    public final AutoLoadRecyclerView recyclerView;

    @NonNull
    public final RelativeLayout rlComment;

    @NonNull
    public final TextView tvComment;

    /**
     * Set to the article title by the activity each time detail data arrives.
     */
    @NonNull
    public final TextView tvTitleTop;

    /**
     * localFieldCount is passed straight to ViewDataBinding. The views arrive already cast by the
     * subclass, in the order of this parameter list, which differs from the order of the binding
     * array.
     */
    protected NewsDetailBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
                                    ImageView ivBack, TextViewDrawable ivCollect, TextViewDrawable ivComment, ImageView ivMore, TextViewDrawable ivShare, View line2, LinearLayout llHeader, AutoLoadRecyclerView recyclerView, RelativeLayout rlComment, TextView tvComment, TextView tvTitleTop) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.ivCollect = ivCollect;
        this.ivComment = ivComment;
        this.ivMore = ivMore;
        this.ivShare = ivShare;
        this.line2 = line2;
        this.llHeader = llHeader;
        this.recyclerView = recyclerView;
        this.rlComment = rlComment;
        this.tvComment = tvComment;
        this.tvTitleTop = tvTitleTop;
    }
}
