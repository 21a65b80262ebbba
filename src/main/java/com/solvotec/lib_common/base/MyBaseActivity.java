/*
 * Base activity for data-bound screens. It injects the background library, tints the status bar,
 * and offers an in-app update flow. The flow runs from showNewVersionDialog, through an update
 * click, to requestDownloadPermission, which asks for external-storage write access. Once access
 * is granted, startDownload saves the APK to the external storage root and hands the file to the
 * installer. If access is denied, a user who denied it for good gets a confirm dialog that opens
 * the system settings, and anyone else gets a toast.
 */
package com.solvotec.lib_common.base;

import android.Manifest;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.example.fansonlib.base.BaseActivity;
import com.example.fansonlib.network.download.core.DownloadCallback;
import com.example.fansonlib.network.download.core.DownloadHelper;
import com.example.fansonlib.utils.ApkUtil;
import com.example.fansonlib.utils.StatusBarUtil;
import com.example.fansonlib.utils.log.AppLogger;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.example.fansonlib.widget.dialogfragment.ConfirmDialog;
import com.example.fansonlib.widget.dialogfragment.base.ConfirmDialogListener;
import com.solvotec.lib_common.R;
import com.solvotec.lib_common.aspectj.ICheckPermission;
import com.solvotec.lib_common.dialog.FindNewVersionDialog;
import com.noober.background.BackgroundLibrary;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.List;

public abstract class MyBaseActivity<D extends ViewDataBinding> extends BaseActivity<D> {

    private static final String TAG = MyBaseActivity.class.getSimpleName();

    protected FindNewVersionDialog versionDialog;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Placed before super.onCreate so the injection is in effect for any view the base
        // inflates from onCreate onward.
        BackgroundLibrary.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This does not call super.initData, so it replaces the base implementation and only sets
        // the status bar to R.color.app_top.
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.app_top), 0);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /* 发现新版本 */
    protected void showNewVersionDialog(boolean isForce, final String msg, final String downloadUrl) {
        // Kept in a protected field so subclasses can reach the shown dialog. isForce and msg go
        // straight into the dialog.
        versionDialog = FindNewVersionDialog.newInstance(isForce, msg);
        versionDialog.setUpdateListener(new FindNewVersionDialog.UpdateListener() {
            @Override
            public void onUpdateClick() {
                // Storage permission is requested only when the user chooses to update, not when
                // the dialog appears.
                requestDownloadPermission(downloadUrl);
            }
        });
        versionDialog.showDialog(getSupportFragmentManager());
    }


    /* 下载APK */
    public void requestDownloadPermission(final String url) {
        // Public, so other code can start a download without the dialog. Nothing happens until
        // start() at the end of the chain launches the request.
        AndPermission.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        startDownload(url);
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Only a permanent denial leads to the settings screen, because the system
                        // will not ask again. A plain denial just shows a toast.
                        if (AndPermission.hasAlwaysDeniedPermission(MyBaseActivity.this, permissions)) {
                            ConfirmDialog.newInstance(getString(R.string.must_need_permission))
                                    .setConfirmListener(new ConfirmDialogListener() {
                                        @Override
                                        public void onConfirm() {
                                            AndPermission.permissionSetting(MyBaseActivity.this).execute();
                                        }
                                    }).showDialog(getSupportFragmentManager());
                        } else {
                            ToastUtil.getInstance().showToast(getString(R.string.reject_permission));
                        }
                    }
                }).start();
    }

    /**
     * In this class, startDownload is only reached from the onGranted callback above.
     */
    @ICheckPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private void startDownload(String url) {
        ToastUtil.getInstance().showToast(getString(R.string.downloading));
        // The file name and folder are the same on every download, so each result lands at the
        // same path in the external storage root.
        DownloadHelper.download(url, Environment.getExternalStorageDirectory().getAbsolutePath(),
                "Zhuan.apk", new DownloadCallback<File>() {
                    @Override
                    public void onSuccess(File result) {
                        AppLogger.getInstance().debug("onDownLoadSuccess : " + result.getName());
                        // A finished download goes straight to the installer for this activity.
                        ApkUtil.installApk(MyBaseActivity.this, result);
                    }

                    @Override
                    public void onProgress(int currentLength, long totalLength) {

                    }

                    @Override
                    public void onFailure(Throwable e) {
                        AppLogger.getInstance().debug("onDownLoadFail : " + e.getMessage());
                        // The failure message is both logged and shown to the user.
                        ToastUtil.getInstance().showToast(e.getMessage());
                    }
                });
    }

}
