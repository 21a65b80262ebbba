/*
 * Binds an income summary layout that declares no variables. A ScrollView root plus twenty views
 * found by id are placed in a 21-slot array and cast into BaseIncomeBinding's fields. No layout is
 * included, so the local field count is 0 and no nested binding joins invalidation or execution.
 * The dirty flag only records that a rebind was asked for; executeBindings clears it and sets no
 * view values.
 */
package com.zentetor.test.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class IncomeBinding2 extends BaseIncomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    // Maps each R.id to its slot, 1 through 20; slot 0 is kept for the root ScrollView.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.zentetor.test.R.id.td_withdraw, 1);
    viewsWithIds.put(com.zentetor.test.R.id.sports_view, 2);
    viewsWithIds.put(com.zentetor.test.R.id.l_accumulated_income_yuan, 3);
    viewsWithIds.put(com.zentetor.test.R.id.tv_accumulated_income, 4);
    viewsWithIds.put(com.zentetor.test.R.id.l_total_assets, 5);
    viewsWithIds.put(com.zentetor.test.R.id.tv_total_assets, 6);
    viewsWithIds.put(com.zentetor.test.R.id.tv_today_income, 7);
    viewsWithIds.put(com.zentetor.test.R.id.v_line, 8);
    viewsWithIds.put(com.zentetor.test.R.id.tv_yesterday_income, 9);
    viewsWithIds.put(com.zentetor.test.R.id.ll_the_month_income, 10);
    viewsWithIds.put(com.zentetor.test.R.id.tv_the_month_income, 11);
    viewsWithIds.put(com.zentetor.test.R.id.ll_last_month_income, 12);
    viewsWithIds.put(com.zentetor.test.R.id.tv_last_month_income, 13);
    viewsWithIds.put(com.zentetor.test.R.id.viewFlipper, 14);
    viewsWithIds.put(com.zentetor.test.R.id.tv_task, 15);
    viewsWithIds.put(com.zentetor.test.R.id.tv_disciples, 16);
    viewsWithIds.put(com.zentetor.test.R.id.tv_activity, 17);
    viewsWithIds.put(com.zentetor.test.R.id.tv_grade_reward, 18);
    viewsWithIds.put(com.zentetor.test.R.id.tv_growth_award, 19);
    viewsWithIds.put(com.zentetor.test.R.id.tv_withdraw_history, 20);
  }

  // views
  @NonNull
  private final android.widget.ScrollView rootScroll;

  public IncomeBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 21 must cover the root at slot 0 and every slot index used in viewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
  }
  private IncomeBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order. The first is slot 3
    // (l_accumulated_income_yuan), the sixth is slot 1 (td_withdraw), and each slot from 1 to 20
    // is passed once. A cast that does not match the view's real type throws ClassCastException
    // when the binding is built.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.LinearLayout) bindings[10]
        , (com.zentetor.test.widget.SportsView) bindings[2]
        , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[16]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[19]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (com.zentetor.test.widget.CounterTextView) bindings[6]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[8]
        , (android.widget.ViewFlipper) bindings[14]
        );
    this.rootScroll = (android.widget.ScrollView) bindings[0];
    // Clears the tag that mapBindings used to recognise the root.
    this.rootScroll.setTag(null);
    // Stores this binding in the root view's tag so it can be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones starting value with the single bit 0x1L; any nonzero value means a
        // rebind is pending.
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings for later rather than running it here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are watched, so a field change never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // The reset happens under the same lock that invalidateAll takes, so a flag set after this
        // point is kept for the next pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
