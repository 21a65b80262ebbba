/*
 * Binds a user profile layout. An included toolbar fills slot 1 and twenty-seven more views found
 * by id fill slots 2 to 28 of a 29-slot array, and the private constructor casts them into
 * BaseUserInfoBinding's fields. The toolbar has its own nested binding, so invalidation, the
 * pending check and execution all reach it as well. No variables or observed fields are declared,
 * so a binding pass only clears flags and runs the toolbar's bindings.
 */
package com.zentetor.test.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class UserInfoBinding extends BaseUserInfoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    // Sized 29 to match the slot array; the include inside the root at slot 0 supplies slot 1.
    includes = new ViewDataBinding.IncludedLayouts(29);
    includes.setIncludes(0, new String[] {"layout_toolbar"},
        new int[] {1},
        new int[] {com.zentetor.test.R.layout.layout_toolbar});
    // The ids take slots 2 to 28, one each; slot 1 is left for the toolbar.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.zentetor.test.R.id.tv_photo, 2);
    viewsWithIds.put(com.zentetor.test.R.id.iv_user_photo, 3);
    viewsWithIds.put(com.zentetor.test.R.id.view, 4);
    viewsWithIds.put(com.zentetor.test.R.id.tv1, 5);
    viewsWithIds.put(com.zentetor.test.R.id.tv_name, 6);
    viewsWithIds.put(com.zentetor.test.R.id.line1, 7);
    viewsWithIds.put(com.zentetor.test.R.id.tv3, 8);
    viewsWithIds.put(com.zentetor.test.R.id.tv_sex, 9);
    viewsWithIds.put(com.zentetor.test.R.id.line3, 10);
    viewsWithIds.put(com.zentetor.test.R.id.tv4, 11);
    viewsWithIds.put(com.zentetor.test.R.id.tv_area, 12);
    viewsWithIds.put(com.zentetor.test.R.id.line4, 13);
    viewsWithIds.put(com.zentetor.test.R.id.tv5, 14);
    viewsWithIds.put(com.zentetor.test.R.id.tv_birthday, 15);
    viewsWithIds.put(com.zentetor.test.R.id.line5, 16);
    viewsWithIds.put(com.zentetor.test.R.id.tv6, 17);
    viewsWithIds.put(com.zentetor.test.R.id.tv_member_sign, 18);
    viewsWithIds.put(com.zentetor.test.R.id.view2, 19);
    viewsWithIds.put(com.zentetor.test.R.id.tv7, 20);
    viewsWithIds.put(com.zentetor.test.R.id.tv_bind_wechat, 21);
    viewsWithIds.put(com.zentetor.test.R.id.line6, 22);
    viewsWithIds.put(com.zentetor.test.R.id.tv8, 23);
    viewsWithIds.put(com.zentetor.test.R.id.tv_bind_qq, 24);
    viewsWithIds.put(com.zentetor.test.R.id.line7, 25);
    viewsWithIds.put(com.zentetor.test.R.id.tv9, 26);
    viewsWithIds.put(com.zentetor.test.R.id.tv_phone, 27);
    viewsWithIds.put(com.zentetor.test.R.id.line8, 28);
  }

  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout rootLayout;

  public UserInfoBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The 29 slots cover the root, the toolbar and the twenty-seven id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, includes, viewsWithIds));
  }
  private UserInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 covers the toolbar. Every slot from 1 to 28 is passed once in the base
    // parameter order; for example, slot 3 (iv_user_photo) is the second argument and slot 2
    // (tv_photo) the twenty-fifth. A wrong cast fails with ClassCastException when the binding is
    // created.
    super(bindingComponent, root, 1
        , (com.solvotec.lib_common.binding.ToolbarBinding) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.view.View) bindings[7]
        , (android.view.View) bindings[10]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[16]
        , (android.view.View) bindings[22]
        , (android.view.View) bindings[25]
        , (android.view.View) bindings[28]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[17]
        , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[20]
        , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[23]
        , (com.example.fansonlib.widget.textview.TextViewDrawable) bindings[26]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[18]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[27]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[19]
        );
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    // Removes the tag left for mapBindings now that the root is mapped.
    this.rootLayout.setTag(null);
    // Links the root view back to this binding.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets this binding's own flag; the toolbar's state is reset in the next step.
        mDirtyFlags = 0x2L;
    }
    // The toolbar tracks its own flags, so a full invalidation has to reach it directly.
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work when only the toolbar needs rebinding.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable is stored; true comes back for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Cleared under the lock shared with invalidateAll and hasPendingBindings.
        mDirtyFlags = 0;
    }
    // Runs any pending toolbar bindings as part of this pass.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
