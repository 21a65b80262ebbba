package com.zentetor.module_bill.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zentetor.module_bill.R;

public class BillBindingImpl extends com.zentetor.module_bill.databinding.BillBinding  {

    @Nullable
    private static final ViewDataBinding.b sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the toolbar include, 2 tabLayout and 3 viewpager. Note the
        // lowercase id R.id.viewpager feeding the field viewPager.
        sIncludes = new ViewDataBinding.b(4);
        sIncludes.a(0, new String[]{"layout_toolbar"},
                new int[]{1}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewpager, 3);
    }

    public BillBindingImpl(@Nullable android.databinding.e bindingComponent, @NonNull View root) {
        // The 4 must equal the slot count used by the casts below (0–3).
        this(bindingComponent, root, a(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BillBindingImpl(android.databinding.e bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (com.solvotec.lib_common.binding.ToolbarBinding) bindings[1]
            , (android.support.design.widget.TabLayout) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[3]
            );
        // The root comes through the superclass field here, so its tag is cleared after the super
        // call.
        this.rootLayout.setTag(null);
        a(root);
        c();
    }

    /**
     * Sets flag 0x2, passes c on to the toolbar, then calls f.
     */
    @Override
    public void c() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        toolbar.c();
        f();
    }

    /**
     * Returns true while own flags are set or the toolbar's d returns true.
     */
    @Override
    public boolean d() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.d()) {
            return true;
        }
        return false;
    }

    /**
     * Has no variables, so every id is accepted and the value is ignored.
     */
    @Override
    public boolean a(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Clears the flags under the lock. Only the toolbar is handed to a.
     */
    @Override
    protected void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        a((ViewDataBinding)toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
