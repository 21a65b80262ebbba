/*
 * Shows another user's profile: it reads user_id and user_imei from the launching intent, builds
 * news and video tabs for that user, and asks PersonIndexViewModel for the profile. Each profile
 * result fills the title, name, photo, follow and fan counts and sign text, and sets isFollow. The
 * follow button reads isFollow to choose between following and unfollowing. The follow and
 * unfollow view models are created on first click, and when they return data the profile is loaded
 * again, so the button and counts show the new state. loadData uses the ids that initView stores,
 * so it depends on initView having run first.
 */
package com.zentetor.test.module.person.index;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.fansonlib.image.ImageLoader2;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.solvotec.lib_common.base.MyBaseVmActivity;
import com.zentetor.common_mvm.follow.add.FollowAddContract;
import com.zentetor.common_mvm.follow.add.FollowAddViewModel;
import com.zentetor.common_mvm.follow.delete.FollowDelContract;
import com.zentetor.common_mvm.follow.delete.FollowDelViewModel;
import com.zentetor.common_server.bean.OtherPersonInfoBean;
import com.zentetor.common_server.bean.TabEntity;
import com.zentetor.test.R;
import com.zentetor.test.databinding.ProfileBinding;
import com.zentetor.test.module.person.index.browsed_news.BrowsedNewsFragment;
import com.zentetor.test.module.person.index.browsed_video.BrowsedVideoFragment;
import com.zentetor.test.module.person.index.mvvm_person_info.PersonIndexViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 他人主页：按路由参数user_id、user_imei展示用户信息及其浏览过的新闻、视频
 */
@Route(path = "/user/index")
public class PersonIndexActivity extends MyBaseVmActivity<PersonIndexViewModel, ProfileBinding>
        implements FollowAddContract.FollowAddRepositoryContract, FollowDelContract.FollowDelRepositoryContract {

    /**
     * From the user_id extra; 0 when the intent carries no such extra.
     */
    private int userId;
    /**
     * Null when the intent has no user_imei extra; passed unchanged to every request and fragment.
     */
    private String userImei;
    /** 当前用户是否已关注该用户，取自最近一次用户信息 */
    private boolean isFollow;
    private FollowAddViewModel addFollowViewModel;
    private FollowDelViewModel deleteFollowViewModel;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_index;
    }

    @Override
    protected PersonIndexViewModel createViewModel() {
        // ViewModelProviders returns the instance scoped to this activity, so repeated calls hand
        // back the same view model.
        PersonIndexViewModel viewModel = ViewModelProviders.of(this).get(PersonIndexViewModel.class);
        viewModel.attachView(this);
        return viewModel;
    }

    @Override
    protected void observeViewModel() {
        // The observer is raw, so each value is cast to OtherPersonInfoBean.DataBean; a null value
        // is ignored and the previous profile and isFollow stay as they were.
        viewModel.getLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                OtherPersonInfoBean.DataBean data = (OtherPersonInfoBean.DataBean) o;
                if (data == null) {
                    return;
                }
                // The name fills both the toolbar title and the name text.
                binding.toolbar.tvTitle.setText(data.getName());
                binding.userNameText.setText(data.getName());
                ImageLoader2.getInstance().loadImage(PersonIndexActivity.this, binding.userPhoto, data.getImg_url());
                binding.followText.setText(String.valueOf(data.getFollow_num()));
                binding.fansText.setText(String.valueOf(data.getFans_num()));
                // Only an is_follow value of 1 counts as followed; any other value, such as 0,
                // makes the next click follow.
                isFollow = data.getIs_follow() == 1;
                // The label and isFollow come from the same value, so a click always acts on what
                // the button currently shows.
                binding.followStatusButton.setText(isFollow ? R.string.has_follow : R.string.follow);
                binding.signContentText.setText(data.getMember_sign());
            }
        });
    }

    @Override
    protected void initView() {
        // The ids are read before setupTabs because the tab fragments are created with them.
        userId = getIntent().getIntExtra("user_id", 0);
        userImei = getIntent().getStringExtra("user_imei");
        setupTabs();
        // The back arrow in the included toolbar just closes this screen.
        binding.toolbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Which request is sent depends on isFollow from the last profile result; until a profile
        // arrives, isFollow is false and a click sends a follow.
        binding.followStatusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关注/取消关注
                if (isFollow) {
                    unfollowUser();
                } else {
                    followUser();
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // Also called by the follow and unfollow observers after each result, to refresh the page.
        viewModel.loadPersonInfo(userId, userImei);
    }

    /**
     * 关注：与我的关注列表相同，首次点击时才创建ViewModel及其观察者；结果返回后重新加载用户信息，刷新按钮与粉丝数
     */
    private void followUser() {
        // The null check keeps the observer from being added twice, so repeated clicks reuse one
        // view model and reload the profile once per result.
        if (addFollowViewModel == null) {
            addFollowViewModel = ViewModelProviders.of(this).get(FollowAddViewModel.class);
            addFollowViewModel.attachView(this);
            addFollowViewModel.getLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object data) {
                    // Any non-null result reloads the profile, and that reload is what updates
                    // isFollow and the button; a null result leaves them unchanged.
                    if (data != null) {
                        viewModel.loadPersonInfo(userId, userImei);
                    }
                }
            });
        }
        // The loading indicator is shown before the request, on every click.
        showLoading();
        addFollowViewModel.addFollow(userId, userImei);
    }

    /* 取消关注：同上 */
    private void unfollowUser() {
        // Same pattern as followUser: one lazily created view model and one observer, whatever the
        // number of clicks.
        if (deleteFollowViewModel == null) {
            deleteFollowViewModel = ViewModelProviders.of(this).get(FollowDelViewModel.class);
            deleteFollowViewModel.attachView(this);
            deleteFollowViewModel.getLiveData().observe(this, new Observer() {
                @Override
                public void onChanged(@Nullable Object data) {
                    if (data != null) {
                        viewModel.loadPersonInfo(userId, userImei);
                    }
                }
            });
        }
        showLoading();
        deleteFollowViewModel.deleteFollow(userId, userImei);
    }

    private void setupTabs() {
        // This order fixes the page order, news at index 0 and video at index 1; both the tab list
        // and the pager adapter are built from it, so tab and page positions match.
        int[] tabTitles = {R.string.news, R.string.video};
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int title : tabTitles) {
            tabEntities.add(new TabEntity(getString(title), 0, 0));
            titles.add(getString(title));
        }
        List<Fragment> fragments = new ArrayList<>();
        // Fragments are built with the ids read in initView, so this must run after those ids are
        // set.
        fragments.add(BrowsedNewsFragment.newInstance(userId, userImei));
        fragments.add(BrowsedVideoFragment.newInstance(userId, userImei));
        binding.tabLayout.setTabData(tabEntities);
        // Titles go to the adapter as page titles, while the tab layout takes its own labels from
        // tabEntities.
        binding.viewPager.setAdapter(new PersonIndexVpAdapter(getSupportFragmentManager(), fragments, titles));
        binding.tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab clicks move the pager, and the page listener below moves the tab, so both
                // stay on the same index whichever one the user touches.
                binding.viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight on the page the user swiped to.
                binding.tabLayout.setCurrentTab(position);
            }
        });
    }
}
