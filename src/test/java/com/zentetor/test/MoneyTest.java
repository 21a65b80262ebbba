/*
 * Robolectric tests that drive the app from a logged-in MainActivity through the report tab,
 * withdraw, the bill lists, the wallet and the share award tab, checking what each screen shows.
 * Session starts and opens activities, runs the looper and waits. ScreenPrinter renders a screen
 * as text, in which a view appears as its id followed by its quoted text, and `shows` matches
 * against that. Balances are set and checked directly on the test application's in-memory `Money`
 * backend, in hundredths of a yuan. The private helpers below the tests wrap the clicks, dialogs,
 * toasts and badge lookups the tests share.
 */
package com.zentetor.test;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.backend.Money;
import com.zentetor.common_server.bean.DataNullBean;
import com.zentetor.common_server.bean.PersonBean;
import com.zentetor.module_bill.bill.AllBillActivity;
import com.zentetor.module_bill.bill.BillActivity;
import com.zentetor.test.module.bind_wechat.BindWeChatActivity;
import com.zentetor.test.module.share_award.MAABenefitActivity;
import com.zentetor.test.module.share_award.MAAStrategyActivity;
import com.zentetor.test.module.share_award.PosterDialog;
import com.zentetor.test.module.share_award.grade_describe.GradeDescribeActivity;
import com.zentetor.test.module.share_award.maa_record.MAARecordActivity;
import com.zentetor.test.module.wallet.WalletActivity;
import com.zentetor.test.module.withdraw.WithdrawActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The report tab, wallet, withdraw, bills and the share award tab, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @Test
    public void reportTabShowsTheWalletAndOpensTheBillLists() {
        // The new user's red packet is what he has earned.
        MainActivity main = report(started("13900000001"));
        // The balance comes from the 100 red packet claimed by `started`, shown with two decimals.
        assertTrue(shows(main, "#tv_total_assets \"1.00\""));
        assertTrue(shows(main, "#tv_today_income \"1.00元\""));
        // Each pair is a report-tab view id and the `bill_type` extra its click must put on the
        // AllBillActivity intent.
        int[][] links = {{R.id.tv_task, 2}, {R.id.tv_activity, 3}, {R.id.tv_disciples, 4}, {R.id.tv_grade_reward, 5}, {R.id.tv_growth_award, 6}};
        for (int[] link : links) {
            main.findViewById(link[0]).performClick();
            Intent bills = Session.nextStarted(main);
            assertEquals(AllBillActivity.class.getName(), bills.getComponent().getClassName());
            assertEquals(link[1], bills.getIntExtra("bill_type", 0));
        }
        // Only the activity-reward list holds the red packet; the task list below is empty because
        // no task has paid yet.
        Activity activityBills = Session.open(bills(main, R.id.tv_activity));
        assertTrue(shows(activityBills, "#tv_title \"" + main.getString(R.string.activity_reward) + "\""));
        assertEquals(java.util.Arrays.asList("新人红包"), texts(activityBills.getWindow().getDecorView(), R.id.tv_detail_content));
        assertTrue(texts(Session.open(bills(main, R.id.tv_task)).getWindow().getDecorView(), R.id.tv_detail_content).isEmpty());
        // Without a bound WeChat account withdraw asks to bind one first.
        main.findViewById(R.id.td_withdraw).performClick();
        Session.idle();
        // The dialog's message names the binding step, and its confirm button leads to
        // BindWeChatActivity.
        confirm(main, main.getString(R.string.go_to_bind_wechat));
        assertEquals(BindWeChatActivity.class.getName(), Session.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void reportBadgesCountUnreadIncomeAndClearWhenItsBillsOpen() {
        // The first start claims the red packet, so the next start for the same number finds it as
        // unread income.
        started("13900000009");
        // The next start counts the red packet as unread activity income.
        MainActivity main = report(Session.main("13900000009"));
        View navigation = main.findViewById(R.id.navigation_report);
        assertEquals(1, badge(main.findViewById(R.id.tv_activity)));
        assertEquals(0, badge(main.findViewById(R.id.tv_task)));
        // The bottom-navigation badge carries the unread count too, so it must clear together with
        // the activity badge.
        assertEquals(1, badge(navigation));
        main.findViewById(R.id.tv_activity).performClick();
        Session.idle();
        assertEquals(0, badge(main.findViewById(R.id.tv_activity)));
        assertEquals(0, badge(navigation));
        // Its bills read, the count stays cleared on the next start.
        Session.open(Session.nextStarted(main));
        MainActivity again = report(Session.main("13900000009"));
        assertEquals(0, badge(again.findViewById(R.id.tv_activity)));
        assertEquals(0, badge(again.findViewById(R.id.navigation_report)));
    }

    @Test
    public void withdrawTakesTheAmountOffTheBalanceAndShowsInHistoryAndBills() {
        int userId = wechatBound("13900000002");
        MainActivity main = started("13900000002");
        // 12245 plus the 100 red packet makes 12345, shown as "123.45".
        money().credit(userId, Money.TASK, "试玩任务", 12245);
        report(main);
        assertTrue(shows(main, "#tv_total_assets \"123.45\""));
        WithdrawActivity withdraw = withdrawScreen(main);
        submit(withdraw, "20");
        confirm(withdraw, withdraw.getString(R.string.withdraw_success));
        assertTrue(withdraw.isFinishing());

        // Leaving the report tab and coming back makes it load the balance again: 123.45 - 20 =
        // 103.45.
        main.findViewById(R.id.navigation_news).performClick();
        report(main);
        assertTrue(shows(main, "#tv_total_assets \"103.45\""));
        // The withdraw banner, read when the tab is built, tells of it.
        assertTrue(shows(report(Session.main("13900000002")), " 成功提现20.00元\""));
        main.findViewById(R.id.tv_withdraw_history).performClick();
        Activity wallet = Session.open(Session.nextStarted(main));
        assertTrue(wallet instanceof WalletActivity);
        assertTrue(shows(wallet, "#tv_withdraw_price \"20.00元\""));

        // Bills list what was earned and what was spent; the task tab only what tasks earned.
        // BillActivity (deprecated) is started by no screen: it is opened here directly.
        BillActivity bills = Session.open(new Intent(main, BillActivity.class));
        android.support.v4.view.ViewPager pages = bills.findViewById(R.id.viewpager);
        // Moving to page 1 makes the pager create and lay out the task tab, so both fragments have
        // views to read below.
        pages.setCurrentItem(1);
        Session.idle();
        android.support.v4.app.FragmentPagerAdapter tabs = (android.support.v4.app.FragmentPagerAdapter) pages.getAdapter();
        // The entries run newest first and show one decimal place: the 20 withdrawn, the 122.45
        // task credit (12245 in hundredths) and the 1.0 red packet.
        assertEquals(java.util.Arrays.asList("-20.0元", "122.45元", "1.0元"), texts(tabs.getItem(0).getView(), R.id.tv_detail_award));
        // The task tab shows only the task credit, without the withdrawal and the red packet.
        assertEquals(java.util.Collections.singletonList("122.45元"), texts(tabs.getItem(1).getView(), R.id.tv_detail_award));
    }

    @Test
    public void withdrawChecksTheAmountAndTheServerRefusesWhatTheBalanceNoLongerHas() {
        int userId = wechatBound("13900000003");
        MainActivity main = started("13900000003");
        money().credit(userId, Money.TASK, "试玩任务", 4900);
        report(main);
        WithdrawActivity first = withdrawScreen(main);
        // Both screens are opened before any withdraw, so each starts from the same 50.00 balance.
        WithdrawActivity second = withdrawScreen(main);

        // An empty field and a lone "." are both treated as no input.
        assertEquals(first.getString(R.string.input_is_null), submit(first, ""));
        assertEquals(first.getString(R.string.input_is_null), submit(first, "."));
        // 50.01 is over the 50.00 balance (4900 credited plus the 100 red packet).
        assertEquals(first.getString(R.string.input_price_large), submit(first, "50.01"));
        // An amount over the balance also replaces the balance hint and hides the withdraw-all
        // button.
        assertEquals(first.getString(R.string.input_price_large), text(first, R.id.balance_hint));
        assertEquals(View.INVISIBLE, first.findViewById(R.id.withdraw_all_button).getVisibility());
        assertEquals(first.getString(R.string.input_price_is_zero), submit(first, "0"));
        // The minimum is 10.00 yuan, so 9.99 is refused with the minimum in the message.
        assertEquals("提现金额最低10.00元", submit(first, "9.99"));
        first.findViewById(R.id.withdraw_all_button).performClick();
        assertEquals("50.00", text(first, R.id.amount_input));
        // Withdraw-all only fills the field; the backend balance is still 5000.
        assertEquals(5000, money().balance(userId));

        submit(first, "40");
        confirm(first, first.getString(R.string.withdraw_success));
        // 5000 - 4000 leaves 1000, i.e. 10.00 yuan.
        assertEquals(1000, money().balance(userId));
        // The second screen still shows the old balance: the server refuses.
        assertEquals("余额不足", submit(second, "20"));
        // The refused request must leave the balance untouched.
        assertEquals(1000, money().balance(userId));
    }

    @Test
    public void shareAwardTabShowsTheGradeAndCopiesTheInvitationCode() {
        MainActivity main = share(Session.main("13900000004"));
        // The code is read off the screen, so the copy check below does not depend on how the code
        // is made.
        String code = text(main, R.id.tv_invitation_code);
        assertFalse(code.isEmpty());
        assertTrue(shows(main, "\"VIP0\""));
        assertTrue(shows(main, "\"徒弟奖励：10%\""));
        main.findViewById(R.id.td_copy_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(main.getString(R.string.copy_success), Session.toast());

        main.findViewById(R.id.tv_accept_benefit).performClick();
        assertEquals(MAABenefitActivity.class.getName(), Session.nextStarted(main).getComponent().getClassName());
        main.findViewById(R.id.tv_accept_strategy).performClick();
        Activity strategy = Session.open(Session.nextStarted(main));
        assertTrue(strategy instanceof MAAStrategyActivity);
        assertTrue(text(strategy, R.id.tv4).startsWith("第四步：查看收徒记录"));
        // Tapping the toolbar finishes the strategy screen and starts MainActivity.
        strategy.findViewById(R.id.toolbar).performClick();
        assertTrue(strategy.isFinishing());
        assertEquals(MainActivity.class.getName(), Session.nextStarted(strategy).getComponent().getClassName());
    }

    @Test
    public void apprenticeRecordListsTheApprenticeAndOpensHisDetail() {
        // The master is registered first; his user id, as a string, is the invitation code the
        // apprentice types.
        Session.registered("13900000006");
        String code = String.valueOf(TestMainApplication.backend().accounts.byTel("13900000006").userId);
        // The apprentice fills in the master's invitation code on the person tab.
        Activity invitation = PersonScreens.openFun(PersonScreens.personTab("13900000005"), "邀请码");
        ((EditText) invitation.findViewById(R.id.et_invitation)).setText(code);
        invitation.findViewById(R.id.tv_confirm).performClick();
        // The invitation screen finishing is taken as the code having been accepted.
        assertTrue(Session.await(invitation::isFinishing));

        MainActivity main = share(Session.main("13900000006"));
        // The master's share tab now counts the one apprentice.
        assertTrue(shows(main, "\"徒弟人数：1人\""));
        main.findViewById(R.id.tv_apprentice_record).performClick();
        FragmentActivity record = Session.open(Session.nextStarted(main));
        assertTrue(record instanceof MAARecordActivity);
        String shown = ScreenPrinter.print(record);
        assertTrue(shown, shown.contains("#tv_relation \"" + record.getString(R.string.apprentice1) + "\"")
                && shown.contains("#tv_income \"0.00\""));
        android.support.v7.widget.RecyclerView list = record.findViewById(R.id.recyclerView);
        // Tapping the first row opens the apprentice's detail inside the same activity.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Session.idle();
        assertTrue(shows(record, record.getString(R.string.this_is_your_apprentice)));
        assertTrue(shows(record, "#tv_withdraw_text \"累计提现\""));
        // Back from the detail returns to the list instead of finishing the record activity.
        record.onBackPressed();
        Session.idle();
        assertFalse(record.isFinishing());
        assertTrue(shows(record, "#tv_name"));
    }

    @Test
    public void gradeDescribeListsTheGrades() {
        MainActivity main = share(Session.main("13900000007"));
        main.findViewById(R.id.tv_grade_explain).performClick();
        Activity grades = Session.open(Session.nextStarted(main));
        assertTrue(grades instanceof GradeDescribeActivity);
        String shown = ScreenPrinter.print(grades);
        // The printout must contain the lowest and a higher grade and an amount ending in "10元".
        assertTrue(shown, shown.contains("\"VIP0\"") && shown.contains("\"VIP2\"") && shown.contains("10元\""));
    }

    @Test
    public void posterShowsTheInvitationQrAndIsSavedOnLongPress() {
        MainActivity main = share(Session.main("13900000008"));
        main.findViewById(R.id.tv_poster_share).performClick();
        Session.idle();
        // The poster is the first added DialogFragment on the main activity.
        DialogFragment poster = (DialogFragment) dialog(main);
        assertTrue(poster instanceof PosterDialog);
        View view = poster.getView();
        assertNotNull(((android.widget.ImageView) view.findViewById(R.id.img_qr_code)).getDrawable());
        // A long press on the poster saves it, which a toast confirms.
        view.findViewById(R.id.ll_poster).performLongClick();
        Session.idle();
        assertEquals(main.getString(R.string.save_success), Session.toast());
        view.findViewById(R.id.img_close).performClick();
        Session.idle();
        // Closing removes the dialog, so no added DialogFragment is left.
        assertTrue(dialog(main) == null);
    }

    private static Money money() {
        return TestMainApplication.backend().money;
    }

    /** Logged in, with the new user's red packet (its popup shows 2 s after the start) claimed. */
    private static MainActivity started(String tel) {
        MainActivity main = Session.main(tel);
        // Advancing the main looper by 2 s runs the delayed red-packet popup; the idle afterwards
        // lets its claim finish before the test continues.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Session.idle();
        return main;
    }

    private static MainActivity report(MainActivity main) {
        // Tapping the navigation item switches tabs; the idle lets the tab's requests and
        // rendering finish before it is read.
        main.findViewById(R.id.navigation_report).performClick();
        Session.idle();
        return main;
    }

    private static MainActivity share(MainActivity main) {
        main.findViewById(R.id.navigation_apprentice).performClick();
        Session.idle();
        return main;
    }

    private static Intent bills(MainActivity main, int link) {
        main.findViewById(link).performClick();
        // The click starts an activity without opening it; the returned intent can be checked or
        // handed to Session.open.
        return Session.nextStarted(main);
    }

    private static WithdrawActivity withdrawScreen(MainActivity main) {
        main.findViewById(R.id.td_withdraw).performClick();
        // Each call opens a fresh WithdrawActivity, so two calls give two independent screens.
        return Session.open(Session.nextStarted(main));
    }

    /** Types amount and taps withdraw; the toast it shows, if any. */
    private static String submit(Activity withdraw, String amount) {
        ((EditText) withdraw.findViewById(R.id.amount_input)).setText(amount);
        // Resetting first keeps a toast from an earlier submit from being returned for this one.
        org.robolectric.shadows.ShadowToast.reset();
        withdraw.findViewById(R.id.submit_button).performClick();
        // Waits until either a toast or a dialog appears; a successful withdraw shows a dialog
        // without a toast, so the result is then null.
        Session.await(() -> Session.toast() != null || dialog((FragmentActivity) withdraw) != null);
        return Session.toast();
    }

    /** The number on the badge bound to target. */
    static int badge(View target) {
        // The badge is looked for among the target's siblings, so the target must sit inside a
        // ViewGroup.
        android.view.ViewGroup container = (android.view.ViewGroup) target.getParent();
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof q.rorbin.badgeview.Badge) {
                return ((q.rorbin.badgeview.Badge) container.getChildAt(i)).getBadgeNumber();
            }
        }
        // A target without a sibling badge fails the test instead of counting as zero.
        throw new AssertionError("no badge");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Walks the view tree depth-first and collects, in layout order, the text of every view with
     * the id, so a list's rows come back top to bottom; a matching view must be a TextView.
     */
    private static java.util.List<String> texts(View view, int id) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        if (view.getId() == id) {
            texts.add(((TextView) view).getText().toString());
        }
        // The loop only runs for ViewGroups; a leaf returns just its own match.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            texts.addAll(texts(((android.view.ViewGroup) view).getChildAt(i), id));
        }
        return texts;
    }

    private static boolean shows(Activity activity, String text) {
        // Matching a substring of the printout lets a test check an id and its text together, such
        // as `#tv_title "..."`.
        return ScreenPrinter.print(activity).contains(text);
    }

    /**
     * Returns the first added DialogFragment, or null when none is shown, which the callers use to
     * tell whether a dialog is up.
     */
    private static Fragment dialog(FragmentActivity activity) {
        FragmentManager manager = activity.getSupportFragmentManager();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && fragment.isAdded()) {
                return fragment;
            }
        }
        return null;
    }

    /** Checks the shown dialog's message and taps its confirm button. */
    private static void confirm(FragmentActivity activity, String message) {
        // The loading dialog is shown first, while the request runs: wait for the one with a message.
        Session.await(() -> dialog(activity) != null && dialog(activity).getView() != null
                && dialog(activity).getView().findViewById(R.id.tv_message) != null);
        View view = dialog(activity).getView();
        assertEquals(message, ((TextView) view.findViewById(R.id.tv_message)).getText().toString());
        // Confirming runs the dialog's action, such as finishing the withdraw screen or starting
        // the bind screen; the idle lets it complete.
        view.findViewById(R.id.btn_confirm).performClick();
        Session.idle();
    }

    /** An account made by binding a WeChat sign-in to tel (as BindAccountActivity does); its user id. */
    private static int wechatBound(String tel) {
        // Each request writes its outcome into its own slot of `answer`, and the test waits until
        // that slot is filled.
        Session.freshPhone();
        final String[] answer = new String[2];
        // A verification code is requested first so that the backend holds a code for this number,
        // which the bind request must carry.
        RequestManager.getInstance().request("getVerificationCode", single("tel", tel), new ResultCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean bean) {
                answer[0] = bean.getMessage();
            }

            @Override
            public void onFailure(String error) {
                answer[0] = error;
            }
        });
        Session.await(() -> answer[0] != null);
        Map<String, Object> map = single("tel", tel);
        // The code is read straight from the backend accounts instead of from a message.
        map.put("verification", TestMainApplication.backend().accounts.codeSentTo(tel));
        map.put("password", SignUtil.md5(Session.PASSWORD));
        map.put("type", "weixin");
        map.put("openid", "wx" + tel);
        map.put("name", "微信" + tel);
        map.put("img_url", "");
        // The bind uses the same password as Session's logins, so `started` can later log in with
        // this number.
        RequestManager.getInstance().request("login/bind_account", map, new ResultCallback<PersonBean>() {
            @Override
            public void onSuccess(PersonBean bean) {
                answer[1] = bean.getCode() + " " + bean.getMessage();
            }

            @Override
            public void onFailure(String error) {
                answer[1] = error;
            }
        });
        Session.await(() -> answer[1] != null);
        // A reply whose code is 1 is taken as success; anything else fails the test with the reply
        // as its message.
        assertTrue(answer[1], answer[1].startsWith("1 "));
        // The user id is looked up by phone number, so the caller can credit and read this
        // account's balance.
        return TestMainApplication.backend().accounts.byTel(tel).userId;
    }

    private static Map<String, Object> single(String name, Object value) {
        // A mutable HashMap, so callers can add further parameters, as `wechatBound` does.
        Map<String, Object> map = new HashMap<>();
        map.put(name, value);
        return map;
    }
}
