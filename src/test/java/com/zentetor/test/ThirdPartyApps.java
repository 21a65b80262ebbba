/*
 * Test helpers play WeChat and QQ. weChatInstalled registers a WeChat package carrying the
 * signature the SDK expects. The answer helpers build each app's reply from the backend's tencent
 * data and deliver it the way that app would. weChatInstalled must run before a WeChat tap, and
 * each answer helper expects the asked activity to have just started its request.
 */
package com.zentetor.test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Test helpers that play the WeChat and QQ apps, to which the app hands a login or a bind. */
final class ThirdPartyApps {

    private ThirdPartyApps() {
    }

    /** WeChat is on the phone, signed as the WeChat SDK checks. */
    static void weChatInstalled() throws Exception {
        // The signature comes by reflection from the SDK's own private constant, so it always
        // equals what the SDK compares.
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /**
     * After asked handed a request to WeChat: WeChat, where nickname answers with errCode, hands
     * its answer to the app's WXEntryActivity as the SDK carries it.
     */
    static void weChatAnswers(Activity asked, String nickname, int errCode) {
        Context app = RuntimeEnvironment.getApplication();
        // Consumes the started intent and checks that it goes to the WeChat package.
        assertEquals("com.tencent.mm", Session.nextStarted(asked).getComponent().getPackageName());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        // The auth code comes from the backend, so when the app exchanges it the backend answers
        // for this nickname.
        resp.code = TestMainApplication.backend().tencent.weChatCode(nickname);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp";
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        // send starts the app's entry activity; opening the next started intent runs its handling
        // of the response.
        MMessageActV2.send(app, args);
        Session.open(Session.nextStarted(asked));
    }

    /** After asked handed a request to QQ: QQ, where nickname answers, returns its answer to asked. */
    static void qqAnswers(Activity asked, String nickname) {
        // QQ is reached for a result; the reply goes back against that same intent under
        // key_response.
        Intent toQq = shadowOf(asked).getNextStartedActivityForResult().intent;
        // The backend's QQ answer is parsed and written out again as JSON, so it must be valid
        // JSON.
        JSONObject answer = new JSONObject(TestMainApplication.backend().tencent.qqLogin(nickname));
        shadowOf(asked).receiveResult(toQq, Activity.RESULT_OK, new Intent().putExtra("key_response", answer.toString()));
    }
}
