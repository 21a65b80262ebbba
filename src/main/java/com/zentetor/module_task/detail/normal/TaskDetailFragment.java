/*
 * Shows one task's detail screen: a header with the app icon, total reward, progress and HTML
 * description, above a tabbed pager of not-completed and completed sub-task pages. newInstance
 * packs the task bean into the arguments; initView reads it back, fills the binding and builds the
 * pager. loadData then wires the back button, the collapsing-toolbar title and the scroll button.
 * The child fragments and titles are cached in fields while the view lives, and the fragments are
 * dropped in onDestroyView. Page analytics start in onResume and end in onPause.
 */
package com.zentetor.module_task.detail.normal;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.example.fansonlib.image.ImageLoader2;
import com.solvotec.lib_common.base.MyBaseFragment;
import com.solvotec.lib_common.util.TextFormatter;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.common_server.bean.TaskDetailBean;
import com.zentetor.common_ui.widget.behavior.AppBarOffsetListener;
import com.zentetor.module_task.R;
import com.zentetor.module_task.databinding.TaskDetailBinding;
import com.zentetor.module_task.detail.normal.has_completed.HasCompletedFragment;
import com.zentetor.module_task.detail.normal.not_complete.NotCompleteFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务详情Frg
 */

public class TaskDetailFragment extends MyBaseFragment<TaskDetailBinding> {
    /**
     * Also used as the analytics page name, so renaming the class changes the reported page.
     */
    public static final String TAG = TaskDetailFragment.class.getSimpleName();

    /**
     * Set only in initView from the arguments. It is read by the pager setup and by the
     * collapsed-toolbar listener, both of which dereference it without a null check.
     */
    private TaskDetailBean.DataBean taskBean;

    /**
     * Parallel to titles: index 0 is the not-completed page and index 1 the completed page, and
     * the adapter pairs the two lists by position.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    private NotCompleteFragment notCompleteFragment;
    private HasCompletedFragment hasCompletedFragment;

    /**
     * Stores the bean under "ROB_TASK_BEAN", the same key initView reads back, so the two strings
     * must match.
     */
    public static TaskDetailFragment newInstance(TaskDetailBean.DataBean taskDetailBean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("ROB_TASK_BEAN", taskDetailBean);
        TaskDetailFragment fragment = new TaskDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_task_detail;
    }

    /**
     * Every enter transition scales in from the center and every exit scales out, whatever transit
     * and nextAnim are.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter) {
            return AnimationUtils.loadAnimation(activity, R.anim.scale_in_from_center);
        } else {
            return AnimationUtils.loadAnimation(activity, R.anim.scale_out_from_center);
        }
    }

    /**
     * Returns the rootView field rather than the view argument.
     */
    @Override
    protected View createContentView(View view, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.createContentView(view, inflater, container, savedInstanceState);
        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();
        // initViewPager runs even without arguments and dereferences taskBean, so callers must go
        // through newInstance.
        if (getArguments() != null) {
            taskBean = getArguments().getParcelable("ROB_TASK_BEAN");
            binding.setTaskDetail(taskBean);
            ImageLoader2.getInstance().loadImage(activity, binding.appIcon, taskBean.getImgUrl());
            // The reward is passed through formatPrice, inserted into the total_rewards format
            // string, and the result is handed to enlargeText together with ":".
            binding.award.setText(TextFormatter.enlargeText(String.format(getString(R.string.total_rewards), TextFormatter.formatPrice(taskBean.getAward())), ":"));
            // The arguments are valid count, total count, earned income and total income;
            // buildStatsText decides which part is coloured.
            binding.progress.setText(buildStatsText(taskBean.getCount_valid()
                    , taskBean.getCount_all()
                    , taskBean.getPrice_income()
                    , taskBean.getPrice_total()));
            // 为了显示富文本
            binding.describe.setText(Html.fromHtml(taskBean.getDescribe()));
        }
        initViewPager();
    }

    /**
     * The fragments and titles are created only when their fields are null. A view recreated after
     * onDestroyView therefore gets new child fragments, while titles, which is never cleared, is
     * reused.
     */
    private void initViewPager() {
        // titles 赋值 view
        if (fragments == null) {
            // The not-completed page receives the whole bean; the completed page receives only the
            // task id.
            notCompleteFragment = NotCompleteFragment.newInstance(taskBean);
            hasCompletedFragment = HasCompletedFragment.newInstance(taskBean.getTaskId());
            fragments = new ArrayList<>();
            fragments.add(notCompleteFragment);
            fragments.add(hasCompletedFragment);
        }
        if (titles == null) {
            titles = new ArrayList<>();
            titles.add(getString(R.string.not_complete));
            titles.add(getString(R.string.has_completed));
        }
        // A new adapter is built on every call and uses the child fragment manager, so the pages
        // are scoped to this fragment.
        TaskDetailVpAdapter adapter = new TaskDetailVpAdapter(getChildFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(adapter);
        // ViewPager raises any limit below 1 to 1, so the neighbouring page is still kept alive.
        binding.viewPager.setOffscreenPageLimit(0);
        // The tabs take their labels from the adapter's getPageTitle, so the order of titles must
        // match the order of fragments.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void loadData() {
        // Back is not handled here; the click is forwarded as event 8000 through eventDispatcher.
        binding.toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventDispatcher.dispatch(8000);
            }
        });
        // The app name shows in the toolbar only when it is fully collapsed; in the expanded and
        // intermediate states the regular title is shown instead.
        binding.appBar.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, OffsetState state) {
                if (state == OffsetState.EXPANDED) {
                    //展开状态
                    binding.titleName.setVisibility(View.GONE);
                    binding.title.setVisibility(View.VISIBLE);
                } else if (state == OffsetState.COLLAPSED) {
                    //折叠状态
                    binding.titleName.setVisibility(View.VISIBLE);
                    // The name is re-applied on every collapse and relies on initView having set
                    // taskBean.
                    binding.titleName.setText(taskBean.getAppName());
                    binding.title.setVisibility(View.GONE);
                } else {
                    //中间状态
                    binding.titleName.setVisibility(View.GONE);
                    binding.title.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.btnScroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flings downward with a very large velocity so the content scrolls toward its end
                // in one motion.
                binding.nestedScrollView.fling(1000000);
            }
        });
    }

    @Override
    public void showMessage(String message) {
    }

    /**
     * @param call  已完成次数
     * @param total 总次数
     * @param price 已获得金额
     */
    private SpannableStringBuilder buildStatsText(int call, int total, int price, int priceTotal) {
        // Builds "<completed label>call/total，<earned label>" followed by
        // "price/priceTotal<yuan>", and colours only the amount part black. Example: call 3, total
        // 10 gives left text containing "3/10，" and then the has_get string.
        StringBuilder leftBuilder = new StringBuilder();
        leftBuilder.append(getString(R.string.has_completed))
                .append(call)
                .append("/")
                .append(total)
                .append("，")
                .append(getString(R.string.has_get));

        // Taken before the amounts are appended, so it is the start offset of the amount text.
        int leftIndex = leftBuilder.length();
        StringBuilder rightBuilder = new StringBuilder();
        StringBuilder append = rightBuilder.append(TextFormatter.formatPrice(price)).append("/").append(TextFormatter.formatPrice(priceTotal)).append(getString(R.string.yuan));
        SpannableStringBuilder spannableString = new SpannableStringBuilder(leftBuilder.append(append).toString());
        // By now leftBuilder holds the full text, so its length is the total length. The span runs
        // from leftIndex up to but not including the last character. SPAN_EXCLUSIVE_INCLUSIVE
        // extends the span over text inserted at its end.
        spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), leftIndex, leftBuilder.length() - 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannableString;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause use the same TAG, so each start has a matching
        // end.
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Child fragments are released here and rebuilt by initViewPager when the view is
        // recreated.
        if (fragments != null) {
            fragments.clear();
            fragments = null;
        }
        // The direct references are cleared as well, so this fragment holds none of the old child
        // fragments.
        notCompleteFragment = null;
        hasCompletedFragment = null;
    }
}
