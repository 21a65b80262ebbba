/*
 * Activity base that opens a share-target dialog and sends an invite share through QqManager or
 * WeChatManager. showShareDialog records the share type and shows ChooseShareDialog, whose
 * selection arrives in onShareTargetSelected, which builds the content and starts the share.
 * Lifecycle callbacks track whether the activity is visible and whether a share is in flight, and
 * a debug message is logged if the activity is stopped again shortly after returning. QqManager
 * results arrive through onActivityResult and the QqCallback methods, and WeChatManager results
 * through ShareCallback.
 */
package com.solvotec.lib_common.base;

import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.os.Handler;

import com.example.fansonlib.storage.MmkvStore;
import com.example.fansonlib.utils.log.AppLogger;
import com.example.fansonlib.utils.toast.ToastUtil;
import com.solvotec.lib_common.R;
import com.solvotec.lib_common.dialog.ChooseShareDialog;
import com.zentetor.qq.QqCallback;
import com.zentetor.qq.QqManager;
import com.zentetor.qq.share.ShareParams;
import com.zentetor.wxapi.share.ShareInfo;
import com.zentetor.wxapi.wechatLogin.ShareCallback;
import com.zentetor.wxapi.wechatLogin.WeChatManager;

/**
 * des: 自带分享功能的Activity
 */
public abstract class BaseShareActivity<D extends ViewDataBinding> extends MyBaseActivity<D> implements ChooseShareDialog.ShareListener,
        QqCallback, ShareCallback {
    private static final String TAG = BaseShareActivity.class.getSimpleName();
    /**
     * True between onResume and onStop; the delayed check posted in onRestart reads it.
     */
    private boolean visible;
    /**
     * Set when a share is started and cleared in onRestart or onResume, so only the first restart
     * after a share schedules the visibility check.
     */
    private boolean sharing;
    private ChooseShareDialog shareDialog;
    private int shareType;
    private ShareParams qqShare;
    private ShareInfo wechatShare;

    @Override
    protected void onRestart() {
        super.onRestart();
        AppLogger.getInstance().debug("onRestart");
        // onRestart runs before onResume, so sharing still holds the value set in
        // onShareTargetSelected here.
        if (sharing) {
            sharing = false;
            // 防止因为跳到其它App造成的onRestart，需要延迟0.5s再判断
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // visible becomes true only in onResume and false only in onStop, so after the
                    // 500 ms delay it is false only if the activity was stopped again.
                    if (!visible) {
                        AppLogger.getInstance().debug("分享成功，留在微信");
                    }
                }
            }, 500);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sharing = false;
        visible = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        visible = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result also goes to QqManager, which onShareTargetSelected passes this
        // activity as its QqCallback.
        QqManager.getInstance()
                .onActivityResult(requestCode, resultCode, data);
    }
    protected void showShareDialog(int type) {
        // shareType decides the content built later in buildQqShare and buildWechatShare. The
        // dialog instance is reused, and its listener is set again on each call.
        shareType = type;
        if (shareDialog == null) {
            shareDialog = new ChooseShareDialog();
        }
        shareDialog.setShareListener(this);
        shareDialog.show(getSupportFragmentManager());
    }


    @Override
    public void onShareTargetSelected(int shareTarget) {
        // Targets 1 and 2 go to QqManager and targets 3 and 4 to WeChatManager, each pair
        // differing only in the 0 or 1 passed along. Any other value starts nothing, and the
        // dialog is dismissed in every case.
        switch (shareTarget) {
            case 1:
                QqManager.getInstance()
                        .share(this, 0, buildQqShare(), this);
                sharing = true;
                break;
            case 2:
                QqManager.getInstance()
                        .share(this, 1, buildQqShare(), this);
                sharing = true;
                break;
            case 3:
                WeChatManager.getInstance(this).shareWebpage(buildWechatShare(), 0, this);
                sharing = true;
                break;
            case 4:
                WeChatManager.getInstance(this).shareWebpage(buildWechatShare(), 1, this);
                sharing = true;
                break;
            default:
                break;
        }
        shareDialog.dismiss();
    }

    private ShareParams buildQqShare() {
        // Only shareType 1 builds new content: an invite that carries the INVITATION_CODE from
        // MmkvStore. For any other type, the qqShare field is returned as it was.
        if (shareType == 1) {
            // 邀请好友
            qqShare = new ShareParams();
            qqShare.setAppName(getString(R.string.app_name));
            qqShare.setTitle(getString(R.string.app_name));
            qqShare.setSummary(getString(R.string.invite_friend_describe));
            qqShare.setImageUrl("http://images.example/advert/20190321141953.png");
            qqShare.setTargetUrl("http://share.example/service/index/action/share.html?sharecode=" + MmkvStore.getString("INVITATION_CODE"));
        }
        return qqShare;
    }

    private ShareInfo buildWechatShare() {
        // Same rule as buildQqShare: only shareType 1 rebuilds wechatShare, and any other type
        // returns the previous value.
        if (shareType == 1) {
            // 邀请好友
            wechatShare = new ShareInfo();
            wechatShare.setExtra(getString(R.string.app_name));
            wechatShare.setTitle(getString(R.string.app_name));
            wechatShare.setDescription(getString(R.string.invite_friend_describe));
            wechatShare.setImageRes(R.mipmap.app_logo);
            wechatShare.setThumbUrl("http://images.example/advert/20190321141953.png");
            wechatShare.setUrl("http://share.example/service/index/action/share.html?sharecode=" + MmkvStore.getString("INVITATION_CODE"));
        }
        return wechatShare;
    }

    @Override
    public void onShareSuccess() {
        AppLogger.getInstance().debug("接收到微信分享成功的回调");
    }

    @Override
    public void onShareFailed(String errorMsg) {
        AppLogger.getInstance().debug("微信分享失败的回调");
        // The failure message from WeChatManager is logged and also shown to the user as a toast.
        ToastUtil.getInstance().show(errorMsg);
    }

    @Override
    public void onSuccess(String openid, String nickname, String figureUrl) {

    }

    @Override
    public void onComplete() {
        AppLogger.getInstance().debug("QQ分享成功的回调");
    }

    @Override
    public void onError(String msg) {
        AppLogger.getInstance().debug("QQ分享失败的回调");
        ToastUtil.getInstance().show(msg);
    }
}
