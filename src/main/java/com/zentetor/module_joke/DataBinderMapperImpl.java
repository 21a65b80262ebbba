/*
 * Turns a layout resource id plus its inflated root view into the matching binding object for five
 * layouts of this module, and turns a root tag back into a layout id. getDataBinder looks the
 * resource id up in LAYOUT_IDS to get a small index. It then checks that the view's tag is the
 * expected "layout/<name>_0" before constructing that layout's Impl class. getLayoutId does the
 * reverse lookup through tagIds.
 */
package com.zentetor.module_joke;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zentetor.module_joke.binding.ActivityJokeListBindingImpl;
import com.zentetor.module_joke.binding.ActivityJokePublishBindingImpl;
import com.zentetor.module_joke.binding.JokeActivityCommentBindingImpl;
import com.zentetor.module_joke.binding.JokeFragmentCommentChildBindingImpl;
import com.zentetor.module_joke.binding.JokeFragmentCommentParentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout ids to their binding classes. Unknown layouts return null here and are
 * left to the mappers from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a resource id to an index from 1 to 5. SparseIntArray.get returns 0 for an absent key, so
   * indices start at 1 and 0 means the layout is not one of these.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(5);

  /**
   * Root tag ("layout/<name>_0") to layout resource id, for getLayoutId.
   */
  private static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(5);

  static {
    LAYOUT_IDS.put(com.zentetor.module_joke.R.layout.activity_joke_list, 1);
    LAYOUT_IDS.put(com.zentetor.module_joke.R.layout.activity_joke_publish, 2);
    LAYOUT_IDS.put(com.zentetor.module_joke.R.layout.joke_activity_comment, 3);
    LAYOUT_IDS.put(com.zentetor.module_joke.R.layout.joke_fragment_comment_child, 4);
    LAYOUT_IDS.put(com.zentetor.module_joke.R.layout.joke_fragment_comment_parent, 5);
    tagIds.put("layout/activity_joke_list_0", com.zentetor.module_joke.R.layout.activity_joke_list);
    tagIds.put("layout/activity_joke_publish_0", com.zentetor.module_joke.R.layout.activity_joke_publish);
    tagIds.put("layout/joke_activity_comment_0", com.zentetor.module_joke.R.layout.joke_activity_comment);
    tagIds.put("layout/joke_fragment_comment_child_0", com.zentetor.module_joke.R.layout.joke_fragment_comment_child);
    tagIds.put("layout/joke_fragment_comment_parent_0", com.zentetor.module_joke.R.layout.joke_fragment_comment_parent);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For example, R.layout.activity_joke_publish gives 2, which selects case 2.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root tag names the layout the view came from; without it the view cannot be checked,
      // so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // A tag belonging to another layout is rejected with an exception that names the
          // expected layout and the tag received.
          if ("layout/activity_joke_list_0".equals(tag)) {
            return new ActivityJokeListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_joke_list is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_joke_publish_0".equals(tag)) {
            return new ActivityJokePublishBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_joke_publish is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/joke_activity_comment_0".equals(tag)) {
            return new JokeActivityCommentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for joke_activity_comment is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/joke_fragment_comment_child_0".equals(tag)) {
            return new JokeFragmentCommentChildBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for joke_fragment_comment_child is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/joke_fragment_comment_parent_0".equals(tag)) {
            return new JokeFragmentCommentParentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for joke_fragment_comment_parent is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // For a known layout this only insists on a tag on the first view. None of the five layouts
    // builds a binding from a view array, so the result is null either way.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0; "layout/joke_activity_comment_0" gives
    // R.layout.joke_activity_comment.
    Integer layoutId = tag == null ? null : tagIds.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Only id 0 has a name, "_all"; every other id maps to null.
    return brId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds the data binding library's base adapter mapper and the lib_common module's mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solvotec.lib_common.DataBinderMapperImpl());
    return result;
  }
}
