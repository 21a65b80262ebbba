/*
 * Shows a splash image and, 2000 ms later, picks the next screen from flags kept in MmkvStore.
 * When the login flag is set, the auto-login presenter runs and its callbacks decide what happens.
 * showUserInfo opens the main screen, while showSessionExpired and showLoginError open login, and
 * all three finish the activity. Without the flag, the app goes to guidance on first use, after
 * saving clipboard text as a share code, or to login otherwise. initView relies on the image view
 * that initData finds. onDestroy cancels a launch that is still waiting and recycles the image.
 */
package com.zentetor.test.module.splash;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.DeviceUtils;
import com.example.fansonlib.utils.DensityUtil;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.example.fansonlib.widget.dialogfragment.ConfirmDialog;
import com.solvotec.lib_common.base.MyBaseMvpActivity;
import com.solvotec.lib_common.util.BitmapRecycler;
import com.zentetor.common_server.bean.PersonBean;
import com.zentetor.test.MainActivity;
import com.zentetor.test.R;
import com.zentetor.test.module.guidance.GuidanceActivity;
import com.zentetor.test.module.login.auto_login.AutoLoginPresenter;
import com.zentetor.test.module.login.auto_login.AutoLoginContract;
import com.zentetor.test.module.login.login.LoginActivity;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * @desc 闪屏页
 */

public class SplashActivity extends MyBaseMvpActivity implements AutoLoginContract.AutoLoginView {

    private static final String TAG = SplashActivity.class.getSimpleName();
    /**
     * Set only when the version check in initView passes, so it stays null on older systems;
     * onDestroy empties its queue and clears it.
     */
    private static Handler handler;
    private ImageView bgImage;

    /**
     * Runs once, 2000 ms after initView. A logged-in user goes through auto login, and this
     * activity stays open until the presenter calls back. Otherwise it opens guidance on first
     * use, or login after that, and finishes.
     */
    private final Runnable launchRunnable = new Runnable() {
        @Override
        public void run() {
            // The cast relies on createPresenter returning an AutoLoginPresenter.
            if (MmkvStore.getBoolean("USER_IS_LOGIN")) {
                ((AutoLoginPresenter) presenter).autoLogin();
            }else {
                // 未登录
                if (MmkvStore.getBoolean("FIRST_USE")) {
                    // The clipboard is read before navigating, so the share code is already stored
                    // when guidance opens.
                    copyShareCodeFromClipboard();
                    navigateTo(GuidanceActivity.class);
                } else {
                    navigateTo(LoginActivity.class);
                }
                finish();
            }
        }
    };

    @Override
    protected BasePresenter createPresenter() {
        // Goes through the factory method so a subclass can supply another AutoLoginPresenter,
        // which launchRunnable can still cast back to that type.
        return createAutoLoginPresenter();
    }

    protected AutoLoginPresenter createAutoLoginPresenter() {
        return new AutoLoginPresenter(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        closeDuplicateLauncher();
    }

    /**
     * 避免从桌面启动程序后，会重新实例化入口类的activity
     */
    private void closeDuplicateLauncher() {
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                // Both the launcher category and the main action must be present; a splash opened
                // by any other intent stays open even when it is not the task root.
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                }
            }
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        bgImage = findViewById(R.id.iv_bg);
        stopAutoSizeIfNarrow();
    }

    private void stopAutoSizeIfNarrow() {
        // Multiplying by 1.0f makes the division floating point. For example, a 1080 by 2340
        // screen gives about 0.46, which is below 0.5, so AutoSize is stopped for this activity,
        // while 1080 by 1920 gives 0.5625 and keeps it.
        final float widthHeightScale = DensityUtil.getScreenWidth(this) / (DensityUtil.getScreenHeight(this) * 1.0f);
        if (widthHeightScale < 0.5) {
            AutoSizeConfig.getInstance().stop(this);
        }
    }

    @Override
    protected void initView() {
        bgImage.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_splash));
        // On SDK 20 or lower only the dialog appears and no launch is posted, so the app stays on
        // this screen.
        if (isSystemVersionSupported()) {
            handler = new Handler();
            handler.postDelayed(launchRunnable, 2000);
        } else {
            ConfirmDialog.newInstance("抱歉，你的系统版本过低无法兼容").show(getSupportFragmentManager());
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * 从剪贴板获取邀请码
     */
    private void copyShareCodeFromClipboard() {
        ClipboardManager clipboardManager = ((ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE));
        // A missing service, clip or text ends the method without writing anything.
        if (clipboardManager == null) {
            return;
        }
        ClipData primaryClip = clipboardManager.getPrimaryClip();
        if (primaryClip == null) {
            return;
        }
        // Only the first clip item is read; its trimmed text replaces any earlier SHARE_CODE
        // value.
        ClipData.Item item = primaryClip.getItemAt(0);
        if (item == null || item.getText() == null) {
            return;
        }
        String text = item.getText().toString().trim();
        MmkvStore.putString("SHARE_CODE", text);
    }

    private boolean isSystemVersionSupported() {
        // True for SDK 21 and above.
        return DeviceUtils.getSdkVersion() > 20;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing every pending callback stops a launchRunnable that has not yet run from
        // navigating after the activity is gone.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        BitmapRecycler.recycleImageView(bgImage);
    }

    @Override
    public void showUserInfo(PersonBean.DataBean data) {
        // AUTO_LOGIN is written before MainActivity starts with the returned user data, and
        // finishing keeps back navigation from returning to the splash.
        MmkvStore.putBoolean("AUTO_LOGIN", true);
        MainActivity.start(this, data);

        finish();
    }

    @Override
    public void showSessionExpired() {
        // 未登录
        MmkvStore.removeKeys(new String[]{"USER_IS_LOGIN"});
        // Only USER_IS_LOGIN is removed; FIRST_USE and the other stored values are kept.
        navigateTo(LoginActivity.class);
        finish();
    }

    @Override
    public void showLoginError(String msg) {
        // Unlike showSessionExpired, this clears the whole store rather than only the login flag.
        MmkvStore.clearAll();
        navigateTo(LoginActivity.class);
        finish();
    }

    @Override
    public void showMessage(String message) {
        ToastUtil.getInstance().show(message);
    }

}
