/*
 * Robolectric tests that drive the person area's secondary screens by real clicks: messages,
 * settings, invitation codes, WeChat binding, the FAQ, the service center and growth rewards.
 * Session sets up a cleared phone and a logged-in account, and PersonScreens reaches the person
 * tab and its function grid. The test backend behind TestMainApplication gives server-side values
 * such as user ids, sent codes and balances. Backend answers arrive on the main looper, so every
 * click that sends a request is followed by Session.idle or Session.await before anything is
 * checked. Each test uses its own phone number, so registered() creates an account for it unless
 * the backend already has that number.
 */
package com.zentetor.test;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.fansonlib.storage.MmkvStore;
import com.zentetor.module_coupon.coupon.my_coupon.MyCouponActivity;
import com.zentetor.test.module.growth.GrowthActivity;
import com.zentetor.test.module.login.login.LoginActivity;
import com.zentetor.test.module.message.MessageActivity;
import com.zentetor.test.widget.ExpandableRelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Messages, settings, invitation, binding WeChat, FAQ and growth rewards. */
@RunWith(RobolectricTestRunner.class)
public class PersonMoreTest {

    @Test
    public void messagesListTheNoticesNewestFirst() {
        // Logging in stores the account; MessageActivity is then built straight from its class,
        // with no intent.
        Session.main("13900000201");
        Activity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        // Lets the notice list's request answer before the rows are counted.
        Session.idle();
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        assertEquals(2, PersonScreens.rows(list));
        // The row itself is the failure message, so a wrong first row shows what it held instead.
        assertTrue(PersonScreens.row(list, 0).toString(), Session.withText(PersonScreens.row(list, 0), "提现说明") != null);
    }

    @Test
    public void settingsCheckTheVersionClearTheCacheAndLogOut() throws IOException {
        MainActivity main = PersonScreens.personTab("13900000202");
        Activity settings = PersonScreens.openFun(main, "设置");
        // The version check opens a dialog, and its decor view is searched for the first line of
        // the update notes.
        settings.findViewById(R.id.tv_update).performClick();
        Session.idle();
        assertTrue(Session.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1. 修复已知问题") != null);
        ShadowDialog.getLatestDialog().dismiss();
        // A file is placed under the external cache directory so that clearing the cache has
        // something to delete; createNewFile returns true only if the file was not there already.
        File apk = new File(settings.getApplication().getExternalCacheDir(), "apk/old.apk");
        apk.getParentFile().mkdirs();
        assertTrue(apk.createNewFile());
        // No idle follows: the toast and the deletion are checked at once.
        settings.findViewById(R.id.tv_clear_cache).performClick();
        assertEquals(Session.string(R.string.clear_success), Session.toast());
        assertFalse(apk.exists());

        // Captured before logout, because logout must clear the login flag but keep the push
        // client id.
        String cid = MmkvStore.getString("cid");
        settings.findViewById(R.id.tv_logout).performClick();
        Session.idle();
        // Logout asks for confirmation first, and only the confirmed dialog leads to
        // LoginActivity.
        PersonScreens.confirm();
        assertEquals(LoginActivity.class.getName(), Session.nextStarted(settings).getComponent().getClassName());
        assertFalse(MmkvStore.getBoolean("USER_IS_LOGIN"));
        assertEquals(cid, MmkvStore.getString("cid"));
    }

    @Test
    public void anInvitationCodeOfAnotherUserIsTakenOnce() {
        // Registers the inviting account without logging it in; only its user id is needed.
        Session.registered("13900000203");
        // The code is the inviter's user id, zero-padded to six digits; for example id 42 gives
        // "000042".
        String code = String.format("%06d", PersonScreens.user("13900000203").userId);
        MainActivity main = PersonScreens.personTab("13900000204");
        Activity invitation = PersonScreens.openFun(main, "邀请码");
        // A single space counts as empty input.
        submitInvitation(invitation, " ");
        assertEquals(Session.string(R.string.input_is_null), Session.toast());
        // The user's own code is refused as invalid.
        submitInvitation(invitation, String.format("%06d", PersonScreens.user("13900000204").userId));
        assertEquals("邀请码无效", Session.toast());
        // Accepted once: the screen toasts success and returns to MainActivity.
        submitInvitation(invitation, code);
        assertEquals(Session.string(R.string.handle_success), Session.toast());
        assertEquals(MainActivity.class.getName(), Session.nextStarted(invitation).getComponent().getClassName());
        // The open person tab drops the entry, and the entry now in its place opens its own screen.
        Session.idle();
        assertEquals(MyCouponActivity.class, PersonScreens.openFun(main, "优惠券").getClass());

        // A fresh login shows the grid as the server now builds it, with no invitation entry.
        main = PersonScreens.personTab("13900000204");
        assertFalse(Session.withText(main.findViewById(R.id.rv_fun), "邀请码") != null);
        // The master, with an apprentice now, is offered no invitation either.
        main = PersonScreens.personTab("13900000203");
        assertFalse(Session.withText(main.findViewById(R.id.rv_fun), "邀请码") != null);
    }

    @Test
    public void weChatIsBoundWithTheCodeOfTheOfficialAccount() {
        MainActivity main = PersonScreens.personTab("13900000205");
        Activity settings = PersonScreens.openFun(main, "设置");
        settings.findViewById(R.id.tv_bind_wechat).performClick();
        // The bind screen is built from the intent that the settings screen started.
        Activity bind = Session.open(Session.nextStarted(settings));
        // Saving the QR image is awaited, not idled, because the toast can come later than half a
        // second.
        bind.findViewById(R.id.iv_qr).performLongClick();
        Session.await(() -> Session.string(R.string.save_success).equals(Session.toast()));
        assertEquals(Session.string(R.string.save_success), Session.toast());

        // With the code field empty, the screen asks for a code before sending anything.
        bind.findViewById(R.id.btn_confirm).performClick();
        assertEquals(Session.string(R.string.input_verify), Session.toast());
        String code = PersonScreens.backend().wechatCodeFor(PersonScreens.user("13900000205").userId);
        ((EditText) bind.findViewById(R.id.et_verification)).setText(code.equals("000000") ? "111111" : "000000");
        bind.findViewById(R.id.btn_confirm).performClick();
        Session.idle();
        assertEquals("验证码错误", Session.toast());
        ((EditText) bind.findViewById(R.id.et_verification)).setText(code);
        bind.findViewById(R.id.btn_confirm).performClick();
        Session.idle();
        assertEquals(Session.string(R.string.bind_wechat_success), Session.toast());
        // After a successful bind the confirm button is disabled, so the binding cannot be sent
        // twice.
        assertFalse(bind.findViewById(R.id.btn_confirm).isEnabled());

        // Logging in again clears the store, so the flag read next must come from the server's
        // answer.
        PersonScreens.personTab("13900000205");
        assertTrue(MmkvStore.getBoolean("IS_BIND_WECHAT"));
    }

    @Test
    public void faqShowsOneAnswerAtATime() {
        Activity faq = PersonScreens.openFun(PersonScreens.personTab("13900000206"), "常见问题");
        ExpandableRelativeLayout first = faq.findViewById(R.id.rl_task_1);
        ExpandableRelativeLayout second = faq.findViewById(R.id.rl_task_2);
        // Child 1 of each FAQ item is its title text and child 2 is its answer.
        assertEquals("任务问题1：任务限时", ((TextView) first.getChildAt(1)).getText().toString());
        assertEquals("每次提现金额最低10.00元。", ((TextView) ((ExpandableRelativeLayout) faq.findViewById(R.id.rl_withdrawal_1)).getChildAt(2)).getText().toString());
        first.getChildAt(1).performClick();
        assertTrue(first.isExpand());
        // Opening the second item collapses the first; the looper runs before the first is
        // checked.
        second.getChildAt(1).performClick();
        Session.idle();
        assertTrue(second.isExpand());
        assertFalse(first.isExpand());
    }

    @Test
    public void serviceCenterCopiesTheAccountNameAndShowsEachWay() {
        Activity center = PersonScreens.openFun(PersonScreens.personTab("13900000208"), "联系客服");
        // The first way of contact is shown before any radio button is tapped.
        assertEquals(Session.string(R.string.service_way1), PersonScreens.text(center.getWindow().getDecorView(), R.id.tv_way));
        center.findViewById(R.id.sb_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) center.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the official WeChat name on the clipboard as the first item of the primary
        // clip.
        assertEquals(Session.string(R.string.official_wechat_name), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(Session.string(R.string.copy_success), Session.toast());
        center.findViewById(R.id.rb2).performClick();
        assertEquals(Session.string(R.string.service_way2), PersonScreens.text(center.getWindow().getDecorView(), R.id.tv_way));
    }

    @Test
    public void growthRewardIsExchangedOnceItsTasksAreDone() {
        // This first login only registers the account, so the backend has a user id to credit
        // tasks to.
        Session.main("13900000207");
        for (int i = 0; i < 5; i++) {
            // Five finished tasks are recorded straight in the backend, without using the app.
            PersonScreens.backend().taskFinished(PersonScreens.user("13900000207").userId);
        }
        // Logs in again so the main screen reads the new task count.
        MainActivity main = Session.main("13900000207");
        main.findViewById(R.id.growth_reward_icon).performClick();
        Activity growth = Session.open(Session.nextStarted(main));
        assertEquals(GrowthActivity.class, growth.getClass());
        assertEquals("5", PersonScreens.text(growth.getWindow().getDecorView(), R.id.tv_task_num));
        RecyclerView list = growth.findViewById(R.id.recyclerView);
        // The second reward's button is disabled while the first can be exchanged.
        assertFalse(PersonScreens.row(list, 1).findViewById(R.id.btn_exchange).isEnabled());
        PersonScreens.row(list, 0).findViewById(R.id.btn_exchange).performClick();
        Session.idle();
        // Exchanging asks for confirmation; the toast and the disabled button follow only after
        // the confirm.
        PersonScreens.confirm();
        Session.idle();
        assertEquals(Session.string(R.string.exchange_success), Session.toast());
        assertFalse(PersonScreens.row(list, 0).findViewById(R.id.btn_exchange).isEnabled());
        assertTrue(PersonScreens.text(growth.getWindow().getDecorView(), R.id.tv_award).startsWith("1.00"));

        // The reward is income: in the wallet and the growth bills.
        main = PersonScreens.personTab("13900000207");
        // The balance is kept in cents; at least 100 because the reward shows 1.00.
        int cents = TestMainApplication.backend().money.balance(PersonScreens.user("13900000207").userId);
        assertTrue(cents >= 100);
        // The wallet shows cents divided as a float, so 100 cents reads "钱包1.0元" and 150 reads
        // "钱包1.5元".
        assertEquals("钱包" + cents / 100f + "元", PersonScreens.text(main.getWindow().getDecorView(), R.id.tv_wallet));
        main.findViewById(R.id.navigation_report).performClick();
        Session.idle();
        // The growth award entry on the report tab opens the bills, whose detail names the growth
        // reward.
        main.findViewById(R.id.tv_growth_award).performClick();
        Activity bills = Session.open(Session.nextStarted(main));
        assertEquals("成长奖励", PersonScreens.text(bills.getWindow().getDecorView(), R.id.tv_detail_content));
    }

    /**
     * Types code, taps confirm and runs the looper, so the backend's toast is shown before the
     * caller checks it.
     */
    private static void submitInvitation(Activity invitation, String code) {
        ((EditText) invitation.findViewById(R.id.et_invitation)).setText(code);
        invitation.findViewById(R.id.tv_confirm).performClick();
        Session.idle();
    }

}
