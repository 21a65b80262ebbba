/*
 * A routing callback that logs every outcome with the postcard's path and shows a toast only when
 * a route is lost.
 */
package com.solvotec.lib_common.callback;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.example.fansonlib.utils.log.AppLogger;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.R;

/**
 * 路由跳转回调：找不到页面时提示，其余只打日志
 */
public class NavigationCallbackImpl implements NavigationCallback {

    /**
     * Used only to look up the not-found text; when it is null, a lost route is only logged.
     */
    private Activity activity;

    public NavigationCallbackImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onFound(Postcard postcard) {
        AppLogger.getInstance().debug("route found: " + postcard.getPath());
    }

    @Override
    public void onLost(Postcard postcard) {
        AppLogger.getInstance().debug("route lost: " + postcard.getPath());
        // With no activity there is no way to load the string, so the toast is skipped.
        if (activity != null) {
            ToastUtil.getInstance().showToast(activity.getString(R.string.page_not_found));
        }
    }

    @Override
    public void onArrival(Postcard postcard) {
        AppLogger.getInstance().debug("route arrived: " + postcard.getPath());
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        AppLogger.getInstance().debug("route interrupted: " + postcard.getPath());
    }
}
