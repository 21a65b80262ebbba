/*
 * Serves pages from a list held by reference: getItem returns the entry at the position and
 * getCount is its size, so later changes to the list change what the pager sees.
 */
package com.zentetor.test.module.task;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class TaskIndexVpAdapter extends FragmentStatePagerAdapter{

    private List<Fragment> fragments;

    public TaskIndexVpAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
