/*
 * Maps this module's layouts to their binding classes in two steps. layoutIds turns a resource id
 * into a local index from 1 to 9, and the switch then checks the root view's tag before
 * constructing the binding. tagIds serves the reverse lookup from tag to layout id. Layouts
 * missing from both tables return null or 0 here, and collectDependencies names the mappers of the
 * libraries this module builds on so those mappers can answer instead.
 */
package com.zentetor.module_coupon;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zentetor.module_coupon.binding.ActivityBuyCouponBindingImpl;
import com.zentetor.module_coupon.binding.ActivityCouponDetailBindingImpl;
import com.zentetor.module_coupon.binding.ActivityMyCouponBindingImpl;
import com.zentetor.module_coupon.binding.ActivitySearchBindingImpl;
import com.zentetor.module_coupon.binding.FragmentBeforeSearchBindingImpl;
import com.zentetor.module_coupon.binding.FragmentCouponListBindingImpl;
import com.zentetor.module_coupon.binding.FragmentCouponListV2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Picks the binding class for a layout of this module from the layout id and the root view's tag.
 * The list layouts that hold the same three views share FragmentCouponListBinding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Both tables are sized for the nine layouts. Adding a layout means an entry in each table and a
   * matching case in getDataBinder.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(9);

  private static final HashMap<String, Integer> tagIds = new HashMap<String, Integer>(9);

  static {
    layoutIds.put(R.layout.activity_buy_coupon, 1);
    layoutIds.put(R.layout.activity_coupon_detail, 2);
    layoutIds.put(R.layout.activity_my_coupon, 3);
    layoutIds.put(R.layout.activity_search, 4);
    layoutIds.put(R.layout.fragment_after_search, 5);
    layoutIds.put(R.layout.fragment_before_search, 6);
    layoutIds.put(R.layout.fragment_buy_coupon_list, 7);
    layoutIds.put(R.layout.fragment_overdue_coupon, 8);
    layoutIds.put(R.layout.fragment_valid_coupon, 9);
    tagIds.put("layout/activity_buy_coupon_0", R.layout.activity_buy_coupon);
    tagIds.put("layout/activity_coupon_detail_0", R.layout.activity_coupon_detail);
    tagIds.put("layout/activity_my_coupon_0", R.layout.activity_my_coupon);
    tagIds.put("layout/activity_search_0", R.layout.activity_search);
    tagIds.put("layout/fragment_after_search_0", R.layout.fragment_after_search);
    tagIds.put("layout/fragment_before_search_0", R.layout.fragment_before_search);
    tagIds.put("layout/fragment_buy_coupon_list_0", R.layout.fragment_buy_coupon_list);
    tagIds.put("layout/fragment_overdue_coupon_0", R.layout.fragment_overdue_coupon);
    tagIds.put("layout/fragment_valid_coupon_0", R.layout.fragment_valid_coupon);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and the indices start at 1, so 0 marks a
    // layout that is not in this module's table.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // An untagged view cannot be matched to any case, so this fails at once instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag ending in _0 for its layout. For example,
      // R.layout.activity_search maps to 4, and a root tagged layout/activity_search_0 yields
      // ActivitySearchBindingImpl; any other tag under that layout throws.
      switch(localizedLayoutId) {
        case  1: {
          if("layout/activity_buy_coupon_0".equals(tag)) {
            return new ActivityBuyCouponBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_buy_coupon is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_coupon_detail_0".equals(tag)) {
            return new ActivityCouponDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_coupon_detail is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_my_coupon_0".equals(tag)) {
            return new ActivityMyCouponBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/fragment_after_search_0".equals(tag)) {
            // fragment_after_search, fragment_buy_coupon_list and fragment_overdue_coupon all
            // construct FragmentCouponListBindingImpl, so those three layouts must keep the views
            // that binding looks up.
            return new FragmentCouponListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_after_search is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/fragment_before_search_0".equals(tag)) {
            return new FragmentBeforeSearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_before_search is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/fragment_buy_coupon_list_0".equals(tag)) {
            return new FragmentCouponListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_buy_coupon_list is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/fragment_overdue_coupon_0".equals(tag)) {
            return new FragmentCouponListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_overdue_coupon is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/fragment_valid_coupon_0".equals(tag)) {
            // fragment_valid_coupon is the one list layout bound by
            // FragmentCouponListV2BindingImpl instead.
            return new FragmentCouponListV2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_valid_coupon is invalid. Received: " + tag);
        }
      }
    }
    // Returning null lets the caller try the dependency mappers for layouts not listed here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // This form only checks that the first view of a known layout is tagged. It returns null in
    // every case, so no layout of this module is bound from several root views.
    if(views == null || views.length == 0) {
      return null;
    }
    if(layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of the tag switch: layout/activity_my_coupon_0 returns R.layout.activity_my_coupon,
    // while a null or unknown tag returns 0.
    Integer layoutId = tag == null ? null : tagIds.get(tag);
    return layoutId == null ? 0 : layoutId;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // Only id 0 has a name here, "_all"; every other id returns null.
    return brId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added. lib_common is also the package of
    // ToolbarBinding, which the activity bindings include.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.solvotec.lib_common.DataBinderMapperImpl());
    return result;
  }
}
