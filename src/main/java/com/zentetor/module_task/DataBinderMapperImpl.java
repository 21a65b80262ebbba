/*
 * Maps this module's nine layout resource ids to their binding classes, and root tags back to
 * layout ids. getDataBinder looks the layout id up in layoutIds to get a local index from 1 to 9.
 * It then checks the root view's tag against the expected "layout/<name>_0" string and constructs
 * the matching binding. getLayoutId does the reverse lookup by tag through tagIds. Both tables are
 * filled once in the static initializer and must stay in step with the switch: a new layout needs
 * an index, a tag entry and a case. collectDependencies returns two further mappers, one from the
 * data binding base adapters and one from lib_common.
 */
package com.zentetor.module_task;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zentetor.module_task.databinding.ActivityOngoingTaskListBindingImpl;
import com.zentetor.module_task.databinding.ActivityTaskBindingImpl;
import com.zentetor.module_task.databinding.CompletedTaskListBinding;
import com.zentetor.module_task.databinding.FragmentHugeTaskDetailBindingImpl;
import com.zentetor.module_task.databinding.FragmentScreenshotBindingImpl;
import com.zentetor.module_task.databinding.SubTaskItemDataBinding;
import com.zentetor.module_task.databinding.TaskDetailActivityBinding;
import com.zentetor.module_task.databinding.TaskListBinding;
import com.zentetor.module_task.databinding.TryTaskItemDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a local index from 1 to 9. SparseIntArray.get returns 0 for an
   * unknown id, so index 0 is never assigned and callers test for a value above 0.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(9);

  /**
   * Root tag ("layout/<name>_0") to layout resource id, for getLayoutId.
   */
  private static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(9);

  static {
    // Indices here must match the case labels in getDataBinder; for example, fragment_screenshot
    // is 4, so its binding is built in case 4.
    layoutIds.put(com.zentetor.module_task.R.layout.activity_ongoing_task_list, 1);
    layoutIds.put(com.zentetor.module_task.R.layout.activity_task, 2);
    layoutIds.put(com.zentetor.module_task.R.layout.fragment_huge_task_detail, 3);
    layoutIds.put(com.zentetor.module_task.R.layout.fragment_screenshot, 4);
    layoutIds.put(com.zentetor.module_task.R.layout.fragment_tab_task_has_completed, 5);
    layoutIds.put(com.zentetor.module_task.R.layout.fragment_tab_task_not_complete, 6);
    layoutIds.put(com.zentetor.module_task.R.layout.fragment_task_detail, 7);
    layoutIds.put(com.zentetor.module_task.R.layout.item_ongoing_task_list, 8);
    layoutIds.put(com.zentetor.module_task.R.layout.item_sub_task_has_completed, 9);
    tagIds.put("layout/activity_ongoing_task_list_0", com.zentetor.module_task.R.layout.activity_ongoing_task_list);
    tagIds.put("layout/activity_task_0", com.zentetor.module_task.R.layout.activity_task);
    tagIds.put("layout/fragment_huge_task_detail_0", com.zentetor.module_task.R.layout.fragment_huge_task_detail);
    tagIds.put("layout/fragment_screenshot_0", com.zentetor.module_task.R.layout.fragment_screenshot);
    tagIds.put("layout/fragment_tab_task_has_completed_0", com.zentetor.module_task.R.layout.fragment_tab_task_has_completed);
    tagIds.put("layout/fragment_tab_task_not_complete_0", com.zentetor.module_task.R.layout.fragment_tab_task_not_complete);
    tagIds.put("layout/fragment_task_detail_0", com.zentetor.module_task.R.layout.fragment_task_detail);
    tagIds.put("layout/item_ongoing_task_list_0", com.zentetor.module_task.R.layout.item_ongoing_task_list);
    tagIds.put("layout/item_sub_task_has_completed_0", com.zentetor.module_task.R.layout.item_sub_task_has_completed);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Any id not put in layoutIds yields 0 and skips straight to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Without the tag the view cannot be matched to a layout variant, so a missing tag throws
      // instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag of its own layout; any other tag throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_ongoing_task_list_0".equals(tag)) {
            return new ActivityOngoingTaskListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ongoing_task_list is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_task_0".equals(tag)) {
            return new ActivityTaskBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_task is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_huge_task_detail_0".equals(tag)) {
            return new FragmentHugeTaskDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_huge_task_detail is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_screenshot_0".equals(tag)) {
            return new FragmentScreenshotBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_screenshot is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_tab_task_has_completed_0".equals(tag)) {
            // From here on, the class built is named after its binding rather than its layout:
            // fragment_tab_task_has_completed yields CompletedTaskListBinding, and cases 6 to 9
            // likewise use other names.
            return new CompletedTaskListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_task_has_completed is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/fragment_tab_task_not_complete_0".equals(tag)) {
            return new TaskListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tab_task_not_complete is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_task_detail_0".equals(tag)) {
            return new TaskDetailActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_task_detail is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/item_ongoing_task_list_0".equals(tag)) {
            return new TryTaskItemDataBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_ongoing_task_list is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/item_sub_task_has_completed_0".equals(tag)) {
            return new SubTaskItemDataBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_sub_task_has_completed is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutIds holds no index for the id, because indices 1 to 9 all have
    // cases.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so index 0 below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so after the tag check every known id also returns null; none of these
      // layouts is bound through this array form.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same value used for absent ids in layoutIds. For example,
    // "layout/activity_task_0" returns R.layout.activity_task.
    Integer layoutId = tag == null ? null : tagIds.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Id 0 maps to "_all", the three BR ids named here map to their names, and any other id maps
    // to null.
    return brId == 0 ? "_all" : brId == BR.subTask ? "subTask"
        : brId == BR.taskDetail ? "taskDetail" : brId == BR.taskItem ? "taskItem" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // A new instance of each dependency mapper is created on every call.
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solvotec.lib_common.DataBinderMapperImpl());
    return result;
  }
}
