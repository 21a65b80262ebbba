/*
 * Binds the login screen layout. mapBindings fills a fifteen-slot array with the root at slot 0
 * and fourteen id-matched views at slots 1 to 14, and the private constructor casts them into
 * LoginBindingBase's fields. The layout has no variables or observed fields, so the binding work
 * is only the mDirtyFlags cycle. invalidateAll sets the flags and requests a rebind,
 * hasPendingBindings reads them, and executeBindings clears them.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentetor.test.R;
import com.zentetor.test.widget.PowerfulEditText;

public class LoginBinding extends LoginBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts nonzero, and the constructor's invalidateAll() call then sets it to 0x1L.
   */
  private long mDirtyFlags = -1L;

  // View ids and their index in the bindings array
  static {
    sViewsWithIds.put(R.id.tv1, 1);
    sViewsWithIds.put(R.id.iv_logo, 2);
    sViewsWithIds.put(R.id.et_username, 3);
    sViewsWithIds.put(R.id.line_name, 4);
    sViewsWithIds.put(R.id.et_password, 5);
    sViewsWithIds.put(R.id.line_password, 6);
    sViewsWithIds.put(R.id.btn_login, 7);
    sViewsWithIds.put(R.id.line, 8);
    sViewsWithIds.put(R.id.tv_forget_password, 9);
    sViewsWithIds.put(R.id.tv_register, 10);
    sViewsWithIds.put(R.id.tv_third, 11);
    sViewsWithIds.put(R.id.iv_qq, 12);
    sViewsWithIds.put(R.id.guideLine1, 13);
    sViewsWithIds.put(R.id.iv_wechat, 14);
  }

  public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is one slot for the root plus the fourteen ids above; the highest index used is 14.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the base constructor's parameter order, not slot order. Slot 7 (btn_login)
    // comes first, then slot 5 (et_password) as a PowerfulEditText and slot 3 (et_username) as a
    // plain EditText. Slot 0, the root, goes in as rootLayout.
    super(bindingComponent, root, 0,
        (Button) bindings[7],
        (PowerfulEditText) bindings[5],
        (EditText) bindings[3],
        (Guideline) bindings[13],
        (ImageView) bindings[2],
        (ImageView) bindings[12],
        (ImageView) bindings[14],
        (View) bindings[8],
        (View) bindings[4],
        (View) bindings[6],
        (ConstraintLayout) bindings[0],
        (TextView) bindings[1],
        (TextView) bindings[9],
        (TextView) bindings[10],
        (TextView) bindings[11]
    );
    // rootLayout is the base's reference to slot 0, so the tag is cleared through the inherited
    // field.
    rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the binding pending before calling requestRebind(); hasPendingBindings() stays true until executeBindings() resets the flags
        // to 0.
        mDirtyFlags = 0x1L;
    }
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
  public boolean setVariable(int localFieldId, @Nullable Object object) {
    // Returns true for any id without storing the value, because this binding keeps no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so no field change ever triggers a rebind here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Read and reset happen under one lock, so an invalidateAll() from another thread is not lost in between.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
