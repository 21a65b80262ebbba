/*
 * Wraps the WeChat SDK as a process-wide singleton for login and webpage sharing. login and
 * shareWebpage store their callback and send a request to WeChat; the result arrives later through
 * onResponse from the entry activity. A successful auth starts a two-step OkHttp chain, code to
 * access token and then token to user info, whose replies move to the main thread before any
 * callback runs. Callbacks live in fields, so each new call replaces the previous one and release
 * drops both.
 */
package com.zentetor.wxapi.wechatLogin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.fansonlib.http.client.HttpClientProvider;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zentetor.wxapi.R;
import com.zentetor.wxapi.share.ShareInfo;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 微信登录与分享。结果由WXEntryActivity经onResponse交回；登录拿到code后换取access_token，
 * 再取用户信息。每次登录/分享覆盖上一次的回调，release后不再回调。
 */
public class WeChatManager {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";
    /**
     * The base URL can be replaced through the wechat.api_url system property. Paths below are
     * appended directly, so it must end with a slash.
     */
    private static final String API = System.getProperty("wechat.api_url", "https://api.weixin.qq.com/sns/");
    /**
     * Thumbnail edge in pixels, used both for the Glide target and the final scale.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile WeChatManager instance;

    private final Context context;
    private final IWXAPI api;
    /**
     * Moves OkHttp replies onto the main thread before any callback runs.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private LoginCallback loginCallback;
    private ShareCallback shareCallback;

    private WeChatManager(Context context) {
        // Keeping the application context stops the singleton from holding on to an activity.
        this.context = context.getApplicationContext();
        api = WXAPIFactory.createWXAPI(this.context, APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static WeChatManager getInstance(Context context) {
        // Once the instance exists, the context passed to later calls is ignored.
        if (instance == null) {
            synchronized (WeChatManager.class) {
                if (instance == null) {
                    instance = new WeChatManager(context);
                }
            }
        }
        return instance;
    }

    public IWXAPI getApi() {
        return api;
    }

    public void login(LoginCallback callback) {
        // Stored before the install check, so the response that comes back later finds this
        // callback.
        loginCallback = callback;
        // Without WeChat installed, failure is reported at once and nothing is sent.
        if (!api.isWXAppInstalled()) {
            callback.onLoginFailed(context.getString(R.string.wechat_not_installed));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "zhuan_login";
        api.sendReq(req);
        // Runs on the caller's thread right after sendReq, before any response.
        callback.onLoginStart();
    }

    /**
     * scene 0 shares to a chat, 1 to Moments.
     */
    public void shareWebpage(final ShareInfo info, final int scene, ShareCallback callback) {
        shareCallback = callback;
        if (!api.isWXAppInstalled()) {
            callback.onShareFailed(context.getString(R.string.wechat_not_installed));
            return;
        }
        // An empty thumbUrl falls back to the resource id; the Object cast gives both branches one
        // type for Glide.
        Object thumb = TextUtils.isEmpty(info.getThumbUrl()) ? (Object) info.getImageRes() : info.getThumbUrl();
        // Glide loads the thumbnail at 150 by 150, and the share is sent only after loading ends,
        // whether it succeeds or fails.
        Glide.with(context).asBitmap().load(thumb).into(new SimpleTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                sendWebpage(info, scene, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // On failure the resource is decoded directly; if that gives null, the message
                // goes without a thumbnail.
                sendWebpage(info, scene, BitmapFactory.decodeResource(context.getResources(), info.getImageRes()));
            }
        });
    }

    private void sendWebpage(ShareInfo info, int scene, Bitmap thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = info.getUrl();
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = info.getTitle();
        message.description = info.getDescription();
        message.messageExt = info.getExtra();
        if (thumb != null) {
            // Scaled again to 150 by 150 with filtering, whatever size the source bitmap had.
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A time-based transaction string gives each request its own id.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Only 1 maps to Moments; any other scene value goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    public void onResponse(BaseResp resp) {
        boolean ok = resp.errCode == BaseResp.ErrCode.ERR_OK;
        // Failures use the SDK error string, or the fallback resource text when that string is
        // empty.
        String error = TextUtils.isEmpty(resp.errStr) ? context.getString(R.string.wechat_request_failed) : resp.errStr;
        // Auth responses go on to the token request. Share responses need a stored callback, and
        // any other type is ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (ok) {
                requestAccessToken(((SendAuth.Resp) resp).code);
            } else {
                loginFailed(error);
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX && shareCallback != null) {
            if (ok) {
                shareCallback.onShareSuccess();
            } else {
                shareCallback.onShareFailed(error);
            }
        }
    }

    private void requestAccessToken(String code) {
        get(API + "oauth2/access_token?appid=" + APP_ID + "&secret=" + APP_SECRET + "&code=" + code
                + "&grant_type=authorization_code", new JsonListener() {
            @Override
            public void onJson(JSONObject json) {
                // Missing fields become empty strings through optString and are passed on as such.
                requestUserInfo(json.optString("access_token"), json.optString("openid"));
            }
        });
    }

    private void requestUserInfo(String accessToken, final String openId) {
        get(API + "userinfo?access_token=" + accessToken + "&openid=" + openId, new JsonListener() {
            @Override
            public void onJson(JSONObject json) {
                // Checked at delivery, so a release during the requests silences the result.
                if (loginCallback != null) {
                    loginCallback.onLoginSuccess(openId, json.optString("nickname"), json.optString("headimgurl"));
                }
            }
        });
    }

    /**
     * Delivers the reply on the main thread; a failed request or a reply with "errcode" ends the
     * login with onLoginFailed.
     */
    private void get(String url, final JsonListener listener) {
        // enqueue runs the call off the main thread, and both outcomes are posted back through
        // mainHandler.
        HttpClientProvider.getClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postFailure(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    final JSONObject json = new JSONObject(response.body().string());
                    // A body that has errcode counts as a failure even when HTTP succeeded; errmsg
                    // becomes the error text.
                    if (json.has("errcode")) {
                        postFailure(json.optString("errmsg"));
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onJson(json);
                        }
                    });
                } catch (Exception e) {
                    // An unreadable or non-JSON body also ends as a login failure.
                    postFailure(e.getMessage());
                }
            }
        });
    }

    /**
     * Every HTTP failure is reported as a login failure, since only the login chain calls get.
     */
    private void postFailure(final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                loginFailed(error);
            }
        });
    }

    private void loginFailed(String error) {
        if (loginCallback != null) {
            loginCallback.onLoginFailed(error);
        }
    }

    /**
     * Only clears the callbacks; the singleton and its SDK registration stay.
     */
    public void release() {
        loginCallback = null;
        shareCallback = null;
    }

    /**
     * One step of the login chain, called on the main thread with a reply that has no errcode.
     */
    private interface JsonListener {
        void onJson(JSONObject json);
    }
}
