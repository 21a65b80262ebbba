/*
 * Abstract binding for the huge task detail layout. It holds final references to an app icon and
 * name, an award text, a tab layout with its ViewPager, and an animated download progress button.
 * FragmentHugeTaskDetailBindingImpl finds these views and passes them in; the constructor only
 * stores them.
 */
package com.zentetor.module_task.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.xiaochen.progressroundbutton.AnimDownloadProgressButton;

public abstract class HugeTaskDetailBinding extends ViewDataBinding {
  /**
   * Filled from the view with id btn_play_huge, slot 7 in the implementation's array.
   */
  @NonNull
  public final AnimDownloadProgressButton btnPlayHuge;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAward;

  /**
   * Filled from the view with id viewpager.
   */
  @NonNull
  public final ViewPager viewPager;

  protected HugeTaskDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
        AnimDownloadProgressButton btnPlayHuge, ImageView ivAppIcon, TabLayout tabLayout,
        TextView tvAppName, TextView tvAward, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPlayHuge = btnPlayHuge;
    this.ivAppIcon = ivAppIcon;
    this.tabLayout = tabLayout;
    this.tvAppName = tvAppName;
    this.tvAward = tvAward;
    this.viewPager = viewPager;
  }
}
