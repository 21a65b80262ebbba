package com.tencent.connect;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

/**
 * Plain stand-in for the QQ SDK's UserInfo: reads the user's profile from QQ's graph API
 * (user/get_simple_userinfo; base url setting qq.graph_url) and answers on the main thread.
 */
public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        final String url = System.getProperty("qq.graph_url", "https://graph.qq.com/") + "user/get_simple_userinfo?access_token="
                + Uri.encode(token.getAccessToken()) + "&oauth_consumer_key=" + Uri.encode(token.getAppId())
                + "&openid=" + Uri.encode(token.getOpenId());
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    final JSONObject json = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (json.optInt("ret", -1) == 0) {
                                listener.onComplete(json);
                            } else {
                                listener.onError(new UiError(json.optInt("ret", -1), json.optString("msg"), null));
                            }
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(new UiError(-2, e.getMessage(), null));
                        }
                    });
                }
            }
        }).start();
    }
}
