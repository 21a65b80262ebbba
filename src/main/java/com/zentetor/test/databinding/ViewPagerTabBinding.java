/*
 * Exposes a TabLayout and a ViewPager of one layout as final fields so callers reach them without
 * id lookups; a subclass resolves both and passes them in.
 */
package com.zentetor.test.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class ViewPagerTabBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    protected ViewPagerTabBinding(android.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
            , TabLayout tabLayout                ,ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;

    }
}
