package com.zentetor.test.module.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.example.fansonlib.base.AppUtils;
import com.example.fansonlib.base.BasePresenter;
import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.example.fansonlib.widget.dialogfragment.DoubleDialog;
import com.example.fansonlib.widget.dialogfragment.base.ConfirmDialogListener;
import com.solvotec.lib_common.base.MyBaseMvpFragment;
import com.solvotec.lib_common.util.FileUtil;
import com.umeng.analytics.MobclickAgent;
import com.zentetor.test.R;
import com.zentetor.test.databinding.SettingsBindingBase;
import com.zentetor.test.module.login.login.LoginActivity;
import com.zentetor.test.module.update.CheckUpdateContract;
import com.zentetor.test.module.update.CheckUpdatePresenter;

/**
 * Setting
 */
public class SettingFragment extends MyBaseMvpFragment implements CheckUpdateContract.UpdateView {
    private static final String TAG = SettingFragment.class.getSimpleName();

    private String apkDirPath;

    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (enter) {
            return AnimationUtils.loadAnimation(activity,
                    R.anim.slide_from_right);
        } else {
            return AnimationUtils.loadAnimation(activity,
                    R.anim.slide_to_right);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    protected CheckUpdatePresenter createPresenter() {
        return new CheckUpdatePresenter(this);
    }

    @Override
    protected View createContentView(View view, LayoutInflater inflater, @Nullable ViewGroup container,
                                       Bundle savedInstanceState) {
        super.createContentView(view, inflater, container, savedInstanceState);

        return rootView;
    }

    @Override
    protected void initView() {
        super.initView();


        apkDirPath = activity.getApplication().getExternalCacheDir()
                + "/apk/";
    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showContentView() {

    }

    @Override
    protected void loadData() {
        super.loadData();

        ((SettingsBindingBase) binding).updateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                ((CheckUpdatePresenter) presenter).fetchVersion(AppUtils.getAppVersion(activity.getApplicationContext()));
            }
        });

        ((SettingsBindingBase) binding).bindWechatText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventDispatcher.handleEvent(1017);
            }
        });

        ((SettingsBindingBase) binding).clearCacheText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (FileUtil.deleteRecursively(apkDirPath)) {
                    ToastUtil.getInstance().showToast(SettingFragment.this.getString(R.string.clear_success));
                }
            }
        });

        ((SettingsBindingBase) binding).logoutText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DoubleDialog.newInstance(getString(R.string.confirm_logout))
                        .setConfirmListener(new ConfirmDialogListener() {
                            @Override
                            public void onConfirm() {
                                // 清除保存的信息
                                MmkvStore.removeKeysExcept(new String[] {"cid", "PHONE_DEVICE_ID"});

                                //重新登录
                                Intent intent = new Intent(activity, LoginActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(intent);

                                MobclickAgent.onProfileSignOff();
                            }
                        }).showDialog(getFragmentManager());
            }
        });
    }

    @Override
    public void showMessage(String msg) {
    }

    @Override
    public void showUpdateDialog(boolean isForceUpdate, String describe, String downloadUrl) {
        dismissLoading();

        eventDispatcher.handleEvent(1016, isForceUpdate, describe, downloadUrl);
    }

    @Override
    public void showNoUpdate() {
        dismissLoading();
        ToastUtil.getInstance().showToast(getString(R.string.is_latest_version));
    }

    @Override
    public void showError(String errorMessage) {
        dismissLoading();
        ToastUtil.getInstance().showToast(errorMessage);
    }

    @Override
    public void onResume() {
        super.onResume();
        //统计页面
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
}
