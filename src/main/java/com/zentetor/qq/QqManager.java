/*
 * Wraps the Tencent QQ SDK in one process-wide instance for QQ login, sharing to QQ and opening a
 * QR page. login and share store the caller's QqCallback and an action code in instance fields,
 * then start the SDK flow with one shared AuthListener. The host activity must pass its results to
 * onActivityResult so the SDK can report back through that listener. The listener reads the stored
 * action to decide whether to fetch the user profile (login, 10) or just signal completion (share,
 * 11), so only the latest call's callback and action are in effect.
 */
package com.zentetor.qq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import com.zentetor.qq.share.ShareParams;

import org.json.JSONObject;

public class QqManager {

    private static final String TAG = QqManager.class.getSimpleName();

    /**
     * Double-checked locking: volatile lets another thread see the fully built instance without
     * entering the lock.
     */
    private static volatile QqManager instance;
    private static volatile AuthListener authListener;
    private Context context;
    private Tencent tencent;
    private QqCallback callback;
    /**
     * 10 after login, 11 after a valid share; AuthListener reads it when a result arrives, so each
     * new call overwrites it for any earlier pending request.
     */
    private int action;

    public static QqManager getInstance() {
        if (instance == null) {
            synchronized (QqManager.class) {
                if (instance == null) {
                    instance = new QqManager();
                }
            }
        }
        return instance;
    }


    /**
     * Created lazily on the first login or share and reused afterwards; later activities are
     * passed only to the SDK calls.
     */
    private Tencent getTencent(Activity activity) {
        if (tencent == null) {
            tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity);
        }
        return tencent;
    }

    private AuthListener getAuthListener() {
        if (authListener == null) {
            authListener = new AuthListener();
        }
        return authListener;
    }

    /**
     * 通过手机QQ打开二维码链接。
     *
     * @param context 上下文
     * @return 是否成功启动
     */
    public static boolean openQrCodePage(Context context) {
        // The intent carries only the data URI and no action; if no installed app can handle it,
        // startActivity throws and false is returned instead of crashing.
        boolean canOpen = false;
        String url = "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DYOUR_QQ_GROUP_KEY";
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        try {
            context.startActivity(intent);
            canOpen = true;
        } catch (Exception e) {
            // 无法打开时返回 false
        }
        return canOpen;
    }

    public void login(Activity activity, QqCallback callback) {
        this.callback = callback;
        action = 10;
        if (TextUtils.isEmpty("YOUR_QQ_APP_ID")) {
            this.callback.onError("AppId is null");
        } else {
            // The application context is stored, not the activity, and AuthListener later builds
            // UserInfo with it.
            context = activity.getApplicationContext();
            getTencent(activity).login(activity, "all", getAuthListener());
        }
    }

    public void share(Activity activity, int type, ShareParams params, QqCallback callback) {
        this.callback = callback;
        // Both null checks run before action and context change, so a rejected share keeps the
        // previous action, though the callback is already replaced.
        if (activity == null || params == null) {
            this.callback.onError("传入值为空");
            return;
        }
        action = 11;
        context = activity.getApplicationContext();
        Bundle bundle = new Bundle();
        //分享类型
        bundle.putInt("req_type", 1);


        //分享的标题
        bundle.putString("title", params.getTitle());
        //分享的消息摘要
        bundle.putString("summary", params.getSummary());
        //这条分享消息被好友点击后的跳转URL。
        bundle.putString("targetUrl", params.getTargetUrl());
        //分享图片的URL
        bundle.putString("imageUrl", params.getImageUrl());
        //应用名称
        bundle.putString("appName", params.getAppName());

        //type 为 1 时附加 cflag 标志
        if (1 == type) {
            bundle.putInt("cflag", 1);
        }
        // The result arrives later on the shared AuthListener; for action 11 it only calls
        // onComplete without inspecting the response.
        getTencent(activity).shareToQQ(activity, bundle, getAuthListener());
    }


    /**
     * Call this from the host activity's onActivityResult; results are forwarded for the listed
     * request codes, or whenever resultCode is -1 (Activity.RESULT_OK), even for unrelated
     * requests.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 将登录/分享结果交给 SDK 处理
        if ((requestCode == 11101) || (requestCode == 10102)
                || (resultCode == -1) || (requestCode == 10103)
                || (requestCode == 10104) || (requestCode == 11103)) {
            Tencent.onActivityResultData(requestCode, resultCode, data, getAuthListener());
        }
    }

    public void release() {
        // Only the callback is cleared; later SDK results still reach AuthListener, but every
        // callback use is null-checked, so they are ignored.
        callback = null;
    }

    /**
     * A non-static inner class, so it reads the manager's action, tencent, context and callback
     * when a result arrives, not when it was created.
     */
    private class AuthListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            if (action == 10) {
                // optString returns an empty string for a missing key instead of throwing, so a
                // partial response still continues.
                String token = ((JSONObject) o).optString("access_token");
                String expires = ((JSONObject) o).optString("expires_in");
                String openId = ((JSONObject) o).optString("openid");
                // An empty expires_in is replaced by 0 before reaching setAccessToken.
                if (TextUtils.isEmpty(expires)) expires = "0";
                tencent.setAccessToken(token, expires);
                tencent.setOpenId(openId);
                final String finalOpenId = openId;
                // The profile request uses the token and openid just stored on tencent, so the two
                // setters must run first.
                UserInfo userInfo = new UserInfo(context, tencent.getQQToken());
                userInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        try {
                            JSONObject values = (JSONObject) o;
                            String nickName = values.getString("nickname");
                            // getString throws when a key is missing, so a response lacking
                            // nickname, gender or figureurl_qq_2 goes to onError; the gender value
                            // is discarded.
                            values.getString("gender");
                            String headPic = values.getString("figureurl_qq_2");
                            // Login success is reported only here, after the profile request; the
                            // login path never calls onComplete.
                            if (callback != null) callback.onSuccess(finalOpenId, nickName, headPic);
                        } catch (Exception e) {
                            if (callback != null) callback.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(UiError uiError) {
                        if (callback != null)
                            callback.onError(uiError.errorMessage);
                    }

                    @Override
                    public void onCancel() {
                        if (callback != null) callback.onError("用户取消");
                    }
                });
            }
            // Only share completion is reported here; a login result waits for the nested profile
            // request.
            if (action == 11 && callback != null) {
                callback.onComplete();
            }
        }

        @Override
        public void onError(UiError uiError) {
            Log.d(TAG, "onError : " + uiError.errorMessage);
            if (callback != null)
                callback.onError(uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            Log.d(TAG, "onCancel");
            // Cancelling a login or share reports the fixed text Cancel through onError, not
            // onComplete.
            if (callback != null)
                callback.onError("Cancel");
        }
    }
}
