/*
 * Builds Android data binding objects for 70 layouts in this module, looked up by layout resource
 * id. getDataBinder turns the resource id into a local index through layoutIds and requires a tag
 * on the root view. It then sends indices 1–50 to bindFirstGroup and 51–70 to bindSecondGroup,
 * which compare that tag with the expected layout string before building one binding class.
 * getLayoutId works the other way, from a root tag back to a resource id through
 * InnerLayoutIdLookup, and convertBrIdToString answers from InnerBrLookup. The tables are static
 * and filled once, so layoutIds, both switch statements and InnerLayoutIdLookup must agree on
 * every layout and index.
 */
package com.zentetor.test;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.zentetor.test.databinding.AboutBindingImpl;
import com.zentetor.test.databinding.AppItemBindingImpl;
import com.zentetor.test.databinding.AppTaskBinding;
import com.zentetor.test.databinding.ApprenticeRecordBinding;
import com.zentetor.test.databinding.ApprenticeBinding;
import com.zentetor.test.databinding.BindPhoneBinding;
import com.zentetor.test.databinding.BindPhoneBindingImpl;
import com.zentetor.test.databinding.BannerListBinding;
import com.zentetor.test.databinding.AwardTaskBinding;
import com.zentetor.test.databinding.CommentListBinding;
import com.zentetor.test.databinding.CommentSwipeBinding;
import com.zentetor.test.databinding.DeleteListBinding;
import com.zentetor.test.databinding.EditContentBindingImpl;
import com.zentetor.test.databinding.EditNameBindingImpl;
import com.zentetor.test.databinding.EditTextToolbarBindingImpl;
import com.zentetor.test.databinding.FaqBindingImpl;
import com.zentetor.test.databinding.FlipperBinding;
import com.zentetor.test.databinding.FrameBinding;
import com.zentetor.test.databinding.FrameLayoutBindingImpl;
import com.zentetor.test.databinding.FrameToolbarBindingImpl;
import com.zentetor.test.databinding.GenderSelectBinding;
import com.zentetor.test.databinding.HomeBindingImpl;
import com.zentetor.test.databinding.IncomeBinding;
import com.zentetor.test.databinding.IncomeBinding2;
import com.zentetor.test.databinding.InvitationBinding;
import com.zentetor.test.databinding.ListBinding;
import com.zentetor.test.databinding.LoadingListBindingImpl;
import com.zentetor.test.databinding.LoginBinding;
import com.zentetor.test.databinding.MainBinding;
import com.zentetor.test.databinding.MainFrameBinding;
import com.zentetor.test.databinding.MemberBinding;
import com.zentetor.test.databinding.MessageBinding;
import com.zentetor.test.databinding.MineBindingImpl;
import com.zentetor.test.databinding.MyApprenticeBindingImpl;
import com.zentetor.test.databinding.PersonMainBindingImpl;
import com.zentetor.test.databinding.PhoneVerifyBinding;
import com.zentetor.test.databinding.PriceItemBindingImpl;
import com.zentetor.test.databinding.ProfileBindingImpl;
import com.zentetor.test.databinding.RecentTaskBinding;
import com.zentetor.test.databinding.RecyclerListBinding2;
import com.zentetor.test.databinding.RecyclerListBindingImpl;
import com.zentetor.test.databinding.RecyclerLoadingBinding;
import com.zentetor.test.databinding.RecyclerRefreshBindingImpl;
import com.zentetor.test.databinding.RecyclerToolbarBinding;
import com.zentetor.test.databinding.RefreshListBindingImpl;
import com.zentetor.test.databinding.RefreshRecyclerBinding;
import com.zentetor.test.databinding.RefreshRecyclerPageBinding;
import com.zentetor.test.databinding.RefreshRecyclerScreenBinding;
import com.zentetor.test.databinding.RegisterBindingImpl;
import com.zentetor.test.databinding.RegisterBindingImpl2;
import com.zentetor.test.databinding.SettingMainBindingImpl;
import com.zentetor.test.databinding.SettingsBinding;
import com.zentetor.test.databinding.ShareBindingImpl;
import com.zentetor.test.databinding.SimpleListBinding;
import com.zentetor.test.databinding.SplashBindingImpl;
import com.zentetor.test.databinding.StateListBindingImpl;
import com.zentetor.test.databinding.StatsBindingImpl;
import com.zentetor.test.databinding.SwipeGridBinding;
import com.zentetor.test.databinding.SwipeListBinding;
import com.zentetor.test.databinding.SwipeLoadingBinding;
import com.zentetor.test.databinding.TabBinding;
import com.zentetor.test.databinding.TaskCenterBindingImpl;
import com.zentetor.test.databinding.ToolbarBinding;
import com.zentetor.test.databinding.ToolbarIconTextBindingImpl;
import com.zentetor.test.databinding.ToolbarSwipeBinding;
import com.zentetor.test.databinding.TryTaskBinding;
import com.zentetor.test.databinding.UserInfoBinding;
import com.zentetor.test.databinding.ViewPagerTabBindingImpl;
import com.zentetor.test.databinding.WalletBindingImpl;
import com.zentetor.test.databinding.WithdrawPriceBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper, so the library reaches these bindings
 * through the overridden methods below. The class holds no instance fields, only static tables, so
 * every instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to local binding indices (1..70)
  private static final SparseIntArray layoutIds = new SparseIntArray(70);

  static {
    // Indices start at 1 and rise by one per line. Each index must be unique and must equal a case
    // label in bindFirstGroup or bindSecondGroup. A registered index with no matching case falls
    // through its group method and yields a null binding. Putting the same resource id twice would
    // overwrite the earlier index, leaving only the last one.
    layoutIds.put(R.layout.activity_about_us, 1);
    layoutIds.put(R.layout.activity_apprentice_benefit, 2);
    layoutIds.put(R.layout.activity_apprentice_record, 3);
    layoutIds.put(R.layout.activity_apprentice_strategy, 4);
    layoutIds.put(R.layout.activity_balance, 5);
    layoutIds.put(R.layout.activity_browsing_history, 6);
    layoutIds.put(R.layout.activity_comment, 7);
    layoutIds.put(R.layout.activity_faq, 8);
    layoutIds.put(R.layout.activity_fill_in_invitation, 9);
    layoutIds.put(R.layout.activity_forget_password, 10);
    layoutIds.put(R.layout.activity_grade_describe, 11);
    layoutIds.put(R.layout.activity_growth, 12);
    layoutIds.put(R.layout.activity_guidance, 13);
    layoutIds.put(R.layout.activity_login, 14);
    layoutIds.put(R.layout.activity_main, 15);
    layoutIds.put(R.layout.activity_message, 16);
    layoutIds.put(R.layout.activity_my_collect, 17);
    layoutIds.put(R.layout.activity_my_concern, 18);
    layoutIds.put(R.layout.activity_my_dynamic, 19);
    layoutIds.put(R.layout.activity_my_publish, 20);
    layoutIds.put(R.layout.activity_person_index, 21);
    layoutIds.put(R.layout.activity_person_info, 22);
    layoutIds.put(R.layout.activity_register, 23);
    layoutIds.put(R.layout.activity_service_center, 24);
    layoutIds.put(R.layout.activity_setting, 25);
    layoutIds.put(R.layout.activity_splash, 26);
    layoutIds.put(R.layout.activity_withdraw, 27);
    layoutIds.put(R.layout.activity_withdraw2, 28);
    // Entries are in alphabetical order of layout name and the indices follow that order. The
    // order has no effect on lookup, because each index is a literal matched against a literal
    // case label.
    layoutIds.put(R.layout.app_activity_bind_account, 29);
    layoutIds.put(R.layout.app_activity_jxw_task_detail, 30);
    layoutIds.put(R.layout.app_fragment_jxw_ongoing, 31);
    layoutIds.put(R.layout.app_fragment_jxw_task_list, 32);
    layoutIds.put(R.layout.app_fragment_ongoing_task_list, 33);
    layoutIds.put(R.layout.app_fragment_task_index, 34);
    layoutIds.put(R.layout.app_item_jxw_ongoing, 35);
    layoutIds.put(R.layout.app_item_jxw_task_list, 36);
    layoutIds.put(R.layout.fragment_apprentice_main, 37);
    layoutIds.put(R.layout.fragment_apprentice_record, 38);
    layoutIds.put(R.layout.fragment_apprentice_record_detail, 39);
    layoutIds.put(R.layout.fragment_balance_index, 40);
    layoutIds.put(R.layout.fragment_bind_wechat, 41);
    layoutIds.put(R.layout.fragment_browse_user_joke, 42);
    layoutIds.put(R.layout.fragment_browse_user_news, 43);
    layoutIds.put(R.layout.fragment_browse_user_video, 44);
    layoutIds.put(R.layout.fragment_comment_child, 45);
    layoutIds.put(R.layout.fragment_comment_parent, 46);
    layoutIds.put(R.layout.fragment_fill_in_phone, 47);
    layoutIds.put(R.layout.fragment_index, 48);
    layoutIds.put(R.layout.fragment_message_list, 49);
    layoutIds.put(R.layout.fragment_modify_name, 50);
    // The second group starts here. Every index is written out as a literal, so placing a layout
    // earlier in this list does not renumber the ones after it; each index still has to equal its
    // case label in the group method.
    layoutIds.put(R.layout.fragment_modify_sign, 51);
    layoutIds.put(R.layout.fragment_my_dynamic, 52);
    layoutIds.put(R.layout.fragment_my_publish, 53);
    layoutIds.put(R.layout.fragment_news_index, 54);
    layoutIds.put(R.layout.fragment_news_tab, 55);
    layoutIds.put(R.layout.fragment_person, 56);
    layoutIds.put(R.layout.fragment_person_info, 57);
    layoutIds.put(R.layout.fragment_report, 58);
    layoutIds.put(R.layout.fragment_select_gender, 59);
    layoutIds.put(R.layout.fragment_self_task_list, 60);
    layoutIds.put(R.layout.fragment_setting, 61);
    layoutIds.put(R.layout.fragment_share_award, 62);
    layoutIds.put(R.layout.fragment_withdraw_history, 63);
    layoutIds.put(R.layout.item_apprentice_record, 64);
    layoutIds.put(R.layout.item_apprentice_record_join, 65);
    layoutIds.put(R.layout.item_apprentice_record_relation, 66);
    layoutIds.put(R.layout.item_message, 67);
    layoutIds.put(R.layout.item_normal_task_list, 68);
    layoutIds.put(R.layout.item_ongoing_task_list, 69);
    // 70 is the highest index, and getDataBinder computes group (70 - 1) / 50 = 1 for it. Any
    // index from 101 upward would give group 2, which getDataBinder has no branch for, so such a
    // layout would return null.
    layoutIds.put(R.layout.layout_toolbar_confirm, 70);
  }

  /**
   * Builds the binding for local indices 1 to 50. Each case accepts only the exact root tag string
   * of its layout, then builds one binding class from the component and the root view. A tag that
   * is present but different throws IllegalArgumentException naming the layout and echoing the
   * received tag. An index outside 1–50 matches no case and yields null.
   */
  private final ViewDataBinding bindFirstGroup(DataBindingComponent dataBindingComponent, View view, int layoutId,
      Object tag) {
    // The switch is on the local index from layoutIds, not on R.layout values, so the case labels
    // are the fixed numbers 1–50 and do not depend on the resource ids assigned at build time.
    switch (layoutId) {
      // Every case follows the same pattern. equals is called on the string literal, and
      // String.equals returns false for any object that is not an equal String, so a tag of
      // another type, such as an Integer, reaches the throw below.
      case 1: {
        // The "_0" suffix is part of the expected string. A view tagged with the bare layout name,
        // or with another layout's tag, fails this comparison.
        if ("layout/activity_about_us_0".equals(tag)) {
          // A new binding object is built on every call and nothing here caches it, so calling
          // getDataBinder twice for the same view gives two distinct bindings.
          return new AboutBindingImpl(dataBindingComponent, view);
        }
        // A wrong tag throws rather than returning null, so a view inflated from a different
        // layout is reported at once instead of getting an unrelated binding. The message includes
        // the received tag in full, for example "layout/activity_faq_0" arriving for index 1.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_apprentice_benefit_0".equals(tag)) {
          // Each binding class is in the databinding subpackage and is built through a
          // two-argument constructor taking the component and the root view. That constructor must
          // be public for these calls to compile from this package.
          return new StatsBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_apprentice_benefit is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_apprentice_record_0".equals(tag)) {
          return new ApprenticeBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_apprentice_record is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_apprentice_strategy_0".equals(tag)) {
          return new ToolbarIconTextBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_apprentice_strategy is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_balance_0".equals(tag)) {
          return new FrameLayoutBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_balance is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_browsing_history_0".equals(tag)) {
          return new RecyclerRefreshBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_browsing_history is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_comment_0".equals(tag)) {
          return new FrameToolbarBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_comment is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_faq_0".equals(tag)) {
          return new FaqBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_fill_in_invitation_0".equals(tag)) {
          return new EditTextToolbarBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fill_in_invitation is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_forget_password_0".equals(tag)) {
          return new RegisterBindingImpl2(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_grade_describe_0".equals(tag)) {
          return new RecyclerLoadingBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_grade_describe is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_growth_0".equals(tag)) {
          return new AwardTaskBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_growth is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_guidance_0".equals(tag)) {
          return new FlipperBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_guidance is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_main_0".equals(tag)) {
          return new MainBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_message_0".equals(tag)) {
          return new FrameBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_my_collect_0".equals(tag)) {
          return new ListBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_collect is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_my_concern_0".equals(tag)) {
          return new DeleteListBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_concern is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_my_dynamic_0".equals(tag)) {
          return new TabBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_dynamic is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_my_publish_0".equals(tag)) {
          return new SimpleListBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_publish is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_person_index_0".equals(tag)) {
          return new ProfileBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_index is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_person_info_0".equals(tag)) {
          return new PersonMainBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_person_info is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_register_0".equals(tag)) {
          return new RegisterBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_service_center_0".equals(tag)) {
          return new ShareBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_service_center is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_setting_0".equals(tag)) {
          return new SettingMainBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new SplashBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_withdraw_0".equals(tag)) {
          return new WithdrawPriceBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_withdraw2_0".equals(tag)) {
          return new IncomeBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_withdraw2 is invalid. Received: " + tag);
      }
      // Cases 29 to 36 cover the layouts whose names begin with app_, in the same position they
      // have in layoutIds. Their position has no effect on lookup, which goes by exact index only.
      case 29: {
        if ("layout/app_activity_bind_account_0".equals(tag)) {
          return new BindPhoneBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_bind_account is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/app_activity_jxw_task_detail_0".equals(tag)) {
          return new MainFrameBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_activity_jxw_task_detail is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/app_fragment_jxw_ongoing_0".equals(tag)) {
          return new RefreshRecyclerBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_jxw_ongoing is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/app_fragment_jxw_task_list_0".equals(tag)) {
          return new RefreshRecyclerPageBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_jxw_task_list is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/app_fragment_ongoing_task_list_0".equals(tag)) {
          return new RefreshRecyclerScreenBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_ongoing_task_list is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/app_fragment_task_index_0".equals(tag)) {
          return new TaskCenterBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_fragment_task_index is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/app_item_jxw_ongoing_0".equals(tag)) {
          return new AppItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_item_jxw_ongoing is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/app_item_jxw_task_list_0".equals(tag)) {
          return new PriceItemBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for app_item_jxw_task_list is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/fragment_apprentice_main_0".equals(tag)) {
          return new ViewPagerTabBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apprentice_main is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/fragment_apprentice_record_0".equals(tag)) {
          return new RecyclerListBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apprentice_record is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/fragment_apprentice_record_detail_0".equals(tag)) {
          return new MyApprenticeBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_apprentice_record_detail is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/fragment_balance_index_0".equals(tag)) {
          return new WalletBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_balance_index is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/fragment_bind_wechat_0".equals(tag)) {
          return new BindPhoneBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_wechat is invalid. Received: " + tag);
      }
      // Cases 42 to 44 pass the same component and root view as the others. Only the expected tag
      // and the class built change from case to case, so adding a layout means adding a block like
      // this with both of those replaced.
      case 42: {
        if ("layout/fragment_browse_user_joke_0".equals(tag)) {
          return new SwipeLoadingBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_browse_user_joke is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/fragment_browse_user_news_0".equals(tag)) {
          return new SwipeListBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_browse_user_news is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/fragment_browse_user_video_0".equals(tag)) {
          return new SwipeGridBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_browse_user_video is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/fragment_comment_child_0".equals(tag)) {
          return new CommentListBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_child is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/fragment_comment_parent_0".equals(tag)) {
          return new CommentSwipeBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_parent is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/fragment_fill_in_phone_0".equals(tag)) {
          return new PhoneVerifyBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fill_in_phone is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/fragment_index_0".equals(tag)) {
          return new BannerListBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_index is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/fragment_message_list_0".equals(tag)) {
          return new ToolbarSwipeBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message_list is invalid. Received: " + tag);
      }
      // Highest index handled here. A layout with index 51 or more must go in bindSecondGroup
      // instead, because getDataBinder never passes such an index to this method.
      case 50: {
        if ("layout/fragment_modify_name_0".equals(tag)) {
          return new EditNameBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_name is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId is outside 1–50. getDataBinder's group arithmetic keeps that from
    // happening, but a direct call with another index gets null, not an exception.
    return null;
  }

  /**
   * Same contract as bindFirstGroup, for local indices 51 to 70. An exact tag match builds the
   * binding, a different tag throws IllegalArgumentException, and any index outside the range
   * returns null.
   */
  private final ViewDataBinding bindSecondGroup(DataBindingComponent dataBindingComponent, View view, int layoutId,
      Object tag) {
    switch (layoutId) {
      // Cases here use the same numbers as layoutIds, so a layout's binding is found by its index
      // alone; fragment_person, for example, is 56 in both places.
      case 51: {
        if ("layout/fragment_modify_sign_0".equals(tag)) {
          return new EditContentBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modify_sign is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/fragment_my_dynamic_0".equals(tag)) {
          return new RefreshListBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_dynamic is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/fragment_my_publish_0".equals(tag)) {
          return new LoadingListBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_publish is invalid. Received: " + tag);
      }
      case 54: {
        if ("layout/fragment_news_index_0".equals(tag)) {
          return new HomeBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_index is invalid. Received: " + tag);
      }
      case 55: {
        if ("layout/fragment_news_tab_0".equals(tag)) {
          return new StateListBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_tab is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/fragment_person_0".equals(tag)) {
          return new MineBindingImpl(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_person is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/fragment_person_info_0".equals(tag)) {
          return new UserInfoBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_person_info is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/fragment_report_0".equals(tag)) {
          return new IncomeBinding2(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/fragment_select_gender_0".equals(tag)) {
          return new GenderSelectBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_gender is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/fragment_self_task_list_0".equals(tag)) {
          return new RecyclerListBinding2(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_self_task_list is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/fragment_setting_0".equals(tag)) {
          return new SettingsBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/fragment_share_award_0".equals(tag)) {
          return new InvitationBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_share_award is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/fragment_withdraw_history_0".equals(tag)) {
          return new RecyclerToolbarBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_withdraw_history is invalid. Received: " + tag);
      }
      // Indices 64 to 69 are the item_ layouts. The tag check runs on every call, so a view from
      // another item layout passed with this layout id throws instead of getting the wrong binding
      // class.
      case 64: {
        if ("layout/item_apprentice_record_0".equals(tag)) {
          return new ApprenticeRecordBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_apprentice_record is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/item_apprentice_record_join_0".equals(tag)) {
          return new RecentTaskBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_apprentice_record_join is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/item_apprentice_record_relation_0".equals(tag)) {
          return new MemberBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_apprentice_record_relation is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/item_message_0".equals(tag)) {
          return new MessageBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/item_normal_task_list_0".equals(tag)) {
          return new AppTaskBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_normal_task_list is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/item_ongoing_task_list_0".equals(tag)) {
          return new TryTaskBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_ongoing_task_list is invalid. Received: " + tag);
      }
      // 70 is the highest registered index. Its tag string also appears in InnerLayoutIdLookup,
      // which lets getLayoutId map it back to R.layout.layout_toolbar_confirm.
      case 70: {
        if ("layout/layout_toolbar_confirm_0".equals(tag)) {
          return new ToolbarBinding(dataBindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_toolbar_confirm is invalid. Received: " + tag);
      }
    }
    // Null for indices outside 51–70, matching what bindFirstGroup does for its own range.
    return null;
  }

  /**
   * Entry point for a single root view. The resource id is turned into a local index, the root tag
   * must be present, and the index picks the group method that checks the tag and builds the
   * binding. The result is null when layoutId is not in layoutIds, so null here means this mapper
   * has no binding for that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
    // Lookup by resource id: an id absent from layoutIds yields 0 rather than an exception.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive indices are registered, so this test is the membership check. For an unknown
    // id the view's tag is never read and the method goes straight to return null.
    if(localizedLayoutId > 0) {
      // The tag is read only from the view passed in, so the caller must pass the layout's root
      // view, the one carrying the "layout/..._0" tag, not one of its children.
      final Object tag = view.getTag();
      // A missing tag is reported here with RuntimeException, separate from the
      // IllegalArgumentException the group methods throw for a tag that is present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Local indices are split into groups of 50
      switch((localizedLayoutId - 1) / 50) {
        // Indices 1 to 50. For example, index 14 gives (14 - 1) / 50 = 0, and index 50 gives 49 /
        // 50 = 0, so both go to bindFirstGroup.
        case 0: {
          return bindFirstGroup(dataBindingComponent, view, localizedLayoutId, tag);
        }
        // Indices 51 to 70. Index 51 gives 50 / 50 = 1 and index 70 gives 69 / 50 = 1. No entry in
        // layoutIds produces group 2, so the switch has no further case.
        case 1: {
          return bindSecondGroup(dataBindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids not in layoutIds, and for any group value that has no branch above.
    return null;
  }

  /**
   * Variant for a layout whose root is given as several views. A null or empty array returns null
   * before any lookup. Otherwise only the first view's tag is checked, and a missing tag throws
   * RuntimeException for a registered layout. No group method is called on this path, so every
   * outcome that does not throw is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] views, int layoutId) {
    // Checking length first keeps views[0] below from throwing ArrayIndexOutOfBoundsException on
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only element 0 is read; the tags of the other views in the array are never examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned after the tag check passes. Also returned for layout ids absent from layoutIds,
    // whose views are never read.
    return null;
  }

  /**
   * Reverse lookup from a root tag string to its layout resource id; for example,
   * "layout/activity_login_0" returns R.layout.activity_login. A null tag and an unknown tag both
   * return 0. Android never assigns 0 as a resource id, so 0 means unknown here.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also means InnerLayoutIdLookup is not touched, so its static block
    // does not run for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access here runs InnerLayoutIdLookup's static initializer, so the 70-entry map is
    // built on the first getLayoutId call rather than when this outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test guards the unboxing: returning tmpVal directly for a missing key would throw
    // NullPointerException when it is converted to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name through InnerBrLookup, which holds only id 0 with the
   * name "_all". Any other id, for example 5, returns null, because SparseArray.get yields null
   * for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists two further mappers: the base adapters mapper from the data binding library and the
   * mapper of a common library package, so their layouts can be resolved alongside these. Each
   * call builds a new list with new mapper instances, and the capacity of 2 matches the two add
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The list keeps the order of the add calls, and no list is shared between calls, so a caller
    // may change the returned list without affecting later calls.
    result.add(new com.solvotec.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the variable-id names for convertBrIdToString. As a nested static class it is
   * initialized only on first use, on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, and the capacity of 1 holds it exactly.
      sKeys.put(0, "_all");
    }
  }

  /** Root tag of each layout above to its layout resource id. */
  private static class InnerLayoutIdLookup {
    /**
     * A capacity of 70 makes HashMap round its table up to 128 buckets, with a resize threshold of
     * 128 × 0.75 = 96 at the default load factor, so the 70 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(70);

    static {
      // Each key is the same literal checked in the group methods, and each value is the resource
      // id registered in layoutIds. A tag added to one table but not the other makes getLayoutId
      // and getDataBinder disagree about that layout.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_apprentice_benefit_0", R.layout.activity_apprentice_benefit);
      sKeys.put("layout/activity_apprentice_record_0", R.layout.activity_apprentice_record);
      sKeys.put("layout/activity_apprentice_strategy_0", R.layout.activity_apprentice_strategy);
      sKeys.put("layout/activity_balance_0", R.layout.activity_balance);
      sKeys.put("layout/activity_browsing_history_0", R.layout.activity_browsing_history);
      sKeys.put("layout/activity_comment_0", R.layout.activity_comment);
      sKeys.put("layout/activity_faq_0", R.layout.activity_faq);
      sKeys.put("layout/activity_fill_in_invitation_0", R.layout.activity_fill_in_invitation);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_grade_describe_0", R.layout.activity_grade_describe);
      sKeys.put("layout/activity_growth_0", R.layout.activity_growth);
      sKeys.put("layout/activity_guidance_0", R.layout.activity_guidance);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_my_collect_0", R.layout.activity_my_collect);
      sKeys.put("layout/activity_my_concern_0", R.layout.activity_my_concern);
      sKeys.put("layout/activity_my_dynamic_0", R.layout.activity_my_dynamic);
      sKeys.put("layout/activity_my_publish_0", R.layout.activity_my_publish);
      sKeys.put("layout/activity_person_index_0", R.layout.activity_person_index);
      sKeys.put("layout/activity_person_info_0", R.layout.activity_person_info);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_service_center_0", R.layout.activity_service_center);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_withdraw_0", R.layout.activity_withdraw);
      sKeys.put("layout/activity_withdraw2_0", R.layout.activity_withdraw2);
      sKeys.put("layout/app_activity_bind_account_0", R.layout.app_activity_bind_account);
      sKeys.put("layout/app_activity_jxw_task_detail_0", R.layout.app_activity_jxw_task_detail);
      sKeys.put("layout/app_fragment_jxw_ongoing_0", R.layout.app_fragment_jxw_ongoing);
      sKeys.put("layout/app_fragment_jxw_task_list_0", R.layout.app_fragment_jxw_task_list);
      sKeys.put("layout/app_fragment_ongoing_task_list_0", R.layout.app_fragment_ongoing_task_list);
      sKeys.put("layout/app_fragment_task_index_0", R.layout.app_fragment_task_index);
      sKeys.put("layout/app_item_jxw_ongoing_0", R.layout.app_item_jxw_ongoing);
      sKeys.put("layout/app_item_jxw_task_list_0", R.layout.app_item_jxw_task_list);
      sKeys.put("layout/fragment_apprentice_main_0", R.layout.fragment_apprentice_main);
      sKeys.put("layout/fragment_apprentice_record_0", R.layout.fragment_apprentice_record);
      sKeys.put("layout/fragment_apprentice_record_detail_0", R.layout.fragment_apprentice_record_detail);
      sKeys.put("layout/fragment_balance_index_0", R.layout.fragment_balance_index);
      sKeys.put("layout/fragment_bind_wechat_0", R.layout.fragment_bind_wechat);
      sKeys.put("layout/fragment_browse_user_joke_0", R.layout.fragment_browse_user_joke);
      sKeys.put("layout/fragment_browse_user_news_0", R.layout.fragment_browse_user_news);
      sKeys.put("layout/fragment_browse_user_video_0", R.layout.fragment_browse_user_video);
      sKeys.put("layout/fragment_comment_child_0", R.layout.fragment_comment_child);
      sKeys.put("layout/fragment_comment_parent_0", R.layout.fragment_comment_parent);
      sKeys.put("layout/fragment_fill_in_phone_0", R.layout.fragment_fill_in_phone);
      sKeys.put("layout/fragment_index_0", R.layout.fragment_index);
      sKeys.put("layout/fragment_message_list_0", R.layout.fragment_message_list);
      sKeys.put("layout/fragment_modify_name_0", R.layout.fragment_modify_name);
      sKeys.put("layout/fragment_modify_sign_0", R.layout.fragment_modify_sign);
      sKeys.put("layout/fragment_my_dynamic_0", R.layout.fragment_my_dynamic);
      sKeys.put("layout/fragment_my_publish_0", R.layout.fragment_my_publish);
      sKeys.put("layout/fragment_news_index_0", R.layout.fragment_news_index);
      sKeys.put("layout/fragment_news_tab_0", R.layout.fragment_news_tab);
      sKeys.put("layout/fragment_person_0", R.layout.fragment_person);
      sKeys.put("layout/fragment_person_info_0", R.layout.fragment_person_info);
      sKeys.put("layout/fragment_report_0", R.layout.fragment_report);
      sKeys.put("layout/fragment_select_gender_0", R.layout.fragment_select_gender);
      sKeys.put("layout/fragment_self_task_list_0", R.layout.fragment_self_task_list);
      sKeys.put("layout/fragment_setting_0", R.layout.fragment_setting);
      sKeys.put("layout/fragment_share_award_0", R.layout.fragment_share_award);
      sKeys.put("layout/fragment_withdraw_history_0", R.layout.fragment_withdraw_history);
      sKeys.put("layout/item_apprentice_record_0", R.layout.item_apprentice_record);
      sKeys.put("layout/item_apprentice_record_join_0", R.layout.item_apprentice_record_join);
      sKeys.put("layout/item_apprentice_record_relation_0", R.layout.item_apprentice_record_relation);
      sKeys.put("layout/item_message_0", R.layout.item_message);
      sKeys.put("layout/item_normal_task_list_0", R.layout.item_normal_task_list);
      sKeys.put("layout/item_ongoing_task_list_0", R.layout.item_ongoing_task_list);
      // Last of the 70 entries. The keys must stay unique, because a repeated key would make
      // HashMap.put replace the earlier value and leave that layout unreachable through
      // getLayoutId.
      sKeys.put("layout/layout_toolbar_confirm_0", R.layout.layout_toolbar_confirm);
    }
  }
}
