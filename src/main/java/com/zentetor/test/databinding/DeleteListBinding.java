/*
 * Binds the delete-list layout. mapBindings collects the root and seven id-matched views into an
 * eight-slot array, and the private constructor casts each slot and passes it to
 * ActivityMyConcernBinding. There are no variables or observed fields, so mDirtyFlags is the only
 * state. invalidateAll sets it and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings clears it without touching any view.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.example.fansonlib.widget.loadingview.LoadingStateView;
import com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView;
import com.example.fansonlib.widget.textview.TextViewDrawable;
import com.zentetor.test.R;
import com.zentetor.test.widget.MyToolbar;

public class DeleteListBinding extends ActivityMyConcernBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings is true from construction; the constructor's
   * invalidateAll then sets it to 0x1L.
   */
  private long mDirtyFlags = -1L;

  // View ids and their index in the bindings array
  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.swipeRefresh, 2);
    sViewsWithIds.put(R.id.recyclerView, 3);
    sViewsWithIds.put(R.id.loadingStateView, 4);
    sViewsWithIds.put(R.id.v_line, 5);
    sViewsWithIds.put(R.id.tv_one_key_deletion, 6);
    sViewsWithIds.put(R.id.tv_delete, 7);
  }

  public DeleteListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 8 sizes the array for the root at slot 0 plus the seven ids above at slots 1 to 7, so
    // adding an id at slot 8 would need a size of 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private DeleteListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go up in the order 4, 3, 2, 1, then 7, 6, 5, so the tv_delete view comes before
    // tv_one_key_deletion and v_line; the 0 means no observed fields.
    super(bindingComponent, root, 0,
        (LoadingStateView) bindings[4],
        (AutoLoadRecyclerView) bindings[3],
        (SwipeRefreshLayout) bindings[2],
        (MyToolbar) bindings[1],
        (TextViewDrawable) bindings[7],
        (TextViewDrawable) bindings[6],
        (View) bindings[5]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first binding pass once every view is in place.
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int localFieldId, @Nullable Object object) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Read and reset under one lock, so a concurrent invalidateAll() is not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
}
