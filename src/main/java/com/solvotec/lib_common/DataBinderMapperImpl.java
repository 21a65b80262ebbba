/*
 * Maps three layout resources to their data-binding classes. A layout resource id is first turned
 * into a small internal index through a SparseIntArray, then a switch on that index checks the
 * root view's tag before building the binding object. getLayoutId does the reverse, turning a root
 * tag back into a resource id. collectDependencies adds the base-adapters mapper as a dependency
 * of this one.
 */
package com.solvotec.lib_common;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.solvotec.lib_common.binding.FrameToolbarBindingImpl;
import com.solvotec.lib_common.binding.RecyclerPageBindingImpl;
import com.solvotec.lib_common.binding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYWEBVIEW = 1;

  private static final int LAYOUT_LAYOUTTEST = 2;

  private static final int LAYOUT_LAYOUTTOOLBAR = 3;

  /**
   * SparseIntArray.get returns 0 for a missing key, which is why the indices start at 1: a result
   * of 0 means the layout is not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  /**
   * Root tag ("layout/<name>_0") to layout resource id, for getLayoutId.
   */
  private static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_test, LAYOUT_LAYOUTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    tagIds.put("layout/activity_webview_0", R.layout.activity_webview);
    tagIds.put("layout/layout_test_0", R.layout.layout_test);
    tagIds.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
    // For example, R.layout.layout_test gives 2 and leads to RecyclerPageBindingImpl, while any
    // unlisted id gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root tag names the layout variant, so a root without one cannot be checked against the
      // expected "_0" tag and is rejected at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEBVIEW: {
          // The activity_webview layout is bound with FrameToolbarBindingImpl.
          if ("layout/activity_webview_0".equals(tag)) {
            return new FrameToolbarBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTEST: {
          if ("layout/layout_test_0".equals(tag)) {
            return new RecyclerPageBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_test is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if ("layout/layout_toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(mapper, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // null tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the tag is validated; no binding is created for multiple root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both end as 0, since HashMap.get gives null for a missing key.
    Integer layoutId = tag == null ? null : tagIds.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Only BR id 0 has a name here, "_all"; every other id gives null.
    return brId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
