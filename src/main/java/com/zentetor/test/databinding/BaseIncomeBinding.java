/*
 * Holds the twenty views of an income report screen as final fields. They include totals and
 * period amounts as text views, two LinearLayout rows, a SportsView, a CounterTextView for the
 * balance and a ViewFlipper. A subclass finds them and passes them in one positional call. The
 * constructor only stores them, so any figure on screen is written to these views from outside.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.zentetor.test.widget.CounterTextView;
import com.zentetor.test.widget.SportsView;

/**
 * Binding of fragment_report: balance, income figures, the category entries and the withdraw
 * flipper.
 */
public abstract class BaseIncomeBinding extends ViewDataBinding {
    @NonNull
    public final TextView lAccumulatedIncomeYuan;
    @NonNull
    public final TextView lTotalAssets;
    /**
     * These two are LinearLayout containers, not text views, so they take no text themselves.
     */
    @NonNull
    public final LinearLayout llLastMonthIncome;
    @NonNull
    public final LinearLayout llTheMonthIncome;
    @NonNull
    public final SportsView updatingView;
    @NonNull
    public final TextViewDrawable withdrawView;
    @NonNull
    public final TextView totalRevenueText;
    @NonNull
    public final TextView activityView;
    @NonNull
    public final TextView discipleCommissionView;
    @NonNull
    public final TextView discipleRewardView;
    @NonNull
    public final TextView growingRewardView;
    @NonNull
    public final TextView lastMonthAmountText;
    @NonNull
    public final TextView taskView;
    @NonNull
    public final TextView monthAmountText;
    @NonNull
    public final TextView todayAmountText;
    /**
     * balanceCounter is the only CounterTextView here, so the balance is the one figure not held
     * in a plain TextView.
     */
    @NonNull
    public final CounterTextView balanceCounter;
    @NonNull
    public final TextView walletView;
    @NonNull
    public final TextView yesterdayAmountText;
    @NonNull
    public final View vLine;
    /**
     * A ViewFlipper shows one child at a time and can cycle through them; the layout decides which
     * children it holds.
     */
    @NonNull
    public final ViewFlipper withdrawFlipper;

    /**
     * Thirteen of the twenty parameters are declared TextView, so a misplaced one still compiles;
     * keep this order in step with the subclass's casts.
     */
    protected BaseIncomeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , TextView lAccumulatedIncomeYuan
            , TextView lTotalAssets
            , LinearLayout llLastMonthIncome
            , LinearLayout llTheMonthIncome
            , SportsView updatingView
            , TextViewDrawable withdrawView
            , TextView totalRevenueText
            , TextView activityView
            , TextView discipleCommissionView
            , TextView discipleRewardView
            , TextView growingRewardView
            , TextView lastMonthAmountText
            , TextView taskView
            , TextView monthAmountText
            , TextView todayAmountText
            , CounterTextView balanceCounter
            , TextView walletView
            , TextView yesterdayAmountText
            , View vLine
            , ViewFlipper withdrawFlipper) {
        // The base constructor stores the root and the field count; after it, the fields are only
        // assigned, with no contained binding to register.
        super(bindingComponent, root, localFieldCount);
        this.lAccumulatedIncomeYuan = lAccumulatedIncomeYuan;
        this.lTotalAssets = lTotalAssets;
        this.llLastMonthIncome = llLastMonthIncome;
        this.llTheMonthIncome = llTheMonthIncome;
        this.updatingView = updatingView;
        this.withdrawView = withdrawView;
        this.totalRevenueText = totalRevenueText;
        this.activityView = activityView;
        this.discipleCommissionView = discipleCommissionView;
        this.discipleRewardView = discipleRewardView;
        this.growingRewardView = growingRewardView;
        this.lastMonthAmountText = lastMonthAmountText;
        this.taskView = taskView;
        this.monthAmountText = monthAmountText;
        this.todayAmountText = todayAmountText;
        this.balanceCounter = balanceCounter;
        this.walletView = walletView;
        this.yesterdayAmountText = yesterdayAmountText;
        this.vLine = vLine;
        this.withdrawFlipper = withdrawFlipper;
    }
}
