/*
 * Binds a layout rooted at a CoordinatorLayout with an app bar, a collapsing toolbar, four
 * TextViewDrawable and TextView pairs, a NestedScrollView and a ViewPager, resolving them once
 * through mapBindings and handing them to ProfileTabsBinding. A single dirty flag is set by
 * invalidateAll() from the constructor, reported by hasPendingBindings() and cleared by
 * executeBindings(); no variables or observable fields are bound, so a rebind leaves the views as
 * inflated.
 */
package com.zentetor.test.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.zentetor.test.R;

public class TaskCenterBindingImpl extends ProfileTabsBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 18 follow the order of this table; slot 0 is the root, which has no entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.collapsing_tool_bar, 2);
        sViewsWithIds.put(R.id.cl, 3);
        sViewsWithIds.put(R.id.iv_top, 4);
        sViewsWithIds.put(R.id.cl_tab, 5);
        sViewsWithIds.put(R.id.line_middle, 6);
        sViewsWithIds.put(R.id.line_left, 7);
        sViewsWithIds.put(R.id.line_right, 8);
        sViewsWithIds.put(R.id.td_self_task, 9);
        sViewsWithIds.put(R.id.tv_self_task, 10);
        sViewsWithIds.put(R.id.td_jxw_task, 11);
        sViewsWithIds.put(R.id.tv_jxw_task, 12);
        sViewsWithIds.put(R.id.td_my_app, 13);
        sViewsWithIds.put(R.id.tv_my_app, 14);
        sViewsWithIds.put(R.id.td_my_game, 15);
        sViewsWithIds.put(R.id.tv_my_game, 16);
        sViewsWithIds.put(R.id.nestedScrollView, 17);
        sViewsWithIds.put(R.id.viewPager, 18);
    }
    /**
     * -1 sets every bit, so the binding counts as dirty until invalidateAll() or executeBindings() overwrites it.
     */
    private long mDirtyFlags = -1;
    public TaskCenterBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots: the root plus 18 ids; nothing is included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private TaskCenterBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ProfileTabsBinding's parameter order, not slot order: slot 0, the root
        // CoordinatorLayout, is the tenth argument, and the TextViewDrawables are passed as slots
        // 11, 13, 15, then 9. Changing the table above means updating these indices, since a
        // mismatch passes the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
                ,(AppBarLayout) bindings[1]
                ,(ConstraintLayout) bindings[3]
                ,(ConstraintLayout) bindings[5]
                ,(CollapsingToolbarLayout) bindings[2]
                ,(ImageView) bindings[4]
                ,(View)bindings[7]
                ,(View) bindings[6]
                ,(View) bindings[8]
                ,(NestedScrollView)bindings[17]
                ,(CoordinatorLayout) bindings[0]
                ,(TextViewDrawable)bindings[11]
                ,(TextViewDrawable)bindings[13]
                ,(TextViewDrawable)bindings[15]
                ,(TextViewDrawable)bindings[9]
                ,(TextView)bindings[12]
                ,(TextView)bindings[14]
                ,(TextView)bindings[16]
                ,(TextView)bindings[10]
                ,(ViewPager)bindings[18]);
        // Clears the root's tag, which mapBindings used to locate it, through the superclass field
        // coordinatorLayout.
        this.coordinatorLayout.setTag(null);
        // Records this binding on the root view so it can be fetched from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and discards the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (localFieldCount 0), so there is never a change to act
        // on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the same lock that invalidateAll() and
        // hasPendingBindings() use, so a concurrent invalidateAll() is either consumed here or stays
        // set.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
