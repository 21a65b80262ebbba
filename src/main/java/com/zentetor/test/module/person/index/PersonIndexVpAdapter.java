/*
 * Serves ViewPager pages from lists the caller passes in and keeps by reference. The page count
 * comes only from the fragment list, so the title list needs at least as many entries, or
 * getPageTitle throws IndexOutOfBoundsException.
 */
package com.zentetor.test.module.person.index;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 个人主页/动态的ViewPager适配器：第i页为fragments[i]，标题为titles[i]
 */
public class PersonIndexVpAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public PersonIndexVpAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Index i of titles belongs to index i of fragments, so the two lists must be built in the
        // same order.
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the caller's own fragment instance; FragmentPagerAdapter calls this only when
        // that page's fragment is not already in the FragmentManager.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The pager shows exactly one page per fragment; an empty list gives no pages.
        return fragments.size();
    }
}
