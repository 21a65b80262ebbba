/*
 * Runs the main screen: a bottom navigation bar swaps five lazily created tab fragments inside
 * fl_main, and currentFragment tracks the one shown so that each switch goes from it to the new
 * tab. initData sets up the Rx bus subscription, an update broadcast receiver, the version-check
 * service and a message-count badge. initView waits two seconds and then shows either the new-user
 * red packet popup or the sign-in popup, chosen from the static personData, and it also starts JXW
 * registration when no token is stored. The popups, the presenter and the view model report back
 * through the listener and view interfaces this class implements, which toggle loading, play the
 * gold animation or navigate. onDestroy undoes the registrations and drops the cached fragments
 * and dialogs.
 */
package com.zentetor.test;

import android.app.Activity;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MenuItem;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.rxbus.annotation.Subscribe;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.log.AppLogger;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.base.BaseShareActivity;
import com.zentetor.common_server.bean.JxwRegisterBean;
import com.zentetor.common_server.bean.PersonBean;
import com.zentetor.common_server.bean.ReportMessageBean;
import com.zentetor.common_server.bean.TaskDetailBean;
import com.zentetor.common_ui.dialog.GoldAnimDialog;
import com.zentetor.test.databinding.MainBindingBase;
import com.zentetor.test.module.bind_wechat.BindWeChatActivity;
import com.zentetor.test.module.jxw.register.JxwRegisterContract;
import com.zentetor.test.module.jxw.register.JxwRegisterViewModel;
import com.zentetor.test.module.news.NewsIndexFragment;
import com.zentetor.test.module.person.PersonFragment;
import com.zentetor.test.module.person.info.PersonInfoActivity;
import com.zentetor.test.module.red_packet.maa.RedPacketPopup;
import com.zentetor.test.module.report.ReportFragment;
import com.zentetor.test.module.report.message.ReportMessageContract;
import com.zentetor.test.module.report.message.ReportMessagePresenter;
import com.zentetor.test.module.share_award.ShareAwardFragment;
import com.zentetor.test.module.sign_in.SignInPopup;
import com.zentetor.test.module.task.TaskIndexFragment;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Registered with ARouter under /index/main, so other modules can open this screen by path.
 */
@Route(path = "/index/main")
public class MainActivity extends BaseShareActivity<MainBindingBase> implements
        JxwRegisterContract.View,
        RedPacketPopup.RedPacketPopupListener,
        com.zentetor.test.module.red_packet.new_user.RedPacketPopup.Listener,
        ReportMessageContract.View2,
        SignInPopup.PopupListener {


    private static final String TAG = MainActivity.class.getSimpleName();
    /** Context.RECEIVER_NOT_EXPORTED (API 33) */
    private static final int RECEIVER_NOT_EXPORTED_FLAG = 4;
    /**
     * Tab fragments are created on the first selection of their tab, reused after that, and nulled
     * in onDestroy.
     */
    private ReportFragment reportFragment;
    private ShareAwardFragment shareAwardFragment;
    private PersonFragment personFragment;
    private TaskIndexFragment taskIndexFragment;
    private NewsIndexFragment newsIndexFragment;
    /**
     * The fragment now visible in fl_main. While it is null, the next tab shown is added with
     * addFragment instead of being switched to.
     */
    private Fragment currentFragment = null;
    /**
     * Built once, on the first showChangesDialog call that finds personData set, and reused after
     * that.
     */
    private RedPacketPopup changesDialog;
    private VersionUpdateReceiver updateReceiver;
    /**
     * Static so start() can pass data to the next instance. It stays set for the life of the
     * process and is read by initView, the popups and showChangesDialog.
     */
    private static PersonBean.DataBean personData;
    /**
     * Created in initView and used to post the delayed popup runnables, which onDestroy removes.
     */
    private Handler handler;
    private GoldAnimDialog goldAnimDialog;
    private com.zentetor.test.module.red_packet.new_user.RedPacketPopup newUserDialog;
    private SignInPopup signInDialog;
    private ReportMessagePresenter reportMessagePresenter;
    /**
     * Latest counts, from the presenter or from bus tag 114. They stay null until the first result
     * arrives and are handed to the report tab.
     */
    private ReportMessageBean reportMessage;
    /**
     * Badge on bottom-navigation item index 2, the third item, showing the all-payment count.
     */
    private Badge badgeView;
    private JxwRegisterViewModel jxwRegisterViewModel;
    int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * startActivity only queues the launch, so personData is assigned before the new instance
     * reaches initView, even though it is set after the caller is finished.
     */
    public static void start(Activity context, PersonBean.DataBean dataBean) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
        context.finish();
        context.overridePendingTransition(R.anim.new_dync_in_from_right, R.anim.new_dync_out_to_left);
        personData = dataBean;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The flag is read before super.onCreate so that it is already set for anything the base
        // class runs during creation.
        if (savedInstanceState != null) {
            isRecreate = savedInstanceState.getBoolean("IS_RECREATE");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every saved state carries this marker, so a bundle in onCreate means the activity is
        // being recreated.
        outState.putBoolean("IS_RECREATE", true);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        disableBottomNavAnimation();
        // News is the default tab, and on recreation this call adopts the restored fragment
        // instead of adding a new one.
        showNewsFragment();
        // Registration enables the @Subscribe methods below. onDestroy unregisters the activity.
        MyRxbus2.getInstance().register(this);
        registerUpdateReceiver();
        RunTimeTracker.startCheckVersionService();
        // The badge starts at 0 and is updated when showMessageCount or a tag 114 event arrives.
        badgeView = new QBadgeView(this)
                .setBadgeNumber(0)
                .setGravityOffset(9.0F, 1.0F, true)
                .bindTarget(binding.bottomNavigation.getBottomNavigationItemView(2));
        reportMessagePresenter = new ReportMessagePresenter(this);
        // The result comes back asynchronously through showMessageCount.
        reportMessagePresenter.loadMessageCount();
    }

    @Override
    public void showMessageCount(ReportMessageBean reportMessageBean) {
        reportMessage = reportMessageBean;
        // The report fragment exists only after its tab has been opened once, so before that only
        // the badge is updated.
        badgeView.setBadgeNumber(reportMessage.getData().getmAllPayment());
        if (reportFragment != null) {
            reportFragment.updateBadges(reportMessage);
        }
    }

    @Override
    public void showMessage(String msg) {
    }

    private void disableBottomNavAnimation() {
        binding.bottomNavigation.enableAnimation(false);
        binding.bottomNavigation.enableShiftingMode(false);
        binding.bottomNavigation.enableItemShiftingMode(false);
    }

    @Override
    protected void initView() {
        handler = new Handler();
        // A null personData, or any state other than "invalid", leads to the sign-in popup. Both
        // popups wait 2000 ms.
        if (personData != null && "invalid".equals(personData.getComplete_jump_state())) {
            handler.postDelayed(newUserRunnable, 2000L);
        } else {
            handler.postDelayed(signInRunnable, 2000L);
        }
        checkJxwToken();
    }

    private void checkJxwToken() {
        String uToken = MmkvStore.getString("JXW_UTOKEN");
        // TextUtils.isEmpty covers both a missing key and an empty string, and in either case
        // registration runs again.
        if (TextUtils.isEmpty(uToken)) {
            initJxwRegister();
        }
    }

    private void initJxwRegister() {
        // The view model is scoped to this activity. Its LiveData delivers the registration result
        // to the observer, and register() sends the request.
        jxwRegisterViewModel = ViewModelProviders.of(this).get(JxwRegisterViewModel.class);
        jxwRegisterViewModel.attachView(this);
        jxwRegisterViewModel.getLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The observer is raw, so the value is cast here. A null value passes the cast,
                // and saveUtoken then skips it.
                saveUtoken((JxwRegisterBean.DataBean) o);
            }

            public void saveUtoken(@Nullable JxwRegisterBean.DataBean dataBean) {
                if (dataBean != null) {
                    AppLogger.getInstance().debug("聚享玩注册成功,uToken = " + dataBean.getUtoken());
                    MmkvStore.putString("JXW_UTOKEN", dataBean.getUtoken());
                }
            }
        });
        jxwRegisterViewModel.register();
    }

    @Subscribe(eventTag = 101)
    public void receiveTaskResult(Integer messageType) {
        AppLogger.getInstance().debug("Main 收到推送消息");
        // The switch unboxes messageType, so a null value cannot be handled. Only type 101 plays
        // the gold animation, but every message reloads the count.
        switch (messageType) {
            case 101:
                showGoldAnimDialog();
                break;
            default:
                break;
        }
        reportMessagePresenter.loadMessageCount();
    }

    @Subscribe(eventTag = 114)
    public void receiveIncomeUnreadMessage(ReportMessageBean messageBean) {
        // The badge is set directly from the pushed counts, without a new presenter request.
        reportMessage = messageBean;
        badgeView.setBadgeNumber(messageBean.getData().getmAllPayment());
    }

    @Override
    protected void loadData() {
        // Returning true marks the tapped item as selected. An unknown id returns false and leaves
        // the selection as it was.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                boolean flag = true;
                switch (item.getItemId()) {
                    case R.id.navigation_news:
                        showNewsFragment();
                        break;
                    case R.id.navigation_task:
                        showTaskFragment();
                        break;
                    case R.id.navigation_report:
                        showReportFragment();
                        break;
                    case R.id.navigation_apprentice:
                        showShareAwardFragment();
                        break;
                    case R.id.navigation_person:
                        showPersonFragment();
                        break;
                    default:
                        flag = false;
                        break;
                }
                return flag;
            }
        });
    }


    /**
     * The news tab is the only one added under a tag, so it can be looked up again after
     * recreation.
     */
    private void showNewsFragment() {
        // After recreation the news fragment is already in the manager, so nothing is added. The
        // flag is cleared so later calls behave normally. The restored tab that is shown becomes
        // currentFragment, so the next switch hides it.
        if (isRecreate && navigator.findFragment(getSupportFragmentManager(), NewsIndexFragment.TAG) != null) {
            isRecreate = false;
            for (Fragment restored : getSupportFragmentManager().getFragments()) {
                // When several fragments match, the last one in the list wins. When none does,
                // currentFragment keeps its previous value.
                currentFragment = restored.getId() == R.id.fl_main && !restored.isHidden() ? restored : currentFragment;
            }
        } else {
            if (newsIndexFragment == null) {
                newsIndexFragment = new NewsIndexFragment();
            }
            // Selecting the tab that is already shown does nothing. The first tab ever shown is
            // added, and every later one is switched to from currentFragment.
            if (newsIndexFragment != currentFragment) {
                if (currentFragment == null) {
                    navigator.addFragment(getSupportFragmentManager(), R.id.fl_main, newsIndexFragment, NewsIndexFragment.TAG);
                } else {
                    navigator.switchFragment(getSupportFragmentManager(), R.id.fl_main, currentFragment, newsIndexFragment, NewsIndexFragment.TAG);
                }
                currentFragment = newsIndexFragment;
            }
        }

    }

    /**
     * Uses the same lazy create-then-add-or-switch steps as the news tab, but with no tag.
     */
    private void showTaskFragment() {
        if (taskIndexFragment == null) {
            taskIndexFragment = new TaskIndexFragment();
        }
        if (taskIndexFragment != currentFragment) {
            if (currentFragment == null) {
                navigator.addFragment(getSupportFragmentManager(), R.id.fl_main, taskIndexFragment);
            } else {
                navigator.switchFragment(getSupportFragmentManager(), R.id.fl_main, currentFragment, taskIndexFragment);
            }
            currentFragment = taskIndexFragment;
        }
    }

    private void showShareAwardFragment() {
        if (shareAwardFragment == null) {
            shareAwardFragment = new ShareAwardFragment();
        }
        if (shareAwardFragment != currentFragment) {
            if (currentFragment == null) {
                navigator.addFragment(getSupportFragmentManager(), R.id.fl_main, shareAwardFragment);
            } else {
                navigator.switchFragment(getSupportFragmentManager(), R.id.fl_main, currentFragment, shareAwardFragment);
            }
            currentFragment = shareAwardFragment;
        }
    }

    private void showReportFragment() {
        if (reportFragment == null) {
            // The constructor receives whatever counts are held, which is null if none have
            // arrived yet.
            reportFragment = new ReportFragment(reportMessage);
        }
        if (reportFragment != currentFragment) {
            if (currentFragment == null) {
                navigator.addFragment(getSupportFragmentManager(), R.id.fl_main, reportFragment);
            } else {
                navigator.switchFragment(getSupportFragmentManager(), R.id.fl_main, currentFragment, reportFragment);
            }
            currentFragment = reportFragment;
            // The latest counts are pushed again on every switch to this tab, because earlier
            // pushes may have been missed while the fragment did not exist.
            reportFragment.updateBadges(reportMessage);
        }
    }

    private void showPersonFragment() {
        if (personFragment == null) {
            personFragment = new PersonFragment();
        }
        if (personFragment != currentFragment) {
            if (currentFragment == null) {
                navigator.addFragment(getSupportFragmentManager(), R.id.fl_main, personFragment);
            } else {
                navigator.switchFragment(getSupportFragmentManager(), R.id.fl_main, currentFragment, personFragment);
            }
            currentFragment = personFragment;
            // Messages are refreshed each time the person tab becomes visible, but not when it is
            // tapped again while already shown.
            personFragment.refreshMessages();
        }
    }

    @Override
    public void handleEvent(Object... params) {
        super.handleEvent(params);
        // params[0] must be an Integer event code. Code 1022 also expects params[1] to be a
        // TaskDetailBean.DataBean, which is passed to the task detail route.
        switch ((Integer) params[0]) {
            case 1017:
                navigateTo(BindWeChatActivity.class);
                break;
            case 1021:
                showSignInDialog();
                break;
            case 1022:
                ARouter.getInstance()
                        .build("/task/detail")
                        .withParcelable("task_detail", (TaskDetailBean.DataBean) params[1])
                        .navigation();
                break;
            case 1023:
                showChangesDialog();
                break;
            case 1024:
                showShareDialog(1);
                break;
            case 1025:
                // Selects the bottom-navigation item at index 1.
                binding.bottomNavigation.setCurrentItem(1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Press at t=10000 sets startTime and shows a toast. A press at 11500 (1500 ms later)
        // finishes the activity, while one at 12500 (2500 ms later) restarts the window with
        // another toast.
        if (startTime <= 0 || (System.currentTimeMillis() - startTime) > 2000) {
            startTime = System.currentTimeMillis();
            ToastUtil.getInstance().showToast(getString(R.string.again_exit));
        } else {
            finish();
        }
    }

    /**
     * Nothing happens without personData. The changes count is taken from the first call that
     * builds the dialog, and later calls reuse that dialog while it is not showing.
     */
    public void showChangesDialog() {
        if (personData != null) {
            if (changesDialog == null) {
                changesDialog = new RedPacketPopup(this, personData.getChanges_num());
            }
            if (!changesDialog.isShowing()) {
                changesDialog.setListener(this);
                changesDialog.showPopupWindow();
            }
        }
    }

    /**
     * Only one popup is ever built per instance. It reads personData, which initView checked for
     * null before posting this runnable.
     */
    private Runnable newUserRunnable = new Runnable() {
        @Override
        public void run() {
            if (newUserDialog == null) {
                newUserDialog = new com.zentetor.test.module.red_packet.new_user.RedPacketPopup(
                        MainActivity.this, MainActivity.this,
                        personData.getComplete_jump_reward(),
                        personData.getComplete_data_reward());
                newUserDialog.showPopupWindow();
            }
        }
    };

    private Runnable signInRunnable = new Runnable() {
        @Override
        public void run() {
            showSignInDialog();
        }
    };

    /**
     * Any earlier popup is dismissed, and a fresh one loads its data. It becomes visible only when
     * setSignedToday decides to show it.
     */
    private void showSignInDialog() {
        dismissSignInDialog();
        signInDialog = new SignInPopup(this);
        signInDialog.setPopupListener(this);
        signInDialog.loadData();
    }

    private void dismissSignInDialog() {
        if (signInDialog != null) {
            signInDialog.dismiss();
            signInDialog = null;
        }
    }


    @Override
    public void onShow() {
        showLoading();
    }

    @Override
    public void onHide() {
        dismissLoading();
    }

    @Override
    public void onCountChanged(int money, int remainingTimes) {
        if (shareAwardFragment != null) {
            shareAwardFragment.updateChangesNum(remainingTimes);
        }
    }

    @Override
    public void onShareClick() {
        showShareDialog(1);
    }

    @Override
    public void onCompleteInfo() {
        navigateTo(PersonInfoActivity.class);
    }

    @Override
    public void onRewardClaimed() {
        dismissLoading();
        showGoldAnimDialog();
    }

    @Override
    public void onItemClicked() {
        showLoading();
    }

    @Override
    public void onSignInError() {
        dismissLoading();
    }

    @Override
    public void setSignedToday(boolean result) {
        dismissLoading();
        if (!result) {
            signInDialog.showPopupWindow();
        } else {
            if (RunTimeTracker.updateDialogPending) {
                signInDialog.showPopupWindow();
                RunTimeTracker.updateDialogPending = false;
            } else {
                dismissSignInDialog();
            }
        }
    }

    @Override
    public void onClickSuccess() {
        dismissLoading();
        showGoldAnimDialog();
        if (newsIndexFragment != null) {
        }
    }

    private void showGoldAnimDialog() {
        // One instance is reused. It is shown only while currentState is "onResume", so a call
        // made in any other state skips the animation rather than queuing it.
        if (goldAnimDialog == null) {
            goldAnimDialog = new GoldAnimDialog();
        }
        if (currentState.equals("onResume")) {
            goldAnimDialog.showDialog(getSupportFragmentManager());
        }
    }

    private class VersionUpdateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppLogger.getInstance().debug("主界面接收到新版本提示");
            // force_update defaults to false. The two string extras are passed as null when the
            // broadcast lacks them.
            showNewVersionDialog(
                    intent.getBooleanExtra("force_update", false),
                    intent.getStringExtra("version_describe"),
                    intent.getStringExtra("download_url")
            );

        }
    }

    private void registerUpdateReceiver() {
        // The null check keeps the receiver from being registered twice.
        if (updateReceiver == null) {
            updateReceiver = new VersionUpdateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.zentetor.test.update");
            // The overload with int flags keeps the receiver from getting broadcasts sent by other
            // apps. From API 33, Android expects an explicit export flag on runtime registration;
            // below it, a signature permission that only this app holds does the same.
            if (Build.VERSION.SDK_INT >= 33) {
                registerReceiver(updateReceiver, intentFilter, RECEIVER_NOT_EXPORTED_FLAG);
            } else {
                registerReceiver(updateReceiver, intentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyRxbus2.getInstance().unRegister(this);
        if (handler != null) {
            // Pending popup runnables are removed so that they cannot fire after the activity is
            // gone.
            handler.removeCallbacks(newUserRunnable);
            handler.removeCallbacks(signInRunnable);
        }
        if (updateReceiver != null) {
            try {
                unregisterReceiver(updateReceiver);
            } catch (IllegalArgumentException e) {
                // Only the "Receiver not registered" case is tolerated. Any other
                // IllegalArgumentException is rethrown.
                if (!e.getMessage().contains("Receiver not registered")) {
                    throw e;
                }
            }
        }
        if (goldAnimDialog != null) {
            goldAnimDialog.dismiss();
            goldAnimDialog = null;
        }
        if (jxwRegisterViewModel != null) {
            jxwRegisterViewModel.onDestroy();
        }
        dismissSignInDialog();
        // Fragment references are cleared so that none of them outlives this instance.
        currentFragment = null;
        reportFragment = null;
        shareAwardFragment = null;
        personFragment = null;
        newsIndexFragment = null;
        taskIndexFragment = null;
    }
}
