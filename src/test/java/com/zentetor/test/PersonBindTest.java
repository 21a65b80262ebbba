/*
 * Robolectric tests of binding and unbinding WeChat and QQ from the profile screen, with the test
 * answering as each app. weChat and qq tap the line, hand over the app's answer, and wait for a
 * new toast. The tests then check the toast and the line's text. A second user checks that one
 * WeChat account binds to only one user at a time. Reopening the profile shows what was stored.
 */
package com.zentetor.test;

import android.app.Activity;
import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;

/**
 * Binding and unbinding WeChat and QQ on the profile screen (PersonInfoFragment). The test plays
 * the WeChat and QQ apps, as ThirdPartyLoginTest does.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonBindTest {

    /**
     * Supplies the string resources the expected texts are built from.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void weChatBoundStaysShownIsRefusedToAnotherUserAndIsFreedByUnbinding() throws Exception {
        // WeChat must be reported as installed; otherwise the tap ends in a not-installed toast.
        ThirdPartyApps.weChatInstalled();
        // A bound line shows the nickname, then the cancel-bind label on a new line.
        String bound = "wx-li\n" + app.getString(R.string.cancel_bind);
        MainActivity main = PersonScreens.personTab("13900003001");
        weChat(profile(main), "wx-li");
        assertEquals(app.getString(R.string.bind_successful), Session.toast());
        assertEquals(bound, PersonScreens.text(profile(main).getWindow().getDecorView(), R.id.tv_bind_wechat));

        // The same WeChat nickname, tried by a second user, is refused, and that user's line keeps
        // the bind label.
        Activity other = weChat(profile(PersonScreens.personTab("13900003002")), "wx-li");
        assertEquals("该账号已绑定其他用户", Session.toast());
        assertEquals(app.getString(R.string.bind_wechat), PersonScreens.text(other.getWindow().getDecorView(), R.id.tv_bind_wechat));

        // The first user's profile, opened again, still shows the binding.
        Activity info = profile(PersonScreens.personTab("13900003001"));
        assertEquals(bound, PersonScreens.text(info.getWindow().getDecorView(), R.id.tv_bind_wechat));
        // Tapping a bound line unbinds it.
        weChat(info, "wx-li");
        assertEquals(app.getString(R.string.unbind_successful), Session.toast());
        assertEquals(app.getString(R.string.bind_wechat), PersonScreens.text(info.getWindow().getDecorView(), R.id.tv_bind_wechat));
        // With the account freed, the second user's bind now succeeds.
        other = weChat(profile(PersonScreens.personTab("13900003002")), "wx-li");
        assertEquals(bound, PersonScreens.text(other.getWindow().getDecorView(), R.id.tv_bind_wechat));
    }

    @Test
    public void qqBoundStaysShownUntilUnbound() throws Exception {
        MainActivity main = PersonScreens.personTab("13900003003");
        qq(profile(main), "qq-wang");
        assertEquals(app.getString(R.string.bind_successful), Session.toast());
        Activity info = profile(main);
        assertEquals("qq-wang\n" + app.getString(R.string.cancel_bind), PersonScreens.text(info.getWindow().getDecorView(), R.id.tv_bind_qq));
        // As with WeChat, a tap on a bound QQ line unbinds it.
        qq(info, "qq-wang");
        assertEquals(app.getString(R.string.unbind_successful), Session.toast());
        assertEquals(app.getString(R.string.bind_qq), PersonScreens.text(profile(main).getWindow().getDecorView(), R.id.tv_bind_qq));
    }

    /** The profile screen, opened from the person tab's user info. */
    private static Activity profile(MainActivity main) {
        // The user-info block on the person tab opens the profile.
        main.findViewById(R.id.layout_info).performClick();
        return Session.open(Session.nextStarted(main));
    }

    /**
     * Taps the WeChat line; WeChat, where nickname authorizes the app, hands its answer to the
     * app's WXEntryActivity; waits for the toast of the outcome.
     */
    private Activity weChat(Activity info, String nickname) {
        // The count is taken before the tap so that the wait ends only on a toast shown after it.
        // The wait's result is not checked here; the caller's toast check catches a timeout.
        int toasts = ShadowToast.shownToastCount();
        info.findViewById(R.id.tv_bind_wechat).performClick();
        // ERR_OK answers as though the user authorized the app.
        ThirdPartyApps.weChatAnswers(info, nickname, BaseResp.ErrCode.ERR_OK);
        Session.await(() -> ShadowToast.shownToastCount() > toasts);
        return info;
    }

    /** Taps the QQ line; QQ, where nickname authorizes the app, returns its answer; waits for the toast. */
    private Activity qq(Activity info, String nickname) {
        // Taken before the tap for the same reason as in weChat.
        int toasts = ShadowToast.shownToastCount();
        info.findViewById(R.id.tv_bind_qq).performClick();
        ThirdPartyApps.qqAnswers(info, nickname);
        Session.await(() -> ShadowToast.shownToastCount() > toasts);
        return info;
    }
}
