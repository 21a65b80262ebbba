/*
 * Resolves which binding class to build for an inflated layout of this module. Two static tables
 * are filled once when the class loads and are shared by all instances. The first links six layout
 * resource ids to local numbers 1–6, and the second links each root tag to its layout id.
 * getDataBinder turns a layout id into a local number, checks that the view's tag names the same
 * layout, and builds the matching binding. getLayoutId runs the tag table the other way, and
 * collectDependencies lists two further mappers.
 */
package com.zentetor.module_bill;

import android.databinding.ViewDataBinding;
import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.zentetor.module_bill.databinding.ActivityDetailBindingImpl;
import com.zentetor.module_bill.databinding.AllBillBindingImpl;
import com.zentetor.module_bill.databinding.AllDetailBindingImpl;
import com.zentetor.module_bill.databinding.BillBindingImpl;
import com.zentetor.module_bill.databinding.ItemBillDetailBindingImpl;
import com.zentetor.module_bill.databinding.OtherDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to the local number that getDataBinder switches on.
   * SparseIntArray.get returns 0 for a missing key, and 0 is never stored, so 0 means the layout
   * is not in this table.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(6);

  /**
   * Root tag ("layout/<name>_0") to layout resource id, for getLayoutId.
   */
  private static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(6);

  static {
    // Each number here must equal a case label in getDataBinder, and each layout also needs a tag
    // entry. A number paired with the wrong case would build the wrong binding class or throw for
    // a valid tag.
    layoutIds.put(R.layout.activity_all_bill, 1);
    layoutIds.put(R.layout.activity_bill, 2);
    layoutIds.put(R.layout.fragment_activity_detail, 3);
    layoutIds.put(R.layout.fragment_all_detail, 4);
    layoutIds.put(R.layout.fragment_other_detail, 5);
    layoutIds.put(R.layout.item_bill_detail, 6);
    tagIds.put("layout/activity_all_bill_0", R.layout.activity_all_bill);
    tagIds.put("layout/activity_bill_0", R.layout.activity_bill);
    tagIds.put("layout/fragment_activity_detail_0", R.layout.fragment_activity_detail);
    tagIds.put("layout/fragment_all_detail_0", R.layout.fragment_all_detail);
    tagIds.put("layout/fragment_other_detail_0", R.layout.fragment_other_detail);
    tagIds.put("layout/item_bill_detail_0", R.layout.item_bill_detail);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.item_bill_detail maps to 6 and reaches case 6. A layout id from another
    // module maps to 0 and falls through to null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact root tag string of its layout. Any other tag, including a
      // non-String object, throws IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_all_bill_0".equals(tag)) {
            return new AllBillBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_bill is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_bill_0".equals(tag)) {
            return new BillBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_bill is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/fragment_activity_detail_0".equals(tag)) {
            return new ActivityDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_detail is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/fragment_all_detail_0".equals(tag)) {
            return new AllDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_detail is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/fragment_other_detail_0".equals(tag)) {
            return new OtherDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_detail is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/item_bill_detail_0".equals(tag)) {
            return new ItemBillDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_bill_detail is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout the first view must carry a tag. Even then the method returns null, since
    // no case here builds a binding from several root views.
    int localizedLayoutId = layoutIds.get(layoutId);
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
    // A null tag gives 0 without a map lookup, and so does any tag not in tagIds. Example:
    // "layout/activity_bill_0" returns R.layout.activity_bill.
    Integer layoutId = tag == null ? null : tagIds.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Id 0 gives "_all", BR.detail (1) gives "detail", and any other id gives null.
    return brId == 0 ? "_all" : brId == BR.detail ? "detail" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds two mappers: the base-adapters mapper from the data binding library and the
    // lib_common mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solvotec.lib_common.DataBinderMapperImpl());
    return result;
  }
}
