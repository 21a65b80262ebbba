/*
 * Feeds the coupon pager from two caller-supplied lists: getItem and getCount read the fragment
 * list and getPageTitle reads the title list at the same index, so both lists need the same order
 * and length.
 */
package com.zentetor.module_coupon.coupon;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class BuyCouponVpAdapter  extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;


    public BuyCouponVpAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;

    }

    /**
     * 获取页卡标题
     */
    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragments alone, so a shorter title list fails in
        // getPageTitle.
        return fragments.size();
    }
}
