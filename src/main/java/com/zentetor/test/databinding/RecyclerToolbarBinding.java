/*
 * Binds a list screen that adds an included toolbar to the refreshable list views. The include
 * fills slot 1 of a five-slot array, and the list views take slots 2 to 4. The nested toolbar
 * binding joins each step: it is invalidated, checked for pending work and executed together with
 * this one.
 */
package com.zentetor.test.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

public class RecyclerToolbarBinding extends RecyclerToolbarBindingBase {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;
  @Nullable
  private static final SparseIntArray viewsWithIds;

  static {
    includes = new ViewDataBinding.IncludedLayouts(5);
    // The include lives inside the root at slot 0, and its binding goes to slot 1.
    includes.setIncludes(0, new String[] {"layout_toolbar"},
        new int[] {1},
        new int[] {com.zentetor.test.R.layout.layout_toolbar});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.zentetor.test.R.id.swipeRefresh, 2);
    viewsWithIds.put(com.zentetor.test.R.id.recyclerView, 3);
    viewsWithIds.put(com.zentetor.test.R.id.loadingStateView, 4);
  }

  // views
  @NonNull
  private final android.support.constraint.ConstraintLayout rootLayout;

  public RecyclerToolbarBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private RecyclerToolbarBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 accounts for the nested toolbar; slots 4, 3 and 2 become loadingState,
    // recyclerView and swipeRefresh.
    super(bindingComponent, root, 1
        , (com.solvotec.lib_common.binding.ToolbarBinding) bindings[1]
        , (com.example.fansonlib.widget.loadingview.LoadingStateView) bindings[4]
        , (com.example.fansonlib.widget.recyclerview.AutoLoadRecyclerView) bindings[3]
        , (android.support.v4.widget.SwipeRefreshLayout) bindings[2]
        );
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The toolbar binding keeps separate dirty state, so it must be invalidated on its own.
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
    // Pending toolbar work counts as pending here even when this binding's own flags are clear.
    if (toolbar.hasPendingBindings()) {
        return true;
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
        mDirtyFlags = 0;
    }
    // Runs the toolbar's bindings as part of this pass, after this binding's flags are cleared.
    executeBindingsOn(toolbar);
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
