/*
 * Shows the user's coupons as two tabbed pages, valid and overdue, in a ViewPager under a tab bar.
 * Tab titles come from the string ids in tabTitleIds, and the pages come from two fragments that
 * are created once and cached in fields. Choosing a tab moves the pager, and swiping the pager
 * moves the tab highlight. The title bar's back arrow finishes the activity, and onDestroy clears
 * the lists and drops the fragment references.
 */
package com.zentetor.module_coupon.coupon.my_coupon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solvotec.lib_common.base.MyBaseActivity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zentetor.common_server.bean.TabEntity;
import com.zentetor.module_coupon.R;
import com.zentetor.module_coupon.binding.ActivityMyCouponBinding;
import com.zentetor.module_coupon.coupon.BuyCouponVpAdapter;
import com.zentetor.module_coupon.coupon.my_coupon.overdue.OverdueCouponFragment;
import com.zentetor.module_coupon.coupon.my_coupon.valid.ValidCouponFragment;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/coupon/my")
public class MyCouponActivity extends MyBaseActivity<ActivityMyCouponBinding> {
    private ValidCouponFragment validFragment;
    private OverdueCouponFragment overdueFragment;
    private List<Fragment> fragments;

    /**
     * The order of these ids sets the tab order and must match getFragments: index 0 is the valid
     * list and index 1 is the overdue list.
     */
    private int[] tabTitleIds = {R.string.valid_coupon, R.string.overdue_coupon};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        binding.titleBar.tvTitle.setText(R.string.red_packet_coupon);
        setupTabs();
    }

    /**
     * setupTabs runs once from initData. It appends to the tabEntities field, so running it a
     * second time would add a second copy of each tab.
     */
    private void setupTabs() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabTitleIds.length; i++) {
            tabEntities.add(new TabEntity(getString(tabTitleIds[i]), 0, 0));
            titles.add(getString(tabTitleIds[i]));
        }

        binding.tabLayout.setTabData(tabEntities);
        // The titles and the fragments are built in the same index order, so tab position N, pager
        // page N and fragment N all refer to the same list.
        binding.viewPager.setAdapter(new BuyCouponVpAdapter(getSupportFragmentManager(), titles, getFragments()));
        // Keep the tab bar and the pager in sync in both directions
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int pos) {
                // This is the tab-to-pager direction of the sync; onPageSelected below handles the
                // pager-to-tab direction.
                binding.viewPager.setCurrentItem(pos);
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

    @Override
    protected void initView() {

    }

    @Override
    protected void loadData() {
        binding.titleBar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * The cached list is cleared and refilled, so repeated calls return the same list holding
     * exactly two fragments in tab order, never duplicates.
     */
    private List<Fragment> getFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        fragments.add(getValidFragment());
        fragments.add(getOverdueFragment());
        return fragments;
    }

    /**
     * The fragment is created on first use and the same instance is returned after that; the
     * overdue getter below works the same way.
     */
    private ValidCouponFragment getValidFragment() {
        if (validFragment == null) {
            validFragment = new ValidCouponFragment();
        }
        return validFragment;
    }

    private OverdueCouponFragment getOverdueFragment() {
        if (overdueFragment == null) {
            overdueFragment = new OverdueCouponFragment();
        }
        return overdueFragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The pager's page views are detached before the fragment references are dropped.
        if (binding.viewPager != null) {
            binding.viewPager.removeAllViews();
        }
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
        if (tabEntities != null) {
            tabEntities.clear();
            tabEntities = null;
        }
        // With these fields nulled, any later getFragments call would build new fragment instances
        // rather than reuse the destroyed ones.
        validFragment = null;
        overdueFragment = null;
    }
}
