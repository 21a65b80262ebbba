/*
 * Binds a refreshable list layout: a ConstraintLayout root holding a SwipeRefreshLayout, an
 * AutoLoadRecyclerView and a LoadingStateView. These are mapped into a four-slot array and cast
 * into RecyclerListBindingBase's fields. The layout declares no variables and includes nothing, so
 * the dirty flag alone decides whether a rebind is pending.
 */
package com.zentetor.test.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class RecyclerListBinding2 extends RecyclerListBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.zentetor.test.R.id.swipeRefresh, 1);
    viewsWithIds.put(com.zentetor.test.R.id.recyclerView, 2);
    viewsWithIds.put(com.zentetor.test.R.id.loadingStateView, 3);
  }

  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout rootLayout;

  public RecyclerListBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root at 0 and the three ids at 1 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private RecyclerListBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots are passed in reverse order: slot 3 (loadingStateView) becomes loadingState, slot
    // 2 becomes recyclerView and slot 1 becomes swipeRefresh.
    super(bindingComponent, root, 0
        , (com.example.fansonlib.widget.loadingview.LoadingStateView) bindings[3]
        , (com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView) bindings[2]
        , (android.support.v4.widget.SwipeRefreshLayout) bindings[1]
        );
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Leaves the binding invalidated so the first pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true until executeBindings has cleared the flag.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Reading and clearing happen in one synchronized block, so no invalidation between them
        // is lost.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
