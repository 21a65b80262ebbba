/*
 * Builds the profile binding from an inflated root. The static block declares the toolbar include
 * at slot 1 and eleven view ids at slots 2 to 12, mapBindings fills a 13-slot array, and the
 * private constructor casts each slot to its view type and passes it to ProfileBinding.
 * invalidateAll, hasPendingBindings and executeBindings share the dirtyFlags long under this
 * object's lock. Each of them forwards to the toolbar binding, the only part with work to run.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvotec.lib_common.binding.ToolbarBinding;
import com.solvotec.shapebuttonlib.ShapeButton;
import com.flyco.tablayout.CommonTabLayout;
import com.zentetor.test.R;

public class ProfileBindingImpl extends ProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    // runtime
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than combining them, since any nonzero value signals a
            // pending pass. The toolbar is invalidated so it rebinds too.
            dirtyFlags = 0x2L;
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
        // Even when this binding's own flags are clear, a pending toolbar pass still counts as
        // pending for the whole screen.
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

    public ProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: root at 0, toolbar at 1, and the ids at 2 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in ProfileBinding's parameter order, not slot order. For example, slot
        // 4 (tv_follow) goes to followText and slot 6 (tv_fans) goes to fansText. Editing the id
        // table therefore means checking both places.
        super(bindingComponent, root, 1
                , (ToolbarBinding) bindings[1]
                , (ImageView) bindings[2]
                , (View) bindings[5]
                , (ShapeButton) bindings[7]
                , (CommonTabLayout) bindings[11]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (View) bindings[10]
                , (ViewPager) bindings[12]
        );

        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the fields and the toolbar are set before the first rebind is requested.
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

        executeBindingsOn(toolbar);
    }
    // dirty

    private long dirtyFlags = 0xffffffffffffffffL;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0
                , new String[]{"layout_toolbar"},
                new int[]{1},
                new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_photo, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.tv_follow, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.tv_fans, 6);
        sViewsWithIds.put(R.id.sb_follow_status, 7);
        sViewsWithIds.put(R.id.tv_sign_title, 8);
        sViewsWithIds.put(R.id.tv_sign_content, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.tabLayout, 11);
        sViewsWithIds.put(R.id.viewPager, 12);
    }

}
