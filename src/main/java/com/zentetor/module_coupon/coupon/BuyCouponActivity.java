/*
 * Shows a coupon screen with four list tabs, an ad banner and a search entry. initData sets the
 * toolbar title and builds the tab strip and pager from parallel resource arrays, with two
 * listeners keeping both on the same index. initView starts the ad load: its callback parses the
 * JSON into adBean and shows the image, and a banner click opens the click URL only once adBean is
 * set. loadData wires the back and search buttons, and onDestroy releases the ad object and drops
 * the lists and fragment references.
 */
package com.zentetor.module_coupon.coupon;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.check.ox.sdk.LionCustomerTm;
import com.check.ox.sdk.LionNsTmListener;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.utils.log.AppLogger;
import com.solvotec.lib_common.base.MyBaseActivity;
import com.solvotec.lib_common.func.webview.WebViewActivity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.zentetor.common_server.bean.TabEntity;
import com.zentetor.common_server.bean.TuiABean;
import com.zentetor.module_coupon.R;
import com.zentetor.module_coupon.binding.ActivityBuyCouponBinding;
import com.zentetor.module_coupon.coupon.list.MaxSalesCouponListFragment;
import com.zentetor.module_coupon.coupon.list.NewCouponListFragment;
import com.zentetor.module_coupon.coupon.list.PopularityCouponListFragment;
import com.zentetor.module_coupon.coupon.list.RecommendCouponListFragment;
import com.zentetor.module_coupon.coupon.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/coupon/buy_list")
public class BuyCouponActivity extends MyBaseActivity<ActivityBuyCouponBinding> {
    private static final String TAG = BuyCouponActivity.class.getSimpleName();
    // Ad slot id registered with the ad service
    private static final int AD_SLOT_ID = 0;
    /**
     * Pages in tab order (new, recommend, popularity, sales); the adapter gets this same list, so
     * it also backs what the pager shows.
     */
    private List<Fragment> fragments;
    private List<String> titles;
    private NewCouponListFragment newFragment;
    private RecommendCouponListFragment recommendFragment;
    private PopularityCouponListFragment popularityFragment;
    private MaxSalesCouponListFragment maxSalesFragment;
    /**
     * These three arrays are parallel by index and must keep the same length, because initTabs
     * reads all of them with the index bounded only by titleResIds.length.
     */
    private int[] titleResIds = {R.string.coupon_new, R.string.coupon_recommend, R.string.coupon_popularity, R.string.coupon_sales};
    private int[] normalIconResIds = {R.mipmap.ic_coupon_new_n, R.mipmap.ic_coupon_recommend_n, R.mipmap.ic_coupon_popularity_n, R.mipmap.ic_coupon_sales_n};
    private int[] selectedIconResIds = {R.mipmap.ic_coupon_new_p, R.mipmap.ic_coupon_recommend_p, R.mipmap.ic_coupon_popularity_p, R.mipmap.ic_coupon_sales_p};
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Null until the first ad is received; the banner click handler checks it, so clicks before
     * then do nothing.
     */
    private TuiABean adBean;
    private LionCustomerTm lionAd;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy_coupon;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        binding.toolbar.tvTitle.setText(R.string.coupon);

        initTabs();
    }

    private void initTabs() {
        //tab相关
        titles = new ArrayList<>();
        // Each pass adds one tab entity (title, selected icon, normal icon) and one pager title,
        // so tab i and page i share a label.
        for (int i = 0; i < titleResIds.length; i++) {
            tabEntities.add(new TabEntity(getString(titleResIds[i]), selectedIconResIds[i], normalIconResIds[i]));
            titles.add(getString(titleResIds[i]));
        }
        binding.tabLayout.setTabData(tabEntities);
        binding.viewPager.setAdapter(new BuyCouponVpAdapter(getSupportFragmentManager(), titles, createFragments()));
        // A limit of 3 with four pages keeps every page alive: from page 0, pages 1 to 3 all stay
        // loaded, so switching tabs does not recreate a list.
        binding.viewPager.setOffscreenPageLimit(3);
        // A tab tap moves the pager, and the page listener below moves the tab strip back, so
        // tapping and swiping leave both on the same index.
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

    @Override
    protected void initView() {
        initAd();
    }

    private void initAd() {
        lionAd = new LionCustomerTm(this);
        lionAd.loadAd(AD_SLOT_ID);
        lionAd.setAdListener(new LionNsTmListener() {
            @Override
            public void onReceiveAd(String noticeContent) {
                AppLogger.getInstance().debug("获取推啊广告 - 成功");
                // The ad arrives as a JSON string; its image URL goes to the banner now and its
                // click URL is kept in adBean for the click handler.
                adBean = new Gson().fromJson(noticeContent, TuiABean.class);
                ImageLoader2.getInstance().displayImage((Context) BuyCouponActivity.this, binding.ivAd, (Object) adBean.getImg_url());
            }

            @Override
            public void onFailedToReceiveAd() {
                AppLogger.getInstance().debug("获取推啊广告 - 失败");
            }
        });

        binding.ivAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls adClicked on the ad object, then opens the ad's click URL in
                // WebViewActivity.
                if (adBean != null) {
                    lionAd.adClicked();
                    WebViewActivity.start(BuyCouponActivity.this, adBean.getClick_url());
                }
            }
        });
    }

    @Override
    protected void loadData() {
        binding.toolbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(SearchActivity.class);
            }
        });
    }

    /**
     * Builds a new fragment list and also keeps each fragment in its own field; the add order sets
     * the page order and must match titleResIds.
     */
    private List<Fragment> createFragments() {
        fragments = new ArrayList<>();
        fragments.add(createNewFragment());
        fragments.add(createRecommendFragment());
        fragments.add(createPopularityFragment());
        fragments.add(createMaxSalesFragment());
        return fragments;
    }

    private NewCouponListFragment createNewFragment() {
        newFragment = new NewCouponListFragment();
        return newFragment;
    }

    private  RecommendCouponListFragment createRecommendFragment() {
        recommendFragment = new RecommendCouponListFragment();
        return recommendFragment;
    }

    private PopularityCouponListFragment createPopularityFragment() {
        popularityFragment = new PopularityCouponListFragment();
        return popularityFragment;
    }

    private MaxSalesCouponListFragment createMaxSalesFragment() {
        maxSalesFragment = new MaxSalesCouponListFragment();
        return maxSalesFragment;
    }

    @Override
    protected void onDestroy() {
        // lionAd is only created in initAd, so it is null if the activity ends before that runs.
        if (lionAd != null)
            lionAd.destroy();

        super.onDestroy();
        // Clears the lists and nulls the fragment fields after the base teardown, so the activity
        // keeps no references to them.
        if (null != binding.viewPager) {
            binding.viewPager.removeAllViews();
        }
        if (null != fragments) {
            fragments.clear();
            fragments = null;
        }
        if (null != tabEntities) {
            tabEntities.clear();
            tabEntities = null;
        }

        if (null != titles) {
            titles.clear();
            titles = null;
        }
        newFragment = null;
        recommendFragment = null;
        maxSalesFragment = null;
        popularityFragment = null;
    }
}
