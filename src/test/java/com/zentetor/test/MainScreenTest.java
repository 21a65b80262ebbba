/*
 * Tests the main screen after login: tab switching and recreation, the unread badge and its bus
 * event, the sign-in calendar, red packets, version updates, the activation and push services, and
 * sharing. launch logs a number in on a fresh phone and records the class of every fragment
 * started, so tests can see when GoldAnimDialog appears. Popups are found as the application's
 * latest popup window, and services through the application's started-service queue. Before each
 * test, the tracker's once-per-process state is reset through reflection.
 */
package com.zentetor.test;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.rxbus.MyRxbus2;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.PersonBean;
import com.zentetor.common_server.bean.ReportMessageBean;
import com.zentetor.test.module.login.login.LoginActivity;
import com.zentetor.test.module.news.NewsIndexFragment;
import com.zentetor.test.module.person.PersonFragment;
import com.zentetor.test.module.person.info.PersonInfoActivity;
import com.zentetor.test.module.report.ReportFragment;
import com.zentetor.test.module.share_award.ShareAwardFragment;
import com.zentetor.test.module.task.TaskIndexFragment;
import com.zentetor.test.service.ActivateService;
import com.zentetor.test.service.CheckVersionService;
import com.zentetor.zhuan.service.ReceivePushService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import q.rorbin.badgeview.QBadgeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main screen after login: its frame and what it starts. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled by launch with the simple class name of each fragment started, in order; it grows
     * across launches within a test unless a test clears it.
     */
    private final List<String> dialogs = new CopyOnWriteArrayList<>();

    /** A fresh process: the version check runs once per process, the sign-in flag starts clear. */
    @Before
    public void freshProcess() throws Exception {
        // serviceStarted is private in RunTimeTracker, so it is reset through reflection; passing
        // null to setBoolean only works because the field is static.
        Field started = RunTimeTracker.class.getDeclaredField("serviceStarted");
        started.setAccessible(true);
        started.setBoolean(null, false);
        // Assigned directly, so a flag left true by an earlier test does not carry over.
        RunTimeTracker.updateDialogPending = false;
    }

    @Test
    public void bottomNavigationSwitchesTheFiveTabs() {
        MainActivity main = main("13900040001");
        assertEquals(NewsIndexFragment.class, shownTab(main).getClass());
        // Each pair is a bottom-navigation id and the tab fragment it must show; the last pair
        // returns to news, so the loop also covers switching back.
        Object[][] tabs = {{R.id.navigation_task, TaskIndexFragment.class}, {R.id.navigation_report, ReportFragment.class},
                {R.id.navigation_apprentice, ShareAwardFragment.class}, {R.id.navigation_person, PersonFragment.class},
                {R.id.navigation_news, NewsIndexFragment.class}};
        for (Object[] tab : tabs) {
            main.findViewById((Integer) tab[0]).performClick();
            Session.idle();
            assertEquals(tab[1], shownTab(main).getClass());
        }
    }

    @Test
    public void recreationKeepsTheRestoredTab() {
        ActivityController<MainActivity> controller = launch("13900040002");
        // Lets the new-user gold animation finish before the tabs are switched and the activity is
        // recreated.
        rewardShownAndGone(controller.get());
        controller.get().findViewById(R.id.navigation_report).performClick();
        Session.idle();
        controller.get().findViewById(R.id.navigation_task).performClick();
        Session.idle();
        // After recreation the task tab must still be the one shown, and NewsIndexFragment must
        // exist only once rather than as a restored copy plus a new one.
        controller.recreate();
        Session.idle();
        MainActivity main = controller.get();
        assertEquals(TaskIndexFragment.class, shownTab(main).getClass());
        assertEquals(1, count(main, NewsIndexFragment.class));
        main.findViewById(R.id.navigation_news).performClick();
        Session.idle();
        assertEquals(NewsIndexFragment.class, shownTab(main).getClass());
    }

    @Test
    public void badgeShowsUnreadIncomeAndTheBusEventSetsIt() {
        String tel = "13900040003";
        main(tel);
        // Waiting for the new-user popup and its gold animation on the first launch leaves one
        // unread income entry, which the second launch must show as badge 1.
        popup(R.id.sb_complete_info);
        assertTrue("the new-user reward is income", Session.await(() -> dialogs.contains("GoldAnimDialog")));
        ActivityController<MainActivity> controller = launch(tel);
        MainActivity main = controller.get();
        assertEquals(1, badge(main).getBadgeNumber());

        ReportMessageBean read = new ReportMessageBean();
        read.setData(new ReportMessageBean.DataBean());
        // Event 114 is posted from another thread: the badge must stay unchanged until the main
        // looper runs, so delivery has to happen on the main thread.
        Thread poster = new Thread(() -> MyRxbus2.getInstance().send(114, read));
        poster.start();
        join(poster);
        assertEquals("not delivered on the posting thread", 1, badge(main).getBadgeNumber());
        Session.idle();
        assertEquals(0, badge(main).getBadgeNumber());

        QBadgeView old = badge(main);
        rewardShownAndGone(main);
        // After the screen is destroyed, a further 114 event with a payment of 5 must not reach
        // the old badge, which stays at 0.
        controller.pause().stop().destroy();
        ReportMessageBean more = new ReportMessageBean();
        more.setData(new ReportMessageBean.DataBean());
        more.getData().setmAllPayment(5);
        MyRxbus2.getInstance().send(114, more);
        Session.idle();
        assertEquals("no delivery after unregister", 0, old.getBadgeNumber());
    }

    @Test
    public void signedDayShowsSignedAndCannotBeSignedTwice() {
        String tel = "13900040004";
        // The first launch offers the new-user red packet, so a second launch is needed for the
        // sign-in popup.
        main(tel);
        MainActivity main = main(tel);
        PopupWindow popup = popup(R.id.recyclerView);
        RecyclerView days = popup.getContentView().findViewById(R.id.recyclerView);
        // The popup lists seven days, and day 0 starts as waiting to be signed.
        assertEquals(7, days.getAdapter().getItemCount());
        assertEquals(Session.string(R.string.wait_sign_in), status(days, 0));

        day(days, 0).performClick();
        assertTrue(Session.await(() -> Session.string(R.string.has_sign_in).equals(status(days, 0))));
        assertTrue(Session.await(() -> dialogs.contains("GoldAnimDialog")));
        // Day 1 is tapped right after day 0, on the same day, and must be refused with the
        // in-order toast.
        day(days, 1).performClick();
        assertEquals(Session.string(R.string.sign_in_in_order), Session.toast());

        MainActivity next = main(tel);
        // A third launch on the same day must show no new popup, so the latest popup window is
        // still the earlier one.
        assertSame("signed today: no popup at start", popup, shadowOf(app).getLatestPopupWindow());
        // btn_sign_in opens the calendar again by hand; the wait ends once a popup other than the
        // earlier one is latest.
        next.findViewById(R.id.btn_sign_in).performClick();
        assertTrue(Session.await(() -> shadowOf(app).getLatestPopupWindow() != popup));
        PopupWindow again = popup(R.id.recyclerView);
        RecyclerView signed = again.getContentView().findViewById(R.id.recyclerView);
        assertEquals(Session.string(R.string.has_sign_in), status(signed, 0));
        // Tapping day 1 again after signing today must leave it waiting.
        day(signed, 1).performClick();
        Session.idle();
        assertEquals(Session.string(R.string.wait_sign_in), status(signed, 1));
    }

    @Test
    public void newUserRedPacketIsClaimedOnce() {
        String tel = "13900040005";
        MainActivity main = main(tel);
        PopupWindow popup = popup(R.id.sb_complete_info);
        // The popup's tv1 must show 1.00, and the gold animation must play before the popup's own
        // button opens PersonInfoActivity.
        assertTrue(text(popup, R.id.tv1).contains("1.00"));
        assertTrue(Session.await(() -> dialogs.contains("GoldAnimDialog")));
        popup.getContentView().findViewById(R.id.sb_complete_info).performClick();
        assertEquals(PersonInfoActivity.class.getName(), Session.nextStarted(main).getComponent().getClassName());

        main(tel);
        assertNotSame("next launch offers the sign-in instead", popup, popup(R.id.recyclerView));
    }

    @Test
    public void apprenticeRedPacketOpensOncePerApprentice() {
        String master = "13900040006";
        Session.freshPhone();
        Session.registered(master);
        // The apprentice registers with the master's invite code, fetched by a direct login
        // request, before the master's main screen is started.
        registerWithShareCode("13900040007", inviteCode(master));
        MainActivity main = main(master);
        main.findViewById(R.id.red_packet_image).performClick();
        PopupWindow popup = popup(R.id.btn_get);
        // One apprentice gives one opening: after opening, the count must drop to 0, and a second
        // opening is refused with the not-enough toast.
        assertTrue(text(popup, R.id.tv_changes_num).contains("1"));
        popup.getContentView().findViewById(R.id.btn_get).performClick();
        assertTrue(Session.await(() -> text(popup, R.id.tv_changes_num2).contains("0")));
        // Only the first two characters of the congratulation string are compared with the toast's
        // start, so the rest of the toast may differ from the resource.
        assertTrue(Session.toast().startsWith(Session.string(R.string.congratulation_get_money).substring(0, 2)));
        popup.getContentView().findViewById(R.id.btn_get2).performClick();
        assertEquals(Session.string(R.string.open_red_packet_time_not_enough), Session.toast());
    }

    @Test
    public void jxwRegisterStoresItsTokenAtStart() {
        main("13900040008");
        assertTrue(Session.await(() -> MmkvStore.getString("JXW_UTOKEN").matches("[0-9a-f]{32}")));
    }

    @Test
    public void newVersionIsOfferedAndItsApkDownloadedAndInstalled() throws Exception {
        MainActivity main = main("13900040009");
        // The main screen starts CheckVersionService; Robolectric only records started services,
        // so the recorded intent is replayed here on a service built by hand.
        Intent check = startedService(CheckVersionService.class);
        Robolectric.buildService(CheckVersionService.class, check).create().startCommand(0, 1);
        assertTrue(Session.await(() -> versionDialog(main) != null));
        assertEquals("1. 修复已知问题", text(versionDialog(main).getView(), R.id.tv_version_describe));
        versionDialog(main).getView().findViewById(R.id.btn_update).performClick();
        // The update button downloads the apk and then starts an ACTION_VIEW intent, which
        // installIntent picks out from any other started activities.
        Intent install = installIntent(main);
        assertNotNull(install);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.zentetor.zhuan.fileprovider", install.getData().getAuthority());
        // The downloaded file in external storage must hold exactly the body that the test backend
        // serves for the release.
        File apk = new File(android.os.Environment.getExternalStorageDirectory(), "Zhuan.apk");
        assertEquals("zhuan release 2", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void downloadRules() {
        MainActivity main = main("13900040010");
        // A forced update is sent as the update broadcast, with a download url for which the
        // backend has no file.
        Intent update = new Intent("com.zentetor.test.update").setPackage(app.getPackageName())
                .putExtra("force_update", true).putExtra("version_describe", "必须更新")
                .putExtra("download_url", TestMainApplication.backend().baseUrl() + "files/none.apk");
        app.sendBroadcast(update);
        assertTrue(Session.await(() -> versionDialog(main) != null));
        // Closing a forced update must be refused with a toast and must leave the dialog in place.
        versionDialog(main).getView().findViewById(R.id.iv_close).performClick();
        Session.idle();
        assertEquals("a forced update can't be closed", Session.string(R.string.the_version_force_update), Session.toast());
        assertNotNull(versionDialog(main));
        versionDialog(main).getView().findViewById(R.id.btn_update).performClick();
        // The missing file's HTTP 404 must be shown as a toast, and no install intent may follow.
        assertTrue(Session.await(() -> "HTTP 404".equals(Session.toast())));
        assertNull("nothing to install", shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void activateServiceActivatesTheDeviceOnFirstUse() {
        Session.freshPhone();
        MmkvStore.putBoolean("FIRST_USE", true);
        // Building LoginActivity with FIRST_USE set starts ActivateService, whose intent is then
        // taken from the started-service queue.
        Robolectric.buildActivity(LoginActivity.class).setup();
        Intent activate = startedService(ActivateService.class);
        ActivateService service = Robolectric.buildService(ActivateService.class, activate).create().get();
        // onStartCommand is called directly on the created service, which must activate the stored
        // device id, stop itself and clear FIRST_USE.
        service.onStartCommand(activate, 0, 1);
        assertTrue(Session.await(() -> TestMainApplication.backend().main.isActivated(MmkvStore.getString("PHONE_DEVICE_ID"))));
        assertTrue(Session.await(() -> shadowOf(service).isStoppedBySelf()));
        assertFalse(MmkvStore.getBoolean("FIRST_USE"));
    }

    @Test
    public void pushMessageReachesTheMainScreen() {
        String tel = "13900040011";
        ActivityController<MainActivity> first = launch(tel);
        rewardShownAndGone(first.get());
        first.pause().stop().destroy();
        main(tel);
        // Cleared after the second launch, so the later GoldAnimDialog check can only pass on a
        // dialog that the push brings.
        dialogs.clear();
        // The payload is JSON bytes holding code 101 and a message; the push must show the custom
        // reward toast, a gold animation, and notification 1000 with the message as its text.
        Intent push = new Intent(app, ReceivePushService.class).putExtra("taskid", "t1").putExtra("messageid", "m1")
                .putExtra("payload", "{\"code\":101,\"message\":\"任务审核通过\"}".getBytes(StandardCharsets.UTF_8));
        Robolectric.buildService(ReceivePushService.class, push).create().startCommand(0, 1);
        assertTrue(Session.await(() -> ShadowToast.showedCustomToast("恭喜你，收到奖励", R.id.tv_toast)));
        assertTrue(Session.await(() -> dialogs.contains("GoldAnimDialog")));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("任务审核通过", shadowOf(notifications).getNotification(1000).extras.getString("android.text"));
    }

    @Test
    public void shareDialogHandsTheInvitationToWeChatAndQq() {
        MainActivity main = main("13900040012");
        main.findViewById(R.id.red_packet_image).performClick();
        popup(R.id.iv_share).getContentView().findViewById(R.id.iv_share).performClick();
        Session.idle();
        // With neither WeChat nor the QQ SDK present, each target must answer with its own toast.
        shareTarget(main, R.id.td_share_by_wechat);
        assertEquals(Session.string(R.string.wechat_not_installed), Session.toast());
        main.findViewById(R.id.red_packet_image).performClick();
        popup(R.id.iv_share).getContentView().findViewById(R.id.iv_share).performClick();
        Session.idle();
        shareTarget(main, R.id.td_share_by_qq_friend);
        assertEquals("QQ SDK is not available", Session.toast());
    }

    // ---- helpers ----

    /** Logs tel in from a fresh phone and shows the main screen, noting the dialogs it shows. */
    private ActivityController<MainActivity> launch(String tel) {
        // Every launch, even a repeated one for the same number, goes through freshPhone,
        // registered and a new login, so what a later launch shows depends on what the backend
        // kept.
        Session.freshPhone();
        Session.registered(tel);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, Session.login(tel, Session.PASSWORD)).create();
        // Registered between create and start, so fragments added in onCreate are recorded when
        // they start; false limits the callback to this manager's own fragments, not child
        // fragments.
        controller.get().getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentStarted(FragmentManager manager, Fragment fragment) {
                dialogs.add(fragment.getClass().getSimpleName());
            }
        }, false);
        // Runs the rest of the lifecycle by hand, now that the callback is in place.
        controller.start().postCreate(null).resume().visible();
        Session.idle();
        return controller;
    }

    /** Waits for the new-user reward's gold animation to play and close itself. */
    private void rewardShownAndGone(MainActivity main) {
        assertTrue(Session.await(() -> dialogs.contains("GoldAnimDialog")));
        // Each poll advances the main looper clock by 100 ms so the animation's delayed close can
        // run; the wait ends once no fragment has the GoldAnimDialog tag.
        assertTrue(Session.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return main.getSupportFragmentManager().findFragmentByTag("GoldAnimDialog") == null;
        }));
    }

    private MainActivity main(String tel) {
        return launch(tel).get();
    }

    /** The one tab fragment shown in fl_main. */
    private static Fragment shownTab(MainActivity main) {
        Fragment shown = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // A fragment counts only when it sits in fl_main, is added and is not hidden; a second
            // such fragment fails the test, and none gives null.
            if (fragment.getId() == R.id.fl_main && fragment.isAdded() && !fragment.isHidden()) {
                assertNull("two tabs shown", shown);
                shown = fragment;
            }
        }
        return shown;
    }

    private static int count(MainActivity main, Class<?> type) {
        int count = 0;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Counts every fragment in the manager that is an instance of type, subclasses
            // included.
            count += type.isInstance(fragment) ? 1 : 0;
        }
        return count;
    }

    private PopupWindow popup(int viewId) {
        // The popup is identified by a view it must contain; the wait is not asserted, so the
        // assertion below reports a popup that never appeared or lacks viewId.
        Session.await(() -> latestPopupShowing() && shadowOf(app).getLatestPopupWindow().getContentView().findViewById(viewId) != null);
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup != null && popup.isShowing() && popup.getContentView().findViewById(viewId) != null);
        return popup;
    }

    private boolean latestPopupShowing() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing();
    }

    private static View day(RecyclerView days, int position) {
        // Measures and lays out the list 1080 px wide before looking up a holder, since a
        // RecyclerView without layout has no view holders; a position that is not laid out gives
        // null and then a NullPointerException.
        days.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        days.layout(0, 0, 1080, days.getMeasuredHeight());
        return days.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String status(RecyclerView days, int position) {
        return ((TextView) day(days, position).findViewById(R.id.tv_status)).getText().toString();
    }

    private static String text(PopupWindow popup, int id) {
        return text(popup.getContentView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static android.support.v4.app.DialogFragment versionDialog(MainActivity main) {
        return (android.support.v4.app.DialogFragment) main.getSupportFragmentManager().findFragmentByTag("FindNewVersionDialog");
    }

    private static void shareTarget(MainActivity main, int target) {
        android.support.v4.app.DialogFragment share = (android.support.v4.app.DialogFragment)
                main.getSupportFragmentManager().findFragmentByTag("ChooseShareDialog");
        assertNotNull(share);
        share.getView().findViewById(target).performClick();
        Session.idle();
    }

    private static QBadgeView badge(MainActivity main) {
        // The first QBadgeView found under the decor view, or null if there is none.
        return find((ViewGroup) main.getWindow().getDecorView(), QBadgeView.class);
    }

    /**
     * Searches depth first in child order and returns the first view of type; a matching group is
     * returned without searching inside it.
     */
    private static <T> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            T found = child instanceof ViewGroup ? find((ViewGroup) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private Intent startedService(Class<?> type) {
        // Drains the application's started-service queue until an intent for type turns up;
        // services started before it are consumed and lost to later calls.
        for (Intent started = shadowOf(app).getNextStartedService(); started != null; started = shadowOf(app).getNextStartedService()) {
            if (started.getComponent().getClassName().equals(type.getName())) {
                return started;
            }
        }
        throw new AssertionError(type.getSimpleName() + " not started");
    }

    private static Intent installIntent(Activity from) {
        // A one-element array, so the lambda can keep the install intent it finds.
        final Intent[] install = new Intent[1];
        Session.await(() -> {
            Intent started = shadowOf(from).getNextStartedActivity();
            // Non-view activities started in the meantime are dropped from the queue; the first
            // ACTION_VIEW intent is kept, and polling stops once it is set.
            install[0] = started != null && Intent.ACTION_VIEW.equals(started.getAction()) ? started : install[0];
            return install[0] != null;
        });
        return install[0];
    }

    private static void join(Thread thread) {
        try {
            thread.join();
        } catch (InterruptedException e) {
            // An interrupted join fails the test, with the interruption as its cause.
            throw new AssertionError(e);
        }
    }

    /** The invite code that the backend gives tel at login. */
    private static String inviteCode(String tel) {
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        // The login request carries the password's md5 rather than the plain text.
        map.put("password", SignUtil.md5(Session.PASSWORD));
        final PersonBean[] person = new PersonBean[1];
        RequestManager.getInstance().request("login", map, new ResultCallback<PersonBean>() {
            @Override
            public void onSuccess(PersonBean bean) {
                person[0] = bean;
            }

            @Override
            public void onFailure(String error) {
                throw new AssertionError(error);
            }
        });
        // Not asserted; if no reply arrives, person[0] stays null and the next line throws.
        Session.await(() -> person[0] != null);
        return person[0].getData().getInvite_code();
    }

    /** Another phone registers tel with the invitation code it was given. */
    private static void registerWithShareCode(String tel, String shareCode) {
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        // The code request must come first so the backend has a code for tel to put into
        // verification; the same map is then extended for the register request.
        request("getVerificationCode", map);
        map.put("password", SignUtil.md5(Session.PASSWORD));
        map.put("verification", TestMainApplication.backend().accounts.codeSentTo(tel));
        map.put("sharecode", shareCode);
        request("register", map);
    }

    private static void request(String key, Map<String, Object> map) {
        final boolean[] done = new boolean[1];
        RequestManager.getInstance().request(key, map, new ResultCallback<com.zentetor.common_server.bean.DataNullBean>() {
            @Override
            public void onSuccess(com.zentetor.common_server.bean.DataNullBean bean) {
                // The backend's message is the assertion message, so a refused request shows why;
                // code 1 counts as success.
                assertEquals(bean.getMessage(), 1, bean.getCode());
                done[0] = true;
            }

            @Override
            public void onFailure(String error) {
                throw new AssertionError(error);
            }
        });
        // Unlike the other waits in these helpers, this one is asserted, so a request that never
        // calls back fails here.
        assertTrue(Session.await(() -> done[0]));
    }
}
