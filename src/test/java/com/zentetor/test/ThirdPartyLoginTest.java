/*
 * Robolectric tests of WeChat and QQ login from LoginActivity against the shared backend. Each
 * test starts from a fresh phone and a new login screen. weChatLogin and qqLogin tap a button, let
 * ThirdPartyApps deliver the answer, and return the intent the login screen starts next. An
 * unbound user lands on BindAccountActivity, where bind fills phone, code and password and returns
 * the next screen's class name. A second login by the same nickname must then go straight to
 * MainActivity.
 */
package com.zentetor.test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.example.fansonlib.storage.MmkvStore;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zentetor.backend.Accounts;
import com.zentetor.test.module.login.bind_account.BindAccountActivity;
import com.zentetor.test.module.login.login.LoginActivity;
import com.zentetor.test.view.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * QQ and WeChat login from the login screen's buttons; a third-party user not yet bound (513) binds
 * a phone on BindAccountActivity. The test plays the QQ and WeChat apps.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {

    /**
     * Compared with the class names the helpers return.
     */
    private static final String MAIN = MainActivity.class.getName();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The backend's accounts record which code was sent to which phone.
     */
    private final Accounts accounts = TestMainApplication.backend().accounts;
    private LoginActivity login;

    @Before
    public void loginScreen() {
        Session.freshPhone();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void weChatUserBindsANewPhoneThenLogsInStraightAway() throws Exception {
        ThirdPartyApps.weChatInstalled();
        // A new nickname's first WeChat login opens the bind screen and stores the nickname in
        // MMKV.
        Activity bind = Session.open(weChatLogin("wx-ming", BaseResp.ErrCode.ERR_OK));
        assertEquals(BindAccountActivity.class, bind.getClass());
        assertEquals("wx-ming", MmkvStore.getString("USER_THIRD_NICK"));
        assertEquals(MAIN, bind(bind, "13900001004", Session.PASSWORD));
        // Logging in again after binding skips the bind screen.
        assertEquals(MAIN, weChatLogin("wx-ming", BaseResp.ErrCode.ERR_OK).getComponent().getClassName());
    }

    @Test
    public void weChatMissingOrCancelledStaysOnLogin() throws Exception {
        // Before WeChat is installed, the tap only toasts.
        login.findViewById(R.id.iv_wechat).performClick();
        assertEquals(app.getString(com.zentetor.wxapi.R.string.wechat_not_installed), Session.toast());
        ThirdPartyApps.weChatInstalled();
        // A cancelled answer starts nothing and toasts the request failure.
        assertNull(weChatLogin("wx-hong", BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals(app.getString(com.zentetor.wxapi.R.string.wechat_request_failed), Session.toast());
    }

    @Test
    public void qqUserBindsARegisteredPhoneWithItsPasswordThenLogsInStraightAway() throws Exception {
        String tel = "13900001005";
        // The phone is already registered, so binding must match its password.
        Session.registered(tel);
        Activity bind = Session.open(qqLogin("qq-gang"));
        assertEquals("qq", bind.getIntent().getStringExtra("type"));
        // No LoadingDialog may remain on the login screen once the bind screen opens.
        assertTrue(login.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LoadingDialog));
        // A wrong password starts nothing and toasts the error.
        assertNull(bind(bind, tel, "wrong12"));
        assertEquals("手机号或密码错误", Session.toast());
        Thread.sleep(2000); // the buttons take one tap in two seconds
        assertEquals(MAIN, bind(bind, tel, Session.PASSWORD));
        assertEquals(MAIN, qqLogin("qq-gang").getComponent().getClassName());
    }

    /**
     * Taps the WeChat button; the SDK hands the request to WeChat, where nickname answers; WeChat
     * hands its answer to the app's WXEntryActivity as the SDK carries it. The screen login opens
     * then, or null.
     */
    private Intent weChatLogin(String nickname, int errCode) {
        login.findViewById(R.id.iv_wechat).performClick();
        ThirdPartyApps.weChatAnswers(login, nickname, errCode);
        return Session.nextStarted(login);
    }

    /** Taps the QQ button; QQ, where nickname answers, returns its answer to the login screen. */
    private Intent qqLogin(String nickname) {
        login.findViewById(R.id.iv_qq).performClick();
        ThirdPartyApps.qqAnswers(login, nickname);
        return Session.nextStarted(login);
    }

    /** Binds tel with a fresh code on the bind screen; the screen it opens, or null. */
    private String bind(Activity bind, String tel, String password) {
        // Sixty seconds pass first, so the get-code button is usable again even after an earlier
        // bind in the same test tapped it.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        ((EditText) bind.findViewById(R.id.et_tel)).setText(tel);
        bind.findViewById(R.id.tv_get_code).performClick();
        // The code is read back from what the backend sent, once it has arrived.
        assertTrue(Session.await(() -> accounts.codeSentTo(tel) != null));
        ((EditText) bind.findViewById(R.id.et_verify_code)).setText(accounts.codeSentTo(tel));
        ((EditText) bind.findViewById(R.id.et_password)).setText(password);
        ((EditText) bind.findViewById(R.id.et_password_confirm)).setText(password);
        bind.findViewById(R.id.btn_bind).performClick();
        Intent next = Session.nextStarted(bind);
        // Null when the screen started nothing, as after a wrong password.
        return next == null ? null : next.getComponent().getClassName();
    }
}
