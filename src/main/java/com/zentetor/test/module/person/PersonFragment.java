/*
 * Shows the profile tab: stored user details, a grid of feature entries, an ad image, and a
 * message entry with an unread dot. initView registers on MyRxbus2 so that tagged events from
 * other screens update single fields. It also fills the details from MmkvStore, prompts when the
 * profile is incomplete, builds the grid, starts the ad and observes PersonMessageViewModel.
 * onResume reloads messages, whose latest item feeds the dot and the popup. When invitationEnabled
 * is true the second grid entry is dropped, and the click listener shifts positions so that
 * handleFunClick gets the index in the full list.
 */
package com.zentetor.test.module.person;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.check.ox.sdk.LionCustomerTm;
import com.check.ox.sdk.LionNsTmListener;
import com.example.fansonlib.image.ImageLoader2;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.DensityUtil;
import com.example.fansonlib.utils.log.AppLogger;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.example.fansonlib.widget.dialogfragment.base.ConfirmDialogListener;
import com.solvotec.lib_common.base.MyBaseFragment;
import com.solvotec.lib_common.func.webview.WebViewActivity;
import com.google.gson.Gson;
import com.zentetor.common_server.bean.PersonFun;
import com.zentetor.common_server.bean.PersonMessageBean;
import com.zentetor.common_server.bean.TuiABean;
import com.zentetor.test.R;
import com.zentetor.test.RunTimeTracker;
import com.zentetor.test.databinding.MineBaseBinding;
import com.zentetor.test.decoration.SideDividerDecoration;
import com.zentetor.test.module.faq.FaqActivity;
import com.zentetor.test.module.person.about_us.AboutUsActivity;
import com.zentetor.test.module.person.browsing_history.BrowsingHistoryActivity;
import com.zentetor.test.module.person.dynamic.DynamicActivity;
import com.zentetor.test.module.person.info.PersonInfoActivity;
import com.zentetor.test.module.person.invitation.FillInInvitationActivity;
import com.zentetor.test.module.person.message.PersonMessagePopup;
import com.zentetor.test.module.person.message.PersonMessageViewModel;
import com.zentetor.test.module.person.my_collect.MyCollectActivity;
import com.zentetor.test.module.person.my_follow.MyFollowActivity;
import com.zentetor.test.module.person.publish.PublishActivity;
import com.zentetor.test.module.person.service_center.ServiceCenterActivity;
import com.zentetor.test.module.setting.SettingActivity;
import com.zentetor.test.view.TipFillInfoDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页个人信息界面
 */
public class PersonFragment extends MyBaseFragment<MineBaseBinding> {

    private static final String TAG = PersonFragment.class.getSimpleName();

    /**
     * Built from the person_fun name and icon arrays. Its order, before any removal, defines the
     * indexes handleFunClick switches on.
     */
    private List<PersonFun> funList;
    private BaseQuickAdapter<PersonFun, BaseViewHolder> funAdapter;
    /**
     * When true the entry at index 1 is hidden from the grid. It is read from storage and set by
     * the event 110 handler.
     */
    private boolean invitationEnabled;
    private LionCustomerTm customerAd;
    // 推啊的广告栏内容
    private TuiABean adInfo;

    // 消息弹窗
    private PersonMessagePopup messagePopup;
    /**
     * Created in initView; refreshMessages guards against it still being null.
     */
    private PersonMessageViewModel messageViewModel;

    // 最新的消息数据
    private PersonMessageBean.DataBean latestMessage;

    /**
     * Re-reads every stored profile field into the views.
     */
    @Subscribe(eventTag = 103)
    public void receiveWeChatBindSuccess() {
        refreshProfile();
    }

    @Subscribe(eventTag = 106)
    public void modifyName(String userName) {
        binding.tvName.setText(userName);
    }

    @Subscribe(eventTag = 107)
    public void modifyPhoto(String photoUrl) {
        ImageLoader2.getInstance().loadImage(activity, binding.imgPhoto, photoUrl);
    }

    @Subscribe(eventTag = 109)
    public void fillInPhoneSuccess(String phone) {
        binding.tvPhone.setText(phone);
    }

    @Subscribe(eventTag = 110)
    public void fillInInvitationSuccess() {
        // Nothing is removed when the list is missing or has no second entry.
        if (funList == null || funList.size() < 2) {
            return;
        }
        // Removes index 1 and sets the flag so that taps past it shift by one; for example,
        // position 1 then maps to index 2.
        funList.remove(1);
        invitationEnabled = true;
        funAdapter.setNewData(funList);
    }

    @Subscribe(eventTag = 113)
    public void modifySign(String sign) {
        // An empty or null sign shows the placeholder text.
        if (TextUtils.isEmpty(sign)) {
            binding.tvSign.setText(getString(R.string.my_sign_empty));
        } else {
            binding.tvSign.setText(sign);
        }
    }

    @Subscribe(eventTag = 108)
    public void modifySex(String sex) {
        // Any value other than male or female hides the sex icon.
        if (sex.equals("male")) {
            binding.imgSex.setVisibility(View.VISIBLE);
            binding.imgSex.setImageDrawable(getResources().getDrawable(R.mipmap.ic_person_m));
        } else if (sex.equals("female")) {
            binding.imgSex.setVisibility(View.VISIBLE);
            binding.imgSex.setImageDrawable(getResources().getDrawable(R.mipmap.ic_person_w));
        } else {
            binding.imgSex.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person;
    }

    @Override
    protected View createContentView(View view, LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Read from storage every time the view is created, since the grid filter in initView
        // depends on it.
        invitationEnabled = MmkvStore.getBoolean("INVITATION");
        return rootView;
    }

    @Override
    protected void loadData() {
        super.loadData();
        // Tapping the info block opens PersonInfoActivity.
        binding.layoutInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateTo(PersonInfoActivity.class);
            }
        });
    }

    public void showMessagePopup() {
        // 消息数据尚未返回时不弹窗
        if (latestMessage == null) {
            // Until the message view model has delivered data there is nothing to show.
            return;
        }
        // The popup is created on first use and then reused.
        if (messagePopup == null) {
            messagePopup = new PersonMessagePopup(getActivity());
        }
        // A tap while the popup is already open does nothing.
        if (!messagePopup.isShowing()) {
            messagePopup.showPopupWindow();
            messagePopup.setMessage(latestMessage.getmContent());
            // An unread message is marked read locally before markMessageRead is called, so a
            // later tap does not report it again.
            if (latestMessage.getmIsRead() == 0) {
                binding.viewMessageDot.setVisibility(View.GONE); // 消息状态为未读时隐藏消息指示点
                latestMessage.setmIsRead(1);
                messageViewModel.markMessageRead(0);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Registering lets the @Subscribe methods receive bus events; onDestroyView unregisters.
        MyRxbus2.getInstance().register(this);

        // 刷新用户信息
        refreshProfile();
        // 检查用户信息完善度
        checkProfileInfo();
        // 初始化 funGrid
        funList = new ArrayList<>();
        // Names and icons are paired by index; getResourceId yields 0 where the icon array has no
        // resource at that index.
        String[] funString = getResources().getStringArray(R.array.person_fun);
        TypedArray funIconTa = getResources().obtainTypedArray(R.array.person_fun_icon);
        for (int i = 0; i < funString.length; i++) {
            PersonFun item = new PersonFun(funIconTa.getResourceId(i, 0), funString[i]);
            funList.add(item);
        }
        // Drops index 1 when invitationEnabled is true, matching the shift in the grid's click
        // listener.
        if (invitationEnabled && funList.size() > 1) {
            funList.remove(1);
        }
        initFunGrid();
        // 初始化推啊广告
        initAd();

        // Scoped to this fragment, so the same instance survives configuration changes.
        messageViewModel = ViewModelProviders.of(this).get(PersonMessageViewModel.class);
        messageViewModel.getLiveData().observe(this, new Observer<PersonMessageBean.DataBean>() {

            @Override
            public void onChanged(@Nullable PersonMessageBean.DataBean dataBean) {
                handleLatestMessage(dataBean);
            }

            public void handleLatestMessage(@Nullable PersonMessageBean.DataBean dataBean) {
                // Null values are ignored. The dot is only ever shown here, for an unread message;
                // hiding it is left to showMessagePopup.
                if (dataBean != null) {
                    latestMessage = dataBean;
                    if (dataBean.getmIsRead() == 0) {
                        binding.viewMessageDot.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the dot and popup use fresh data each time the fragment
        // returns to the foreground.
        messageViewModel.loadMessages();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * The null check covers calls made before initView has created the view model.
     */
    public void refreshMessages() {
        if (messageViewModel != null) {
            messageViewModel.loadMessages();
        }
    }

    private void initAd() {
        customerAd = new LionCustomerTm(activity);
        customerAd.loadAd(268700);
        customerAd.setAdListener(new LionNsTmListener() {
            @Override
            public void onReceiveAd(String adJson) {
                AppLogger.getInstance().debug("获取推啊广告 - 成功");
                // The JSON is parsed into adInfo; imgAd shows its image, and the image's click
                // listener opens its click URL.
                adInfo = new Gson().fromJson(adJson, TuiABean.class);
                ImageLoader2.getInstance().loadImage(activity, binding.imgAd, adInfo.getImg_url());
            }

            @Override
            public void onFailedToReceiveAd() {
                // After a failure adInfo stays null, so taps on the image are ignored.
                AppLogger.getInstance().error("获取推啊广告 - 失败");
            }
        });
        binding.imgAd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until an ad has arrived a tap does nothing. Otherwise the click is reported to
                // the SDK before the click URL opens in the web view.
                if (adInfo != null) {
                    customerAd.adClicked();
                    WebViewActivity.start(activity, adInfo.getClick_url());
                }
            }
        });

        // The message entry is wired here as well; it opens the popup for the latest message.
        binding.layoutMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMessagePopup();
            }
        });
    }

    private void checkProfileInfo() {
        // Runs on every initView, so the prompt appears each time the view is created while any
        // required field is empty.
        if (!ProfileCompleteChecker.isProfileComplete()) {
            TipFillInfoDialog.newInstance()
                    .setConfirmListener(new ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            navigateTo(PersonInfoActivity.class);
                        }
                    }).show(getFragmentManager());
        }
    }

    private void initFunGrid() {
        // One-dp dividers on the bottom and right of each cell form the grid lines.
        SideDividerDecoration divider = SideDividerDecoration.builder()
                .setColor(getResources().getColor(R.color.gray_light6))
                .setSides(SideDividerDecoration.DividerSide.BOTTOM, SideDividerDecoration.DividerSide.RIGHT)
                .setSpacing(DensityUtil.dp2px(activity, 1.0F))
                .build();
        binding.rvFun.addItemDecoration(divider);

        funAdapter = new BaseQuickAdapter<PersonFun, BaseViewHolder>(R.layout.item_person_fun, funList) {
            @Override
            protected void convert(BaseViewHolder helper, PersonFun item) {
                bindFunItem(helper, item);
            }

            protected void bindFunItem(BaseViewHolder helper, PersonFun item) {
                helper.setText(R.id.tv_name, item.getName())
                        .setImageResource(R.id.img, item.getImgId());
            }
        };
        funAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Maps the visible position back to the full-list index. With the invitation entry
                // hidden, position 0 stays 0, position 1 becomes 2 and position 3 becomes 4. With
                // it shown, positions pass through unchanged.
                int i;
                if (!invitationEnabled || position < 1) {
                    i = position;
                } else {
                    i = position + 1;
                }
                Log.e("====", "position:" + position + ",i=" + i);
                handleFunClick(i);
            }
        });
        // Four columns per row.
        binding.rvFun.setLayoutManager(new GridLayoutManager(activity, 4));
        binding.rvFun.setAdapter(funAdapter);
    }

    private void handleFunClick(int i) {
        switch (i) {
            case 0:
                // Shows the loading dialog, sets RunTimeTracker.updateDialogPending and dispatches
                // event 1021 through eventDispatcher.
                showLoading();
                RunTimeTracker.updateDialogPending = true;
                eventDispatcher.dispatch(1021);
                break;
            case 1: // 邀请码
                // Unlike the other entries, this starts the activity directly so it can apply the
                // slide transition.
                startActivity(new Intent(activity, FillInInvitationActivity.class));
                activity.overridePendingTransition(R.anim.slide_from_right,
                        R.anim.slide_to_left);
                break;
            case 2: // 优惠券
                navigate("/coupon/my");
                break;
            case 3: // 发表
                navigateTo(PublishActivity.class);
                break;
            case 4: // 动态
                navigateTo(DynamicActivity.class);
                break;
            case 5: // 我的关注
                navigateTo(MyFollowActivity.class);
                break;
            case 6: // 我的收藏
                navigateTo(MyCollectActivity.class);
                break;
            case 7: // 足迹
                navigateTo(BrowsingHistoryActivity.class);
                break;
            case 8: // 关于
                navigateTo(AboutUsActivity.class);
                break;
            case 9: // 联系客服
                navigateTo(ServiceCenterActivity.class);
                break;
            case 10: // 设置
                navigateTo(SettingActivity.class);
                break;
            case 11: // 常见问题
                navigateTo(FaqActivity.class);
                break;
            // Indexes outside 0 to 11 are ignored.
            default:
                break;
        }
    }

    /**
     * 用户信息
     */
    private void refreshProfile() {
        // 头像
        ImageLoader2.getInstance().loadImage(activity, binding.imgPhoto, MmkvStore.getStringOrDefault("USER_PHOTO", ""));
        // 性别
        if (MmkvStore.getStringOrDefault("USER_SEX", "").equals("male")) {
            // If the stored sex is neither male nor female, neither branch runs and imgSex keeps
            // its previous state, unlike modifySex, which hides it.
            binding.imgSex.setVisibility(View.VISIBLE);
            binding.imgSex.setImageDrawable(getResources().getDrawable(R.mipmap.ic_person_m));
        } else if (MmkvStore.getStringOrDefault("USER_SEX", "").equals("female")) {
            binding.imgSex.setVisibility(View.VISIBLE);
            binding.imgSex.setImageDrawable(getResources().getDrawable(R.mipmap.ic_person_w));
        }
        // 用户名
        if (TextUtils.isEmpty(MmkvStore.getStringOrDefault("USER_NAME", ""))) {
            // An empty stored name shows the default name string.
            binding.tvName.setText(getString(R.string.name));
        } else {
            binding.tvName.setText(MmkvStore.getStringOrDefault("USER_NAME", ""));
        }
        // 手机号
        binding.tvPhone.setText(MmkvStore.getString("TEL"));
        // 签名
        if (TextUtils.isEmpty(MmkvStore.getString("MEMBER_SIGN"))) {
            binding.tvSign.setText(getString(R.string.my_sign_empty));
        } else {
            binding.tvSign.setText(MmkvStore.getString("MEMBER_SIGN"));
        }
        // 注册时长
        binding.tvRegisterDays.setText(String.format(getString(R.string.my_register_days_content),
                MmkvStore.getIntOrDefault("REGISTER_DAYS", 0)));
        // 钱包 单位：分
        float money = (float) MmkvStore.getIntOrDefault("BALANCE", 0) / 100;
        // BALANCE is stored in fen, so a stored 1234 becomes 12.34 before it is formatted with the
        // wallet string.
        binding.tvWallet.setText(String.format(getString(R.string.my_wallet_content), money));
    }

    @Override
    public void showMessage(String msg) {
        // Messages are shown as a toast.
        ToastUtil.getInstance().show(msg);
    }

    @Override
    public void onDestroyView() {
        // The ad is destroyed and the bus registration removed before the base class tears down
        // the view.
        if (customerAd != null) {
            customerAd.destroy();
        }
        MyRxbus2.getInstance().unRegister(this);
        super.onDestroyView();
    }
}
