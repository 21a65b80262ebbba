/*
 * Serves a fixed list of prebuilt fragments and their titles to a ViewPager. The page count comes
 * from the fragment list, so titles must hold at least that many entries.
 */
package com.zentetor.test.module.news;

import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class NewsPagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;

    public NewsPagerAdapter(FragmentManager manager, List<Fragment> fragmentList, List<String> titles) {
        super(manager);
        this.fragments = fragmentList;
        this.titles = titles;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the prebuilt instance for this position instead of creating a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
