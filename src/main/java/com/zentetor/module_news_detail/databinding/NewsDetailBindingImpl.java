/*
 * Binds the activity_news_detail layout. It walks the inflated view tree once, collects the views
 * that have ids into an array indexed through sViewsWithIds, and passes them to
 * NewsDetailBindingBase. The class has no variables or observed fields, so setVariable,
 * onFieldChange and executeBindings do no work beyond handling the dirty flags. invalidateAll
 * marks the binding dirty and requests a rebind; the constructor calls it once.
 */
package com.zentetor.module_news_detail.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.zentetor.module_news_detail.R;

public class NewsDetailBindingImpl extends NewsDetailBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to its slot in the bindings array. Slot 0 holds the root, so the views
        // fill slots 1 to 11 and mapBindings is asked for 12 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.ll_header, 2);
        sViewsWithIds.put(R.id.tv_title_top, 3);
        sViewsWithIds.put(R.id.iv_more, 4);
        sViewsWithIds.put(R.id.rl_comment, 5);
        sViewsWithIds.put(R.id.line2, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.tv_comment, 8);
        sViewsWithIds.put(R.id.iv_comment, 9);
        sViewsWithIds.put(R.id.iv_share, 10);
        sViewsWithIds.put(R.id.iv_collect, 11);
    }

    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings already reports true before
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public NewsDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-element array from the view tree before the private constructor
        // casts each slot. For example, R.id.iv_back sits in slot 7 and becomes ivBack.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes,
                sViewsWithIds));
    }

    private NewsDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[7]
                , (TextViewDrawable) bindings[11]
                , (TextViewDrawable) bindings[9]
                , (ImageView) bindings[4]
                , (TextViewDrawable) bindings[10]
                , (View) bindings[6]
                , (LinearLayout) bindings[2]
                , (AutoLoadRecyclerView) bindings[1]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
        );
        // Clearing the root's tag removes the layout marker that the mapper checked. setRootTag
        // then associates this binding with the root view.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is set here. hasPendingBindings counts any non-zero value as pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock. A concurrent invalidateAll therefore
            // either lands before this read or marks the binding dirty again afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
