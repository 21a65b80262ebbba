/*
 * Binds a layout rooted at a NestedScrollView whose 22 id'd views, among them two
 * AutoLoadRecyclerViews and two LoadingStateViews, are resolved once by mapBindings and handed to
 * ApprenticeRecordDetailBinding. Only the root is kept privately. A single dirty flag is set by
 * invalidateAll(), reported by hasPendingBindings() and cleared by executeBindings(); nothing is
 * bound, so a rebind leaves the views as inflated.
 */
package com.zentetor.test.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;
import com.zentetor.test.R;

public class MyApprenticeBindingImpl extends ApprenticeRecordDetailBinding   {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each id gets its own slot from 1 to 22; slot 0 is reserved for the root, which has no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_user_photo, 1);
        sViewsWithIds.put(R.id.tv_circle, 2);
        sViewsWithIds.put(R.id.tv_user_name, 3);
        sViewsWithIds.put(R.id.tv_describe, 4);
        sViewsWithIds.put(R.id.tv_total_income_text, 5);
        sViewsWithIds.put(R.id.tv_total_income, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.tv_apprentice_award_text, 8);
        sViewsWithIds.put(R.id.tv_apprentice_award, 9);
        sViewsWithIds.put(R.id.tv_withdraw_text, 10);
        sViewsWithIds.put(R.id.tv_withdraw, 11);
        sViewsWithIds.put(R.id.view1, 12);
        sViewsWithIds.put(R.id.tv1, 13);
        sViewsWithIds.put(R.id.line1, 14);
        sViewsWithIds.put(R.id.recyclerView_join, 15);
        sViewsWithIds.put(R.id.loadingStateView_task, 16);
        sViewsWithIds.put(R.id.view2, 17);
        sViewsWithIds.put(R.id.tv2, 18);
        sViewsWithIds.put(R.id.tv3, 19);
        sViewsWithIds.put(R.id.line2, 20);
        sViewsWithIds.put(R.id.recyclerView_relation, 21);
        sViewsWithIds.put(R.id.loadingStateView_apprentice, 22);
    }

    @NonNull
    private final NestedScrollView scrollView;
    /**
     * Starts as -1, every bit set, so the binding reads as pending until executeBindings() clears
     * it.
     */
    private long mDirtyFlags = -1;


    public MyApprenticeBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root plus 22 ids. sIncludes is null, so no included binding is built.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private MyApprenticeBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: for example the first
        // is slot 1 (iv_user_photo), the second slot 7 (line) and the fifth slot 22
        // (loadingStateView_apprentice). Changing the id table above means updating these indices
        // to match, since a wrong index passes the wrong view or throws ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]                , (View) bindings[7]                , (View) bindings[14]
                , (View) bindings[20]                , (LoadingStateView) bindings[22]                , (LoadingStateView) bindings[16]
                , (AutoLoadRecyclerView) bindings[15]                , (AutoLoadRecyclerView) bindings[21]                , (TextView) bindings[13]
                , (TextView) bindings[18]                , (TextView) bindings[19]                , (TextView) bindings[9]
                , (TextView) bindings[8]                , (TextView) bindings[2]                , (TextView) bindings[4]
                , (TextView) bindings[6]                , (TextView) bindings[5]                , (TextView) bindings[3]
                , (TextView) bindings[11]                , (TextView) bindings[10]                , (View) bindings[12]
                , (View) bindings[17]);
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Called last, once every field is set, to queue the first rebind.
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
        // Accepts any id and drops the value, as there is no variable to hold it.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags under the lock shared with invalidateAll() and hasPendingBindings().
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
