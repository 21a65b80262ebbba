/*
 * Activity that the WeChat SDK launches with its result. onCreate passes the intent to the shared
 * API with this activity as handler, responses go to the manager singleton, and onResume finishes
 * the activity at once.
 */
package com.zentetor.zhuan.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zentetor.wxapi.wechatLogin.WeChatManager;

/**
 * 微信API的回调页面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String logTag = WXEntryActivity.class.getSimpleName();

    /**
     * Requests from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(logTag, "onResp");
        // Forwards every response to the manager singleton, using this activity as context.
        WeChatManager.getInstance(this).onResponse(resp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(logTag, "onCreate");
        // Passing this activity as the handler routes the intent to onReq or onResp.
        WeChatManager.getInstance(this).getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(logTag, "onResume");
        // Finishing on the first resume keeps this callback activity from staying on screen.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(logTag, "onDestroy");
    }

}
