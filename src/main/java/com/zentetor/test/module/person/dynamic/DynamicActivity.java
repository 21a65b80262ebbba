/*
 * Hosts three DynamicFragment pages, of types 1, 2 and 3, in a ViewPager under a tab strip whose
 * titles come from tabTitles. setupTabs builds the tab entries and the pager adapter from the same
 * title array. It also wires two listeners, so choosing a tab moves the pager and swiping the
 * pager moves the tab highlight. The fragments are built lazily through the getters and kept in
 * fields, and onDestroy drops those references and clears the lists.
 */
package com.zentetor.test.module.person.dynamic;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.solvotec.lib_common.base.MyBaseActivity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zentetor.common_server.bean.TabEntity;
import com.zentetor.test.R;
import com.zentetor.test.databinding.TabBindingBase;
import com.zentetor.test.module.person.index.PersonIndexVpAdapter;

import java.util.ArrayList;
import java.util.List;

public class DynamicActivity extends MyBaseActivity <TabBindingBase> {
    private DynamicFragment firstFragment;
    private DynamicFragment secondFragment;
    private DynamicFragment thirdFragment;
    /**
     * This order fixes tab order: index 0 pairs with the type 1 fragment, index 1 with type 2 and
     * index 2 with type 3.
     */
    private int[] tabTitles = new int[]{R.string.news, R.string.save_sad, R.string.click_me_not_alone};

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_dynamic;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        binding.toolbarBinding.tvTitle.setText(getString(R.string.my_dynamics));
        setupTabs();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
        // The toolbar back arrow just closes this screen.
        binding.toolbarBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void setupTabs() {
        List<String> titles = new ArrayList<>();
        // Each title resource is read twice, once for the tab strip entry and once for the pager's
        // page titles, so both stay in the same order.
        for (int i = 0; i < tabTitles.length; i++) {
            tabEntities.add(new TabEntity(getString(tabTitles[i]), 0, 0));
            titles.add(getString(tabTitles[i]));
        }
        binding.tabLayout.setTabData(tabEntities);

        binding.viewPager.setAdapter(new PersonIndexVpAdapter(getSupportFragmentManager(), getFragments(), titles));
        // A limit of 3 keeps all three pages within the retained range on either side of the
        // current one.
        binding.viewPager.setOffscreenPageLimit(3);
        // Tab taps move the pager, and reselecting the current tab does nothing. The reverse
        // direction is handled by the page change listener below.
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                binding.tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Appends the three fragments to the fragments list in type order 1, 2, 3, creating the list
     * on first use.
     */
    private List<Fragment> getFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.add(getFirstFragment());
        fragments.add(getSecondFragment());
        fragments.add(getThirdFragment());
        return fragments;
    }

    /**
     * Each getter creates its fragment once with its type number and returns that same instance
     * afterwards, until onDestroy clears it.
     */
    private DynamicFragment getFirstFragment() {
        if (firstFragment == null) {
            firstFragment = DynamicFragment.newInstance(1);
        }
        return firstFragment;
    }

    private DynamicFragment getSecondFragment() {
        if (secondFragment == null) {
            secondFragment = DynamicFragment.newInstance(2);
        }
        return secondFragment;
    }

    private DynamicFragment getThirdFragment() {
        if (thirdFragment == null) {
            thirdFragment = DynamicFragment.newInstance(3);
        }
        return thirdFragment;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pager's child views and clearing the lists releases references to the pages
        // when the activity goes away.
        if (binding.viewPager != null) {
            binding.viewPager.removeAllViews();
        }
        if (tabEntities != null) {
            tabEntities.clear();
            tabEntities = null;
        }
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
        firstFragment = null;
        secondFragment = null;
        thirdFragment = null;
    }
}
