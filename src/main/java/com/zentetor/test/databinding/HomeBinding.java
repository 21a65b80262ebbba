/*
 * Abstract holder for the news index screen's views: a counter view for the balance, two income
 * texts, withdraw and sign-in buttons, six images, and a sliding tab strip with its view pager. A
 * subclass supplies every view once through the constructor. Nothing here links the tabs to the
 * pager or sets any text.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zentetor.test.widget.CounterTextView;

/**
 * Binding of fragment_news_index: income figures, entry icons, the news tabs and their pager.
 */
public abstract class HomeBinding extends ViewDataBinding {
    @NonNull
    public final CounterTextView balanceCounter;
    @NonNull
    public final TextView btnSignIn;
    @NonNull
    public final TextView btnWithdraw;
    @NonNull
    public final ImageView couponIcon;
    @NonNull
    public final ImageView growthRewardIcon;
    @NonNull
    public final ImageView jokeIcon;
    @NonNull
    public final ImageView redPacketImage;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ImageView taskIcon;
    @NonNull
    public final TextView todayIncome;
    @NonNull
    public final TextView totalIncome;
    @NonNull
    public final ImageView videoIcon;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Parameters run in field order, alphabetical by name, while HomeBindingImpl's slots follow
     * its id table. With six ImageView parameters, a misordered cast still compiles, so check each
     * argument's slot against its id.
     */
    protected HomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , CounterTextView balanceCounter
            , TextView btnSignIn
            , TextView btnWithdraw
            , ImageView couponIcon
            , ImageView growthRewardIcon
            , ImageView jokeIcon
            , ImageView redPacketImage
            , SlidingTabLayout tabLayout
            , ImageView taskIcon
            , TextView todayIncome
            , TextView totalIncome
            , ImageView videoIcon
            , ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.balanceCounter = balanceCounter;
        this.btnSignIn = btnSignIn;
        this.btnWithdraw = btnWithdraw;
        this.couponIcon = couponIcon;
        this.growthRewardIcon = growthRewardIcon;
        this.jokeIcon = jokeIcon;
        this.redPacketImage = redPacketImage;
        // tabLayout sits among the images in this order: it is the eighth parameter and comes from
        // slot 12 in HomeBindingImpl.
        this.tabLayout = tabLayout;
        this.taskIcon = taskIcon;
        this.todayIncome = todayIncome;
        this.totalIncome = totalIncome;
        this.videoIcon = videoIcon;
        this.viewPager = viewPager;
    }
}
