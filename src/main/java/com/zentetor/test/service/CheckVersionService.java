/*
 * Checks for an app update by acting as the view of CheckUpdatePresenter. onStartCommand passes
 * the installed version code to checkVersion, and the presenter answers through showUpdateDialog,
 * showNoUpdate or showError. Each of these logs and then stops the service. A found update is
 * broadcast only within this app's package, carrying the description, the force flag and the
 * download URL as extras.
 */
package com.zentetor.test.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.example.fansonlib.base.AppInfo;
import com.example.fansonlib.utils.log.AppLogger;
import com.zentetor.test.module.update.CheckUpdateContract;
import com.zentetor.test.module.update.CheckUpdatePresenter;

public class CheckVersionService extends Service implements CheckUpdateContract.UpdateView {

    private static final String TAG = CheckVersionService.class.getSimpleName();
    private CheckUpdatePresenter presenter;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        checkVersion(AppInfo.getVersionCode(getApplicationContext()));
        return super.onStartCommand(intent, flags, startId);
    }

    public void checkVersion(int version) {
        AppLogger.getInstance().debug("开始检查版本是否最新");
        // One presenter is created lazily and reused when the service is started again before it
        // stops.
        if (presenter == null) {
            presenter = new CheckUpdatePresenter(this);
        }
        presenter.fetchVersion(version);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter = null;
        }
    }

    /**
     * The service has no UI, so loading and message callbacks from the presenter are ignored.
     */
    @Override
    public void dismissLoading() {

    }

    @Override
    public void showUpdateDialog(boolean forceUpgrade, String desc, String url) {
        AppLogger.getInstance().debug("发现新版本");
        Intent intent = new Intent();
        intent.putExtra("version_describe", desc);
        intent.putExtra("force_update", forceUpgrade);
        intent.putExtra("download_url", url);
        intent.setAction("com.zentetor.test.update");
        // Limiting the intent to this package keeps other apps from receiving the update
        // broadcast.
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        // The service stops once the result has been handed off; the receiver of the broadcast
        // decides how to present it.
        stopSelf();
    }

    @Override
    public void showNoUpdate() {
        AppLogger.getInstance().debug("已是最新版本");
        stopSelf();
    }

    @Override
    public void showError(String errResponse) {
        AppLogger.getInstance().error(errResponse);
        stopSelf();
    }

    @Override
    public void showMessage(String message) {

    }
}
