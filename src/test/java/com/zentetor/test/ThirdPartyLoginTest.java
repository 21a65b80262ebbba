package com.zentetor.test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;
import android.widget.EditText;

import com.example.fansonlib.storage.MmkvStore;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zentetor.backend.Accounts;
import com.zentetor.test.module.login.bind_account.BindAccountActivity;
import com.zentetor.test.module.login.login.LoginActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * QQ and WeChat login from the login screen's buttons; a third-party user not yet bound (513) binds
 * a phone on BindAccountActivity. The test plays the QQ and WeChat apps.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    private static final String MAIN = MainActivity.class.getName();

    private final Context app = RuntimeEnvironment.getApplication();
    private final Accounts accounts = TestMainApplication.backend().accounts;
    private LoginActivity login;

    @Before
    public void loginScreen() {
        Session.freshPhone();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void weChatUserBindsANewPhoneThenLogsInStraightAway() throws Exception {
        weChatInstalled();
        Activity bind = Session.open(weChatLogin("wx-ming", BaseResp.ErrCode.ERR_OK));
        assertEquals(BindAccountActivity.class, bind.getClass());
        assertEquals("wx-ming", MmkvStore.getString("USER_THIRD_NICK"));
        assertEquals(MAIN, bind(bind, "13900001004", Session.PASSWORD));
        assertEquals(MAIN, weChatLogin("wx-ming", BaseResp.ErrCode.ERR_OK).getComponent().getClassName());
    }

    @Test
    public void weChatMissingOrCancelledStaysOnLogin() throws Exception {
        login.findViewById(R.id.iv_wechat).performClick();
        assertEquals(app.getString(com.zentetor.wxapi.R.string.wechat_not_installed), Session.toast());
        weChatInstalled();
        assertNull(weChatLogin("wx-hong", BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals(app.getString(com.zentetor.wxapi.R.string.wechat_request_failed), Session.toast());
    }

    @Test
    public void qqUserBindsARegisteredPhoneWithItsPasswordThenLogsInStraightAway() throws Exception {
        String tel = "13900001005";
        Session.registered(tel);
        Activity bind = Session.open(qqLogin("qq-gang"));
        assertEquals("qq", bind.getIntent().getStringExtra("type"));
        assertNull(bind(bind, tel, "wrong12"));
        assertEquals("手机号或密码错误", Session.toast());
        Thread.sleep(2000); // the buttons take one tap in two seconds
        assertEquals(MAIN, bind(bind, tel, Session.PASSWORD));
        assertEquals(MAIN, qqLogin("qq-gang").getComponent().getClassName());
    }

    /** WeChat is on the phone, signed as the WeChat SDK checks. */
    private void weChatInstalled() throws Exception {
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(app.getPackageManager()).installPackage(weChat);
    }

    /**
     * Taps the WeChat button; the SDK hands the request to WeChat, where nickname answers; WeChat
     * hands its answer to the app's WXEntryActivity as the SDK carries it. The screen login opens
     * then, or null.
     */
    private Intent weChatLogin(String nickname, int errCode) {
        login.findViewById(R.id.iv_wechat).performClick();
        assertEquals("com.tencent.mm", Session.nextStarted(login).getComponent().getPackageName());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = TestMainApplication.backend().tencent.weChatCode(nickname);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.send(app, args);
        Session.open(Session.nextStarted(login));
        return Session.nextStarted(login);
    }

    /** Taps the QQ button; QQ, where nickname answers, returns its answer to the login screen. */
    private Intent qqLogin(String nickname) {
        login.findViewById(R.id.iv_qq).performClick();
        Intent toQq = shadowOf(login).getNextStartedActivityForResult().intent;
        JSONObject answer = new JSONObject(TestMainApplication.backend().tencent.qqLogin(nickname));
        shadowOf(login).receiveResult(toQq, Activity.RESULT_OK, new Intent().putExtra("key_response", answer.toString()));
        return Session.nextStarted(login);
    }

    /** Binds tel with a fresh code on the bind screen; the screen it opens, or null. */
    private String bind(Activity bind, String tel, String password) {
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        ((EditText) bind.findViewById(R.id.et_tel)).setText(tel);
        bind.findViewById(R.id.tv_get_code).performClick();
        assertTrue(Session.await(() -> accounts.codeSentTo(tel) != null));
        ((EditText) bind.findViewById(R.id.et_verify_code)).setText(accounts.codeSentTo(tel));
        ((EditText) bind.findViewById(R.id.et_password)).setText(password);
        ((EditText) bind.findViewById(R.id.et_password_confirm)).setText(password);
        bind.findViewById(R.id.btn_bind).performClick();
        Intent next = Session.nextStarted(bind);
        return next == null ? null : next.getComponent().getClassName();
    }
}
