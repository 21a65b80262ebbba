/*
 * Hosts four task pages in a ViewPager along with a row of tab views that switch pages and mirror
 * the current one. createContentView builds the page list and hands that same list to
 * TaskIndexVpAdapter. loadData then links each tab's two clickable views to a page index and
 * listens for page changes. A selection, whether from a swipe or a tab click, reaches
 * updateTabState, which colours the selected tab and greys the others. The order in
 * buildFragments, the click indexes and the switch cases must all agree.
 */
package com.zentetor.test.module.task;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.MyBaseFragment;
import com.zentetor.test.R;
import com.zentetor.test.databinding.ProfileTabsBinding;
import com.zentetor.test.module.task.jxw_list.JxwTaskListFragment;
import com.zentetor.test.module.task.jxw_ongoing.JxwOngoingFragment;
import com.zentetor.test.module.task.self_list.SelfTaskListFragment;
import com.zentetor.test.module.task.self_ongoing.OngoingFragment;

import java.util.ArrayList;

public class TaskIndexFragment extends MyBaseFragment<ProfileTabsBinding> {

    /**
     * Refilled by buildFragments and shared with the adapter, which reads this same object rather
     * than a copy.
     */
    private ArrayList<Fragment> fragments;

    /**
     * Each page fragment is created lazily by its getter and then kept, so rebuilding the view
     * hands the same instances to a new adapter.
     */
    private SelfTaskListFragment selfTaskListFragment;
    private JxwTaskListFragment jxwTaskListFragment;
    private OngoingFragment ongoingFragment;
    private JxwOngoingFragment jxwOngoingFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_task_index;
    }

    @Override
    protected View createContentView(View view, LayoutInflater inflater, @Nullable ViewGroup parent, Bundle savedInstanceState) {
        super.createContentView(view, inflater, parent, savedInstanceState);

        // The child fragment manager is used because the pages live inside this fragment. The
        // adapter receives the same list object that buildFragments fills.
        TaskIndexVpAdapter taskIndexVpAdapter = new TaskIndexVpAdapter(getChildFragmentManager(), buildFragments());
        binding.viewPager.setAdapter(taskIndexVpAdapter);
        // With four pages, a limit of 3 keeps every page alive from any position. From page 0,
        // pages 1, 2 and 3 all lie within three steps, so swiping never destroys a page or reduces
        // it to saved state.
        binding.viewPager.setOffscreenPageLimit(3);
        return rootView;
    }

    @Override
    protected void loadData() {
        super.loadData();

        // Each page index has two click targets. These are tabDrawable1 with footerText for 0,
        // tabDrawable2 with titleText for 1, tabDrawable3 with subtitleText for 2, and
        // tabDrawable4 with valueText for 3. The indexes must match the order in buildFragments.
        binding.tabDrawable1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the page already shown changes nothing, because the pager then reports
                // no new selection.
                binding.viewPager.setCurrentItem(0);
            }
        });
        binding.footerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(0);
            }
        });

        binding.tabDrawable2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(1);
            }
        });
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(1);
            }
        });

        binding.tabDrawable3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(2);
            }
        });
        binding.subtitleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(2);
            }
        });
        binding.tabDrawable4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(3);
            }
        });
        binding.valueText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.viewPager.setCurrentItem(3);
            }
        });

        // Tab colours change only here, so before the first page change their look comes from the
        // layout. setCurrentItem on a different page also fires onPageSelected, so swipes and
        // clicks share one path.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private ArrayList<Fragment> buildFragments() {
        // An existing list is cleared rather than replaced so the adapter's reference stays valid.
        // Without the clear, a second call would leave eight entries, with each page appearing
        // twice.
        if (fragments == null) {
            fragments = new ArrayList<>();
        } else {
            fragments.clear();
        }
        // The add order fixes each page index: 0 for SelfTaskListFragment, 1 for
        // JxwTaskListFragment, 2 for OngoingFragment and 3 for JxwOngoingFragment.
        fragments.add(getSelfTaskListFragment());
        fragments.add(getJxwTaskListFragment());
        // 进行中的
        fragments.add(getOngoingFragment());
        fragments.add(getJxwOngoingFragment());
        return fragments;
    }

    private SelfTaskListFragment getSelfTaskListFragment() {
        // Created on the first request only; later calls return the same fragment.
        if(selfTaskListFragment == null) {
            selfTaskListFragment = new SelfTaskListFragment();
        }
        return selfTaskListFragment;
    }


    private JxwTaskListFragment getJxwTaskListFragment() {
        // Same lazy creation as getSelfTaskListFragment.
        if(jxwTaskListFragment == null) {
            jxwTaskListFragment = new JxwTaskListFragment();
        }
        return jxwTaskListFragment;
    }

    private OngoingFragment getOngoingFragment() {
        // Same lazy creation as getSelfTaskListFragment.
        if (ongoingFragment == null) {
            ongoingFragment = new OngoingFragment();
        }
        return ongoingFragment;
    }

    private JxwOngoingFragment getJxwOngoingFragment() {
        // Same lazy creation as getSelfTaskListFragment.
        if (jxwOngoingFragment == null) {
            jxwOngoingFragment = new JxwOngoingFragment();
        }
        return jxwOngoingFragment;
    }

    /**
     * Gives the tab at the given page index the login_btn colour on its icon, its text and its
     * label view, and gives gray_dark2 to the three others. Each case sets all twelve colours, so
     * the result does not depend on which tab was lit before. For example, a swipe from page 0 to
     * page 2 greys tabDrawable1 and footerText and highlights tabDrawable3 and subtitleText.
     */
    private void updateTabState(int position) {
        switch (position) {
            // Page 0 highlights tabDrawable1 and footerText.
            case 0:
                binding.tabDrawable1.setIconColor(ContextCompat.getColor(context, R.color.login_btn));
                binding.tabDrawable1.setTextColor(ContextCompat.getColor(context, R.color.login_btn));
                binding.footerText.setTextColor(ContextCompat.getColor(context, R.color.login_btn));

                binding.tabDrawable2.setIconColor(ContextCompat.getColor(context, R.color.gray_dark2));
                binding.tabDrawable2.setTextColor(ContextCompat.getColor(context, R.color.gray_dark2));
                binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.gray_dark2));

                binding.tabDrawable3.setIconColor(ContextCompat.getColor(context, R.color.gray_dark2));
                binding.tabDrawable3.setTextColor(ContextCompat.getColor(context, R.color.gray_dark2));
                binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.gray_dark2));

                binding.tabDrawable4.setIconColor(ContextCompat.getColor(context, R.color.gray_dark2));
                binding.tabDrawable4.setTextColor(ContextCompat.getColor(context, R.color.gray_dark2));
                binding.valueText.setTextColor(ContextCompat.getColor(context, R.color.gray_dark2));

                break;
            // Page 1 highlights tabDrawable2 and titleText.
            case 1:
                binding.tabDrawable1.setIconColor(ContextCompat.getColor(context, R.color.gray_dark2));
                binding.tabDrawable1.setTextColor(ContextCompat.getColor(context, R.color.gray_dark2));
                binding.footerText.setTextColor(ContextCompat.getColor(context, R.color.gray_dark2));

                binding.tabDrawable2.setIconColor(ContextCompat.getColor(context, R.color.login_btn));
                binding.tabDrawable2.setTextColor(ContextCompat.getColor(context, R.color.login_btn));
                binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.login_btn));

                binding.tabDrawable3.setIconColor(ContextCompat.getColor(context, R.color.gray_dark2));
                binding.tabDrawable3.setTextColor(ContextCompat.getColor(context, R.color.gray_dark2));
                binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.gray_dark2));

                binding.tabDrawable4.setIconColor(ContextCompat.getColor(context, R.color.gray_dark2));
                binding.tabDrawable4.setTextColor(ContextCompat.getColor(context, R.color.gray_dark2));
                binding.valueText.setTextColor(ContextCompat.getColor(context, R.color.gray_dark2));
                break;
            // Page 2 highlights tabDrawable3 and subtitleText.
            case 2:
                binding.tabDrawable1.setIconColor(ContextCompat.getColor(context, R.color.gray_dark2));
                binding.tabDrawable1.setTextColor(ContextCompat.getColor(context, R.color.gray_dark2));
                binding.footerText.setTextColor(ContextCompat.getColor(context, R.color.gray_dark2));

                binding.tabDrawable2.setIconColor(ContextCompat.getColor(context, R.color.gray_dark2));
                binding.tabDrawable2.setTextColor(ContextCompat.getColor(context, R.color.gray_dark2));
                binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.gray_dark2));

                binding.tabDrawable3.setIconColor(ContextCompat.getColor(context, R.color.login_btn));
                binding.tabDrawable3.setTextColor(ContextCompat.getColor(context, R.color.login_btn));
                binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.login_btn));

                binding.tabDrawable4.setIconColor(ContextCompat.getColor(context, R.color.gray_dark2));
                binding.tabDrawable4.setTextColor(ContextCompat.getColor(context, R.color.gray_dark2));
                binding.valueText.setTextColor(ContextCompat.getColor(context, R.color.gray_dark2));
                break;
            // Page 3 highlights tabDrawable4 and valueText.
            case 3:
                binding.tabDrawable1.setIconColor(ContextCompat.getColor(context, R.color.gray_dark2));
                binding.tabDrawable1.setTextColor(ContextCompat.getColor(context, R.color.gray_dark2));
                binding.footerText.setTextColor(ContextCompat.getColor(context, R.color.gray_dark2));

                binding.tabDrawable2.setIconColor(ContextCompat.getColor(context, R.color.gray_dark2));
                binding.tabDrawable2.setTextColor(ContextCompat.getColor(context, R.color.gray_dark2));
                binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.gray_dark2));

                binding.tabDrawable3.setIconColor(ContextCompat.getColor(context, R.color.gray_dark2));
                binding.tabDrawable3.setTextColor(ContextCompat.getColor(context, R.color.gray_dark2));
                binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.gray_dark2));

                binding.tabDrawable4.setIconColor(ContextCompat.getColor(context, R.color.login_btn));
                binding.tabDrawable4.setTextColor(ContextCompat.getColor(context, R.color.login_btn));
                binding.valueText.setTextColor(ContextCompat.getColor(context, R.color.login_btn));
                break;
            // Any other position leaves every colour unchanged; with an adapter count of four, the
            // pager reports only 0 to 3.
            default:
                break;
        }
    }

    @Override
    public void showMessage(String message) {
        // Messages from this fragment appear as toasts through the shared ToastUtil instance.
        ToastUtil.getInstance().show(message);
    }
}
