/*
 * Builds the share binding from a layout whose root is a ScrollView. Slot 0 is that root, slot 1
 * the ConstraintLayout inside it, slot 2 the toolbar include declared on slot 1, and slots 3 to 15
 * the ids in the static block. Unlike the other screens, the toolbar binding lives in this class's
 * own private field rather than in the abstract parent. Also unlike them, ShareBinding receives 0
 * as its local field count. dirtyFlags is set and cleared under this object's lock, and the
 * toolbar is forwarded to on each invalidate, pending check and pass.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.solvotec.lib_common.binding.ToolbarBinding;
import com.solvotec.shapebuttonlib.ShapeButton;
import com.zentetor.test.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class ShareBindingImpl extends ShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final ScrollView scrollRoot;
    @NonNull
    private final ConstraintLayout rootLayout;

    // runtime
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    public ShareBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the scroll root, the inner layout, the toolbar and thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ShareBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[4]
                , (ImageView) bindings[9]
                , (RadioButton) bindings[11]
                , (RadioButton) bindings[12]
                , (ShapeButton) bindings[14]
                , (ShapeButton) bindings[6]
                , (SegmentedGroup) bindings[10]
                , (TextViewDrawable) bindings[3]
                , (TextViewDrawable) bindings[8]
                , (TextView) bindings[15]
                , (TextView) bindings[5]
                , (TextView) bindings[13]
                , (View) bindings[7]
        );

        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        // Must be assigned before the invalidateAll call below, which calls toolbar.invalidateAll.
        this.toolbar = (ToolbarBinding) bindings[2];
        // Registers the toolbar as a child of this binding. Here this happens in this constructor
        // rather than in the parent's.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Runs the toolbar's pending bindings as part of this pass.
        executeBindingsOn(toolbar);
    }
    // dirty

    private long dirtyFlags = 0xffffffffffffffffL;
    /**
     * Assigned once in the constructor, from slot 2.
     */
    @Nullable
    private final ToolbarBinding toolbar;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        // Parent index 1 places the include inside the inner ConstraintLayout rather than the
        // root. Its binding takes slot 2, so the ids start at 3.
        sIncludes.setIncludes(1
                , new String[]{"layout_toolbar"},
                new int[]{2},
                new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.td_qq, 3);
        sViewsWithIds.put(R.id.iv_person, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.sb_open_qq, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.td_wechat, 8);
        sViewsWithIds.put(R.id.iv_qr, 9);
        sViewsWithIds.put(R.id.segmentGroup, 10);
        sViewsWithIds.put(R.id.rb1, 11);
        sViewsWithIds.put(R.id.rb2, 12);
        sViewsWithIds.put(R.id.tv_way, 13);
        sViewsWithIds.put(R.id.sb_copy, 14);
        sViewsWithIds.put(R.id.tv, 15);
    }

}
