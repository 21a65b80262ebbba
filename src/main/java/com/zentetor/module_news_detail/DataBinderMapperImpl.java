/*
 * Maps a layout resource id, together with the tag on the inflated root view, to the binding class
 * that wraps that layout. sLayoutIds turns the layout id into a small local case number.
 * getDataBinder switches on that number and checks the root tag before building a
 * NewsDetailBindingImpl. getLayoutId does the reverse lookup from a tag to a layout id.
 * collectDependencies returns the mappers of two other libraries so that their layouts can be
 * resolved as well.
 */
package com.zentetor.module_news_detail;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zentetor.module_news_detail.databinding.NewsDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a local case number. SparseIntArray.get returns 0 for ids that
   * are not listed, and getDataBinder treats 0 as "not a layout of this mapper".
   */
  private static final SparseIntArray sLayoutIds = new SparseIntArray(1);

  /**
   * Root tag ("layout/<name>_0") to layout resource id, for getLayoutId.
   */
  private static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(1);

  static {
    sLayoutIds.put(R.layout.activity_news_detail, 1);
    tagIds.put("layout/activity_news_detail_0", R.layout.activity_news_detail);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For R.layout.activity_news_detail this yields 1. Any other id yields 0, and the method falls
    // through to return null.
    int localizedLayoutId = sLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match exactly. A root tagged for another variant of the layout is
          // rejected with IllegalArgumentException rather than bound.
          if ("layout/activity_news_detail_0".equals(tag)) {
            return new NewsDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_news_detail is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup. The switch below has no cases, so the
    // method returns null for every input.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = sLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both map to 0.
    Integer layoutId = tag == null ? null : tagIds.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Only id 0 has a name here; every other id yields null.
    return brId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solvotec.lib_common.DataBinderMapperImpl());
    return result;
  }
}
