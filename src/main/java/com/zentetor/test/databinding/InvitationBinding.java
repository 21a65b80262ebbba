/*
 * Binds an invitation screen layout with no variables. A ConstraintLayout root and thirty-one
 * views found by id fill a 32-slot array, which the private constructor casts into
 * BaseInvitationBinding's fields. With no include and a local field count of 0, invalidation and
 * execution concern only this binding's own flag, and executeBindings clears that flag without
 * setting any view.
 */
package com.zentetor.test.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class InvitationBinding extends BaseInvitationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // Null tells mapBindings there are no included layouts to bind.
    includes = null;
    // Each id maps to one slot between 1 and 31; slot 0 stays for the root ConstraintLayout.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.zentetor.test.R.id.td_grade, 1);
    viewsWithIds.put(com.zentetor.test.R.id.tv1, 2);
    viewsWithIds.put(com.zentetor.test.R.id.tv_total_price, 3);
    viewsWithIds.put(com.zentetor.test.R.id.line_middle, 4);
    viewsWithIds.put(com.zentetor.test.R.id.tv_apprentice_price, 5);
    viewsWithIds.put(com.zentetor.test.R.id.tv_apprentice_people, 6);
    viewsWithIds.put(com.zentetor.test.R.id.tv_apprentice_s_price, 7);
    viewsWithIds.put(com.zentetor.test.R.id.tv_apprentice_s_people, 8);
    viewsWithIds.put(com.zentetor.test.R.id.td_tip, 9);
    viewsWithIds.put(com.zentetor.test.R.id.view_bg2, 10);
    viewsWithIds.put(com.zentetor.test.R.id.line, 11);
    viewsWithIds.put(com.zentetor.test.R.id.tv_red_packet_tip, 12);
    viewsWithIds.put(com.zentetor.test.R.id.tv_changes_num, 13);
    viewsWithIds.put(com.zentetor.test.R.id.iv_red_packet, 14);
    viewsWithIds.put(com.zentetor.test.R.id.view_invitation, 15);
    viewsWithIds.put(com.zentetor.test.R.id.td_copy_code, 16);
    viewsWithIds.put(com.zentetor.test.R.id.tv_invitation_code, 17);
    viewsWithIds.put(com.zentetor.test.R.id.view_share, 18);
    viewsWithIds.put(com.zentetor.test.R.id.tv_recommend, 19);
    viewsWithIds.put(com.zentetor.test.R.id.tv_accept, 20);
    viewsWithIds.put(com.zentetor.test.R.id.view_bg3, 21);
    viewsWithIds.put(com.zentetor.test.R.id.tv_poster_share, 22);
    viewsWithIds.put(com.zentetor.test.R.id.line1, 23);
    viewsWithIds.put(com.zentetor.test.R.id.tv_apprentice_record, 24);
    viewsWithIds.put(com.zentetor.test.R.id.line3, 25);
    viewsWithIds.put(com.zentetor.test.R.id.tv_accept_benefit, 26);
    viewsWithIds.put(com.zentetor.test.R.id.line5, 27);
    viewsWithIds.put(com.zentetor.test.R.id.tv_accept_strategy, 28);
    viewsWithIds.put(com.zentetor.test.R.id.line6, 29);
    viewsWithIds.put(com.zentetor.test.R.id.tv_grade_explain, 30);
    viewsWithIds.put(com.zentetor.test.R.id.line7, 31);
  }

  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout rootLayout;

  public InvitationBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 32 slots are the root plus the thirty-one ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 32, includes, viewsWithIds));
  }
  private InvitationBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each of slots 1 to 31 is passed exactly once, in the base parameter order: slot 14
    // (iv_red_packet) comes first, and slot 1 (td_grade) is the tenth argument. Adding a view
    // means changing viewsWithIds, the slot count and this argument list together.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[14]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[23]
        , (android.view.View) bindings[25]
        , (android.view.View) bindings[27]
        , (android.view.View) bindings[29]
        , (android.view.View) bindings[31]
        , (android.view.View) bindings[4]
        , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[16]
        , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[1]
        , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[9]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[28]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[30]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[22]
        , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[19]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[15]
        , (android.view.View) bindings[18]
        );
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    // The tag was only needed for mapBindings to find the root, so it is cleared once mapping is
    // done.
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view so it can be retrieved from it.
    setRootTag(root);
    // Marks the binding dirty and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // After construction, 0x1L is the only nonzero value the flags take, and executeBindings
        // sets them back to 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The flags are checked under the lock, so a concurrent reset in executeBindings is seen
        // consistently.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // With no declared variables nothing is stored, and true is returned for every id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false for every field id, since no observable field is registered.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Clearing the flags is the whole pass; no view is updated here.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
