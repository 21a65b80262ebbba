/*
 * Maps a LinearLayout-rooted layout into the twelve fields of MineBaseBinding. The static table
 * gives each view id its slot, and mapBindings fills a thirteen-slot array with the root at slot
 * 0. The private constructor casts each slot to its field type. After construction, invalidateAll
 * requests a pass, and executeBindings only clears the dirty flags because there are no variables
 * or observable fields.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentetor.test.R;

/**
 * Binding of fragment_person: slot 0 the root, slots 1 to 12 the views with ids.
 */
public class MineBindingImpl extends MineBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Every slot number here must stay below the count of 13 passed to mapBindings. A new id
        // needs a larger count and a matching cast in the constructor.
        sViewsWithIds.put(R.id.layout_info, 1);
        sViewsWithIds.put(R.id.img_photo, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.img_sex, 4);
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.tv_sign, 6);
        sViewsWithIds.put(R.id.tv_register_days, 7);
        sViewsWithIds.put(R.id.tv_wallet, 8);
        sViewsWithIds.put(R.id.layout_message, 9);
        sViewsWithIds.put(R.id.view_message_dot, 10);
        sViewsWithIds.put(R.id.img_ad, 11);
        sViewsWithIds.put(R.id.rv_fun, 12);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private MineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, so they are not sequential. For
        // example, imgAd is slot 11 (from R.id.img_ad) and layoutInfo is slot 1. A slot that holds
        // a view of another class throws ClassCastException here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[11]
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[9]
                , (RecyclerView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (TextView) bindings[8]
                , (View) bindings[10]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain tag on the root view before setRootTag links it to this binding.
        this.mboundView0.setTag(null);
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
