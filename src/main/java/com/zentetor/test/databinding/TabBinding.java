/*
 * Binds a tab screen made of an included toolbar layout, a tab strip and a view pager. sIncludes
 * makes mapBindings build the toolbar include's binding into slot 1, and sViewsWithIds maps the
 * tab strip and pager to slots 2 and 3. The root LinearLayout sits at slot 0. Invalidation,
 * pending checks and execution are each forwarded to the included toolbar binding.
 */
package com.zentetor.test.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.solvotec.lib_common.binding.ToolbarBinding;
import com.flyco.tablayout.CommonTabLayout;
import com.zentetor.test.R;

public class TabBinding extends TabBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  // Included toolbar layout and view ids with their index in the bindings array
  static {
    // Runs after the sIncludes initializer above because of textual order, so sIncludes is
    // non-null here. The include sits under slot 0, and its binding goes to slot 1.
    sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tabLayout, 2);
    sViewsWithIds.put(R.id.viewPager, 3);
  }
  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public TabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 holds the toolbar's own binding object, not a view, hence the ToolbarBinding cast.
    super(bindingComponent, root, 1,
        (ToolbarBinding) bindings[1],
        (CommonTabLayout) bindings[2],
        (ViewPager) bindings[3]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses 0x2L rather than 0x1L, and also calls invalidateAll() on the toolbar binding so both are
        // marked.
        mDirtyFlags = 0x2L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The toolbar's pending work counts too, so the screen reports pending whenever either binding
    // is dirty.
    if (toolbarBinding.hasPendingBindings()) {
      return true;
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Runs the included toolbar binding's pending work within this pass, after this binding's own
    // flags are cleared.
    executeBindingsOn(toolbarBinding);
  }
}
