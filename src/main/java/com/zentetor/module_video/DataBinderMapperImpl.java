/*
 * Turns a layout resource id plus its inflated root view into the matching binding object for the
 * two video screens, after checking the root's layout tag. It also resolves such a tag back to a
 * layout id, and names the other mappers whose layouts this module uses.
 */
package com.zentetor.module_video;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zentetor.module_video.binding.ActivityVideoDetailBindingImpl;
import com.zentetor.module_video.binding.ActivityVideoListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a local case number, 1 for detail and 2 for list.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  /**
   * Root tag ("layout/<name>_0") to layout resource id, for getLayoutId.
   */
  private static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(2);

  static {
    layoutIds.put(com.zentetor.module_video.R.layout.activity_video_detail, 1);
    layoutIds.put(com.zentetor.module_video.R.layout.activity_video_list, 2);
    tagIds.put("layout/activity_video_detail_0", com.zentetor.module_video.R.layout.activity_video_detail);
    tagIds.put("layout/activity_video_list_0", com.zentetor.module_video.R.layout.activity_video_list);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unknown id, which the check below treats as a layout
    // this mapper does not handle.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // The tag tells which layout variant was inflated, so a view without one cannot be matched.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only the "_0" variant exists, so any other tag is rejected with an exception rather
          // than returning null.
          if("layout/activity_video_detail_0".equals(tag)) {
            return new ActivityVideoDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_detail is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_video_list_0".equals(tag)) {
            return new ActivityVideoListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_list is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // None of these layouts has a multi-root form, so after the tag check this always falls
    // through to null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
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
    // For example "layout/activity_video_list_0" yields the activity_video_list id, while a null
    // or unknown tag gives 0.
    Integer layoutId = tag == null ? null : tagIds.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Only id 0 has a name here, "_all".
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
