/*
 * Runs the FAQ screen: a banner sized from the screen width above ten expandable answer panels in
 * a scroll view. initData gathers the panels in a fixed order, and loadData uses that list to
 * attach one expand listener per panel. When a panel starts to open, collapseOthers hides every
 * other open panel. While a panel at the bottom grows, the scroll view moves down with it. Page
 * views go to the analytics SDK between onResume and onPause.
 */
package com.zentetor.test.module.faq;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.fansonlib.utils.DensityUtil;
import com.solvotec.lib_common.base.MyBaseActivity;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.test.R;
import com.zentetor.test.databinding.FaqBinding;
import com.zentetor.test.widget.ExpandableRelativeLayout;
import com.zentetor.test.widget.FaqScrollView;

import java.util.ArrayList;
import java.util.List;

public class FaqActivity extends MyBaseActivity<FaqBinding> {
    private static final String pageName = FaqActivity.class.getSimpleName();

    private TextView titleView;
    private ImageView backButton;
    private FaqScrollView scrollView;
    /**
     * Panels in display order; a panel's index here is the position its listener records and the
     * index collapseOthers compares against.
     */
    private List<ExpandableRelativeLayout> expandableViews; // 可展开的视图列表
    /**
     * Index of the panel whose expansion began most recently; it is 0 until any panel is opened.
     */
    private int expandedIndex = 0; // 当前展开的索引

    @Override
    protected int getLayoutId() {
        return R.layout.activity_faq;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        titleView = (TextView) getView(R.id.tv_title);
        backButton = findViewById(R.id.iv_back);
        scrollView = findViewById(R.id.scroll_view);
        
        // 初始化可展开视图
        expandableViews = new ArrayList<>();
        expandableViews.add(binding.rlTask1);
        expandableViews.add(binding.rlTask2);
        expandableViews.add(binding.rlTask3);
        expandableViews.add(binding.rlWithdrawal1);
        expandableViews.add(binding.rlWithdrawal2);
        expandableViews.add(binding.rlWithdrawal3);
        expandableViews.add(binding.rlInvite1);
        expandableViews.add(binding.rlInvite2);
        expandableViews.add(binding.rlCheat1);
        expandableViews.add(binding.rlCheat2);
        
        // 设置 Banner 高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) 
            binding.imgBanner.getLayoutParams();
        // Height is the screen width divided by 2.7, truncated by the cast; a 1080 px wide screen
        // gives 400 px.
        params.height = (int)(DensityUtil.getScreenWidth(context) / 2.7);
        binding.imgBanner.setLayoutParams(params);
    }

    @Override
    protected void initView() {
        titleView.setText(getString(R.string.faq));
    }

    @Override
    protected void loadData() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 设置每个可展开视图的监听器
        for (int i = 0; i < expandableViews.size(); i++) {
            // Copied into a final local so each anonymous listener keeps its own index instead of
            // the shared loop counter.
            final int position = i;
            ExpandableRelativeLayout expandableView = expandableViews.get(i);
            
            expandableView.setOnExpandListener(new ExpandableRelativeLayout.ExpandListener() {
                // The index is recorded before collapsing, because collapseOthers skips only the
                // panel at expandedIndex.
                @Override
                public void onExpandStart() {
                    // 记录当前展开的索引
                    expandedIndex = position;
                    // 折叠其他已展开的视图
                    collapseOthers();
                }

                @Override
                public void onExpandUpdate(View expandableView, int expandHeight) {
                    // 视图位于底部时，随展开高度同步滚动
                    if (scrollView.isBottom(expandableView)) {
                        // Scrolls to an absolute offset: the current slide distance plus this
                        // update's expand height, so an offset of 300 and a height of 120 scroll
                        // to y=420.
                        scrollView.scrollTo(0, scrollView.getSlideDistanceY() + expandHeight);
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same name, the class's simple name.
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }
    
    /**
     * 折叠其他已展开的视图
     */
    private void collapseOthers() {
        for (int i = 0; i < expandableViews.size(); i++) {
            // Only panels that report isExpand are hidden, and the one at expandedIndex is left
            // open, so with no other panel open nothing is hidden.
            if (expandedIndex != i && expandableViews.get(i).isExpand()) {
                expandableViews.get(i).hideView();
            }
        }
    }
}
