/*
 * Builds a tabbed bill screen with four bill fragments (all, task, activity, other) in a ViewPager
 * driven by BillVpAdapter, and a TabLayout showing the matching titles. createFragments and
 * createTitles fill two parallel lists in the same order, so index n of one describes index n of
 * the other. Each fragment is created lazily by its getter and then reused. Leaving through the
 * toolbar back button or the system back key plays the same slide animation.
 */
package com.zentetor.module_bill.bill;

import android.support.v4.app.Fragment;
import android.view.View;

import com.solvotec.lib_common.base.MyBaseActivity;
import com.zentetor.module_bill.R;
import com.zentetor.module_bill.bill.activity.ActivityBillFragment;
import com.zentetor.module_bill.bill.all.AllBillFragment;
import com.zentetor.module_bill.bill.other.OtherBillFragment;
import com.zentetor.module_bill.bill.task.TaskBillFragment;
import com.zentetor.module_bill.databinding.BillBinding;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BillActivity extends MyBaseActivity<BillBinding> {
    private static final String TAG = BillActivity.class.getSimpleName();

    /**
     * Parallel to titles: the adapter reads both lists by the same page index.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    private AllBillFragment allBillFragment;
    private TaskBillFragment taskBillFragment;
    private ActivityBillFragment activityBillFragment;
    private OtherBillFragment otherBillFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill;
    }

    @Override
    protected void initView() {
        binding.toolbar.tvTitle.setText(getString(R.string.bill_detail));

        BillVpAdapter adapter = new BillVpAdapter(getSupportFragmentManager(), createFragments(), createTitles());
        // With four pages, a limit of 3 keeps every other page alive, so switching tabs does not
        // destroy fragments. They are still built before they are visible, which is why
        // ActivityBillFragment defers its loading until shown.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void loadData() {
        binding.toolbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Applied right after finish so the closing uses the slide animation instead of
                // the default transition.
                overridePendingTransition(R.anim.slide_from_top, R.anim.slide_to_bottom);
            }
        });
    }

    /**
     * 初始化标签
     */
    private List<String> createTitles() {
        // Appends to any existing list, so the titles stay at four only while this runs once per
        // activity, as it does from initView.
        if (titles == null) {
            titles = new ArrayList<>();
        }
        titles.add(getString(R.string.all));
        titles.add(getString(R.string.task));
        titles.add(getString(R.string.activity));
        titles.add(getString(R.string.other));
        return titles;
    }

    /**
     * 初始化Fragment
     */
    private List<Fragment> createFragments() {
        if (fragments == null) {
            fragments = new ArrayList<>();
        }
        fragments.add(getAllBillFragment());
        fragments.add(getTaskBillFragment());
        fragments.add(getActivityBillFragment());
        fragments.add(getOtherBillFragment());
        return fragments;
    }

    private AllBillFragment getAllBillFragment() {
        if (allBillFragment == null) {
            allBillFragment = new AllBillFragment();
        }
        return allBillFragment;
    }

    private TaskBillFragment getTaskBillFragment() {
        if (taskBillFragment == null) {
            taskBillFragment = new TaskBillFragment();
        }
        return taskBillFragment;
    }

    private ActivityBillFragment getActivityBillFragment() {
        if (activityBillFragment == null) {
            activityBillFragment = new ActivityBillFragment();
        }
        return activityBillFragment;
    }

    private OtherBillFragment getOtherBillFragment() {
        if (otherBillFragment == null) {
            otherBillFragment = new OtherBillFragment();
        }
        return otherBillFragment;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_from_top, R.anim.slide_to_bottom);
    }
}
