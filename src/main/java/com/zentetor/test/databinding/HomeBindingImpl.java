/*
 * Concrete binding for the news index layout. The static table gives thirteen view ids slots 1 to
 * 13, mapBindings fills a fourteen-element array from the root, and the private constructor casts
 * each slot to the type the base expects while keeping slot 0 as the root LinearLayout. There are
 * no variables or observed fields, so the single dirty flag only marks that a rebind pass is due,
 * and executeBindings clears it.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zentetor.test.R;
import com.zentetor.test.widget.CounterTextView;

/**
 * Binding of fragment_news_index: slot 0 the root, slots 1 to 13 the views with ids.
 */
public class HomeBindingImpl extends HomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.today_income, 1);
        sViewsWithIds.put(R.id.total_income, 2);
        sViewsWithIds.put(R.id.balance_counter, 3);
        sViewsWithIds.put(R.id.btn_withdraw, 4);
        sViewsWithIds.put(R.id.btn_sign_in, 5);
        sViewsWithIds.put(R.id.video_icon, 6);
        sViewsWithIds.put(R.id.coupon_icon, 7);
        sViewsWithIds.put(R.id.task_icon, 8);
        sViewsWithIds.put(R.id.joke_icon, 9);
        sViewsWithIds.put(R.id.growth_reward_icon, 10);
        sViewsWithIds.put(R.id.red_packet_image, 11);
        sViewsWithIds.put(R.id.tabLayout, 12);
        // The last slot, 13, is one below the array size of 14 passed to mapBindings.
        sViewsWithIds.put(R.id.viewPager, 13);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: the base's first parameter, balanceCounter, comes from slot 3, which the
        // table gives to R.id.balance_counter. The second, btnSignIn, comes from slot 5 for
        // R.id.btn_sign_in, and the third, btnWithdraw, from slot 4.
        super(bindingComponent, root, 0
                , (CounterTextView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (ImageView) bindings[7]
                , (ImageView) bindings[10]
                , (ImageView) bindings[9]
                , (ImageView) bindings[11]
                , (SlidingTabLayout) bindings[12]
                , (ImageView) bindings[8]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (ImageView) bindings[6]
                , (ViewPager) bindings[13]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag after mapping and then calling setRootTag lets the root view be
        // traced back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the pass that calls executeBindings, which resets the flag set just above.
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
