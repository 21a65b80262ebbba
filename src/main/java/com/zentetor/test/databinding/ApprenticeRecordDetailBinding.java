/*
 * Gives a record detail screen typed access to twenty-two views. These are an avatar, divider
 * views, two loading state views each paired with an auto-loading list, and the text views for
 * name, relation, figures and their labels. A subclass finds the views and passes them by
 * position. The constructor stores each in a final field and does nothing else, so no view is
 * bound to data here.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;

/**
 * Binding of fragment_apprentice_record_detail: the member header, figures, recent tasks and
 * record lists.
 */
public abstract class ApprenticeRecordDetailBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final View line;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    /**
     * loadingRecord goes with rvRecord and loadingRecentTask with rvRecentTask, but the loading
     * views are listed record-first while the lists are listed recent-task-first.
     */
    @NonNull
    public final LoadingStateView loadingRecord;
    @NonNull
    public final LoadingStateView loadingRecentTask;
    /**
     * The two lists share a type, as do the two loading views, so a subclass call that swaps them
     * still compiles but fills the wrong field.
     */
    @NonNull
    public final AutoLoadRecyclerView rvRecentTask;
    @NonNull
    public final AutoLoadRecyclerView rvRecord;
    /**
     * The names tv1 to tv3, line, line1, line2, view1 and view2 carry no role, so check them by id
     * in the layout before changing them.
     */
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tvDiscipleAmount;
    @NonNull
    public final TextView tvApprenticeAwardText;
    @NonNull
    public final TextView tvRelation;
    @NonNull
    public final TextView tvRelationDesc;
    @NonNull
    public final TextView tvBalance;
    @NonNull
    public final TextView tvTotalIncomeText;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvWithdrawAmount;
    @NonNull
    public final TextView tvWithdrawText;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;

    /**
     * Seventeen of the twenty-two parameters are plain View or TextView, so the compiler checks
     * almost nothing about their order, and position is the only link to the right view.
     */
    protected ApprenticeRecordDetailBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
            , ImageView ivAvatar
            , View line
            , View line1
            , View line2
            , LoadingStateView loadingRecord
            , LoadingStateView loadingRecentTask
            , AutoLoadRecyclerView rvRecentTask
            , AutoLoadRecyclerView rvRecord
            , TextView tv1
            , TextView tv2
            , TextView tv3
            , TextView tvDiscipleAmount
            , TextView tvApprenticeAwardText
            , TextView tvRelation
            , TextView tvRelationDesc
            , TextView tvBalance
            , TextView tvTotalIncomeText
            , TextView tvName
            , TextView tvWithdrawAmount
            , TextView tvWithdrawText
            , View view1
            , View view2) {
        // No contained binding is registered here, so the base constructor is the only setup
        // before the fields are assigned.
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.line = line;
        this.line1 = line1;
        this.line2 = line2;
        this.loadingRecord = loadingRecord;
        this.loadingRecentTask = loadingRecentTask;
        this.rvRecentTask = rvRecentTask;
        this.rvRecord = rvRecord;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvDiscipleAmount = tvDiscipleAmount;
        this.tvApprenticeAwardText = tvApprenticeAwardText;
        this.tvRelation = tvRelation;
        this.tvRelationDesc = tvRelationDesc;
        this.tvBalance = tvBalance;
        this.tvTotalIncomeText = tvTotalIncomeText;
        this.tvName = tvName;
        this.tvWithdrawAmount = tvWithdrawAmount;
        this.tvWithdrawText = tvWithdrawText;
        this.view1 = view1;
        this.view2 = view2;
    }
}
