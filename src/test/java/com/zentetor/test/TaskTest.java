/*
 * Drives the task tab, the task detail, sub-task completion and the screenshot upload from a
 * logged-in main screen. Rows are found by the text they show, through row and texts. These see
 * only the children a RecyclerView has laid out, which is why the tall w360dp-h1600dp screen is
 * configured. Each test uses its own phone number, so the user is fresh each time. The UI is
 * checked, and so is the backend's record through
 * TestMainApplication.backend().tasks.state(userId(), id). rob keeps an ActivityController so that
 * pause() and resume() can stand for leaving to a task app and coming back.
 * ShadowLooper.idleMainLooper moves the clock forward.
 */
package com.zentetor.test;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.example.fansonlib.storage.MmkvStore;
import com.zentetor.backend.Tasks;
import com.zentetor.module_task.TaskActivity;
import com.zentetor.module_task.detail.normal.has_completed.HasCompletedFragment;
import com.zentetor.module_task.detail.normal.not_complete.NotCompleteFragment;
import com.zentetor.module_task.sreenshot.ScreenshotAdapter;
import com.zentetor.module_task.sreenshot.ScreenshotFragment;
import com.zentetor.test.module.task.jxw_list.JxwTaskListFragment;
import com.zentetor.test.module.task.jxw_ongoing.JxwOngoingFragment;
import com.zentetor.test.module.task.self_list.SelfTaskListFragment;
import com.zentetor.test.module.task.self_ongoing.OngoingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task tab, task detail, finishing a task and screenshots, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class TaskTest {

    /**
     * Task names matched against row text; tests that finish LEDGER sub-tasks install
     * com.example.ledger first, and WEATHER ones install com.example.weather.
     */
    private static final String LEDGER = "记账本";
    private static final String WEATHER = "天气预报";

    @Test
    public void taskTabListsTheTasksAndTheJxwGames() {
        MainActivity main = taskTab("13900060001");
        View tasks = row(list(fragment(main, SelfTaskListFragment.class)), LEDGER);
        // The row's texts are the failure message, so a failing run shows what the row did hold.
        assertTrue(texts(tasks), texts(tasks).contains("剩余"));
        row(list(fragment(main, SelfTaskListFragment.class)), WEATHER);
        main.findViewById(R.id.td_jxw_task).performClick();
        row(list(fragment(main, JxwTaskListFragment.class)), "消消乐");
        // A new user has no games yet, so this page must show the no-data text; await polls
        // because the page loads after the tap.
        main.findViewById(R.id.td_my_game).performClick();
        String noData = main.getString(R.string.loading_state_no_data);
        assertTrue(Session.await(() -> texts(fragment(main, JxwOngoingFragment.class).getView()).contains(noData)));
    }

    @Test
    public void robbedTaskOpensItsDetailAndIsOngoingUntilGivenUp() {
        MainActivity main = taskTab("13900060002");
        // rob builds the detail from the Intent the list row starts and lets posted work run
        // before the progress text is read.
        TaskActivity detail = rob(main, LEDGER).get();
        assertTrue(texts(detail.findViewById(R.id.fl_main)).contains("已完成0/3"));
        // The robbed task must now appear on the ongoing page.
        main.findViewById(R.id.td_my_app).performClick();
        View ongoing = row(list(fragment(main, OngoingFragment.class)), LEDGER);
        ongoing.findViewById(R.id.cl_task_adapter).performClick();
        // Tapping the row body starts TaskActivity again; only the Intent is checked, nothing is
        // launched.
        assertEquals(TaskActivity.class.getName(), Session.nextStarted(main).getComponent().getClassName());
        ongoing.findViewById(R.id.sb_abandon_task).performClick();
        // Giving up asks for confirmation in a dialog fragment tagged DoubleDialog; dialog() idles
        // and searches again on each call.
        assertEquals("确定放弃该任务吗？", ((TextView) dialog(main, "DoubleDialog").findViewById(R.id.tv_message)).getText().toString());
        dialog(main, "DoubleDialog").findViewById(R.id.btn_confirm).performClick();
        // After confirming, the row leaves the list once the backend answers, so the check polls.
        assertTrue(Session.await(() -> !texts(list(fragment(main, OngoingFragment.class))).contains(LEDGER)));
        // Switching to the self-task tab and back shows the ongoing page again, and with nothing
        // robbed it must show the no-data text.
        main.findViewById(R.id.td_self_task).performClick();
        main.findViewById(R.id.td_my_app).performClick();
        String noData = main.getString(R.string.loading_state_no_data);
        assertTrue(Session.await(() -> texts(fragment(main, OngoingFragment.class).getView()).contains(noData)));
    }

    @Test
    public void soldOutTaskIsRefusedWithTheServersMessage() {
        MainActivity main = taskTab("13900060008");
        View soldOut = row(list(fragment(main, SelfTaskListFragment.class)), "阅读器");
        // The row is still listed, marked 补充中, and tapping it reaches the server.
        assertTrue(texts(soldOut).contains("补充中"));
        soldOut.performClick();
        assertTrue(Session.await(() -> "任务已被抢完".equals(Session.toast())));
        // The refusal only shows the server's message; no detail screen is started.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void finishingAnActiveSubTaskAfterItsRunTimeMovesItToCompleted() {
        // Registers the package so the detail can treat the task app as installed before
        // go-complete is tapped.
        installed("com.example.ledger");
        ActivityController<TaskActivity> detail = rob(taskTab("13900060003"), LEDGER);
        row(list(fragment(detail.get(), NotCompleteFragment.class)), "下载试玩").findViewById(R.id.btn_go_complete).performClick();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        // Pausing and resuming stands for going to the task app and coming back; the success
        // custom toast is expected only after this.
        detail.pause().resume();
        assertTrue(Session.await(() -> ShadowToast.showedCustomToast("恭喜完成任务", R.id.tv_toast)));
        ((TabLayout) detail.get().findViewById(R.id.tabLayout)).getTabAt(1).select();
        row(list(fragment(detail.get(), HasCompletedFragment.class)), "下载试玩");
        // The backend's record of sub-task 11 for this user must now read valid.
        assertEquals("valid", TestMainApplication.backend().tasks.state(userId(), 11));
        // Its income is unread on the report tab's task entry.
        MainActivity main = Session.main("13900060003");
        // Opens the main screen again for the same phone and goes to the report tab.
        main.findViewById(R.id.navigation_report).performClick();
        Session.idle();
        // The finished task's income counts as one unread on the task entry.
        assertEquals(1, MoneyTest.badge(main.findViewById(R.id.tv_task)));
    }

    @Test
    public void subTaskOpenedForLessThanItsTimeIsNotFinished() {
        installed("com.example.ledger");
        ActivityController<TaskActivity> detail = rob(taskTab("13900060004"), LEDGER);
        row(list(fragment(detail.get(), NotCompleteFragment.class)), "下载试玩").findViewById(R.id.btn_go_complete).performClick();
        // The remaining-time toast shows at the tap itself, before any time has passed.
        assertEquals("还需活跃30秒", Session.toast());
        // 25 seconds is 5 short of the 30 required, so after the return the same message shows and
        // the record stays initial.
        ShadowLooper.idleMainLooper(25, TimeUnit.SECONDS);
        detail.pause().resume();
        Session.idle();
        assertEquals("还需活跃30秒", Session.toast());
        assertEquals("initial", TestMainApplication.backend().tasks.state(userId(), 11));
        // Time counts only while the task app runs: the time back in this app is not added.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        // A further 30 seconds spent outside a fresh run still leaves sub-task 11 at initial.
        detail.pause().resume();
        Session.idle();
        assertEquals("initial", TestMainApplication.backend().tasks.state(userId(), 11));
    }

    @Test
    public void lockedSubTasksWaitForTheOneBeforeAndTheirDay() {
        installed("com.example.ledger");
        ActivityController<TaskActivity> detail = rob(taskTab("13900060005"), LEDGER);
        NotCompleteFragment subTasks = fragment(detail.get(), NotCompleteFragment.class);
        View nextDay = row(list(subTasks), "次日打开");
        // Both later sub-tasks start locked.
        assertTrue(texts(nextDay).contains("待解锁"));
        assertTrue(texts(row(list(subTasks), "注册截图")).contains("待解锁"));
        // Tapping a locked sub-task must not start the run timer, so no remaining-time toast may
        // have been shown.
        nextDay.findViewById(R.id.btn_go_complete).performClick();
        Session.idle();
        assertFalse(ShadowToast.showedCustomToast("还需活跃30秒", R.id.tv_toast));

        row(list(subTasks), "下载试玩").findViewById(R.id.btn_go_complete).performClick();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        detail.pause().resume();
        // Tomorrow as yyyy-MM-dd: the current time plus 24 × 3600 × 1000 = 86,400,000 ms.
        // Finishing the first sub-task makes the next-day row show this date.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 24 * 3600 * 1000L));
        assertTrue(Session.await(() -> texts(list(subTasks)).contains(tomorrow)));
        // The screenshot sub-task stays locked, and sub-task 12 reads lock in the backend.
        assertTrue(texts(row(list(subTasks), "注册截图")).contains("待解锁"));
        assertEquals("lock", TestMainApplication.backend().tasks.state(userId(), 12));
    }

    @Test
    public void screenshotIsUploadedSubmittedAndListed() throws IOException {
        installed("com.example.weather");
        MainActivity main = taskTab("13900060006");
        Intent opened = robIntent(main, WEATHER);
        TaskActivity detail = Session.open(opened);
        ScreenshotFragment screenshot = screenshotPage(detail);
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        File file = new File(detail.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(picture);
        }
        // The screenshot list has a row for each picture required; pick fills row 0 through the
        // picker.
        pick(detail, list(screenshot).getChildAt(0), file);
        ((EditText) screenshot.getView().findViewById(R.id.et_content)).setText("weather_fan");
        // The button reads submit while nothing has been sent.
        assertEquals(Session.string(R.string.submit), ((TextView) screenshot.getView().findViewById(R.id.sb_submit)).getText().toString());
        screenshot.getView().findViewById(R.id.sb_submit).performClick();
        assertEquals("the task asks for two screenshots", "未选择图片", Session.toast());
        assertEquals("initial", TestMainApplication.backend().tasks.state(userId(), 21));
        pick(detail, list(screenshot).getChildAt(1), file);
        screenshot.getView().findViewById(R.id.sb_submit).performClick();
        assertTrue(Session.await(() -> "提交成功，请等待审核".equals(Session.toast())));
        // A full submission moves sub-task 21 to invalid in the backend.
        assertEquals("invalid", TestMainApplication.backend().tasks.state(userId(), 21));

        // Opens the same Intent again; the new screenshot page must show what the backend stored.
        ScreenshotFragment again = screenshotPage(Session.open(opened));
        // The stored file's name is the part of the URL after the last '/', so a URL ending in
        // /files/abc.png gives abc.png.
        String url = ((ScreenshotAdapter) list(again).getAdapter()).getScreenshotUrls().get(0);
        assertArrayEquals(picture, TestMainApplication.backend().tasks.picture(url.substring(url.lastIndexOf('/') + 1)));
        assertEquals(View.VISIBLE, list(again).getChildAt(0).findViewById(R.id.iv_screenshot).getVisibility());
        // The text entered before the submission comes back with the page.
        assertEquals("weather_fan", ((EditText) again.getView().findViewById(R.id.et_content)).getText().toString());
    }

    @Test
    public void deniedStoragePermissionShowsItsMessageAndUploadsNothing() {
        installed("com.example.weather");
        MainActivity main = taskTab("13900060007");
        TaskActivity detail = Session.open(robIntent(main, WEATHER));
        ScreenshotFragment screenshot = screenshotPage(detail);
        // Denies storage and asks for a rationale, so the add-photo tap takes the
        // permission-request path.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(detail.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE, true);
        list(screenshot).getChildAt(0).findViewById(R.id.iv_add_photo).performClick();
        // Robolectric records the request; the test reads its request code and delivers the denial
        // itself.
        ShadowActivity.PermissionsRequest request = shadowOf(detail).getLastRequestedPermission();
        detail.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        Session.idle();
        assertEquals("权限被拒绝", Session.toast());
        // Drains every started activity; none of them may be the picker.
        for (Intent started; (started = shadowOf(detail).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_GET_CONTENT, started.getAction());
        }
        screenshot.getView().findViewById(R.id.sb_submit).performClick();
        // With no picture added, submit is refused and sub-task 21 stays initial.
        assertEquals("未选择图片", Session.toast());
        assertEquals("initial", TestMainApplication.backend().tasks.state(userId(), 21));
    }

    /** Adds the picture in that screenshot row through the picker. */
    private static void pick(TaskActivity detail, View row, File file) {
        // The add-photo tap must start the picker for a result.
        row.findViewById(R.id.iv_add_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // receiveResult matches the recorded request and returns RESULT_OK with the file's Uri, as
        // if that file had been picked.
        shadowOf(detail).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Logged in, on the task tab. */
    private static MainActivity taskTab(String tel) {
        // Logs in as a new user for this phone, then opens the task tab.
        MainActivity main = Session.main(tel);
        main.findViewById(R.id.navigation_task).performClick();
        // Lets the tab's fragment transactions and posted work run before any lookup.
        Session.idle();
        return main;
    }

    /** Taps a task of the task tab's first page: the task detail it opens. */
    private static Intent robIntent(MainActivity main, String app) {
        row(list(fragment(main, SelfTaskListFragment.class)), app).performClick();
        Intent detail = Session.nextStarted(main);
        assertEquals(TaskActivity.class.getName(), detail.getComponent().getClassName());
        return detail;
    }

    private static ActivityController<TaskActivity> rob(MainActivity main, String app) {
        // setup() runs create through resume; the controller is returned so tests can pause and
        // resume later.
        ActivityController<TaskActivity> detail = Robolectric.buildActivity(TaskActivity.class, robIntent(main, app)).setup();
        Session.idle();
        return detail;
    }

    /** The special task's dialog, and its submit: the screenshot page. */
    private static ScreenshotFragment screenshotPage(TaskActivity detail) {
        // Go-complete on 关注截图 opens SpecialTaskDialog, and its submit opens the screenshot page.
        row(list(fragment(detail, NotCompleteFragment.class)), "关注截图").findViewById(R.id.btn_go_complete).performClick();
        dialog(detail, "SpecialTaskDialog").findViewById(R.id.btn_submit).performClick();
        // Idles so the screenshot fragment is attached before the lookup.
        Session.idle();
        return fragment(detail, ScreenshotFragment.class);
    }

    private static void installed(String packageName) {
        // Only packageName is set; that is enough for Robolectric's package manager to list the
        // package as installed.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static int userId() {
        // The logged-in user's id as MmkvStore holds it, used as the key to the backend's task
        // records.
        return MmkvStore.getInt("USER_ID");
    }

    /** The fragment of that class (exactly) that the activity shows, at any depth. */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = find(activity.getSupportFragmentManager(), type);
        // Fails with the class name rather than returning null, so a missing page names itself.
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }

    /**
     * Depth-first: each fragment is checked, then its own child fragments, before the next
     * sibling. The first match in that order wins.
     */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            // Exact class equality, so a subclass of type does not match.
            if (fragment.getClass() == type) {
                return type.cast(fragment);
            }
            T inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The view of a dialog the activity shows, by its tag. */
    private static View dialog(FragmentActivity activity, String tag) {
        // Idles first, so a dialog shown by the preceding click is committed.
        Session.idle();
        // Checks the activity's manager and then every nested child manager, in the order
        // managers() lists them.
        for (FragmentManager manager : managers(activity.getSupportFragmentManager())) {
            if (manager.findFragmentByTag(tag) != null) {
                return manager.findFragmentByTag(tag).getView();
            }
        }
        throw new AssertionError("no dialog " + tag);
    }

    private static List<FragmentManager> managers(FragmentManager manager) {
        // Preorder: the root manager comes first, then each fragment's child managers recursively.
        List<FragmentManager> all = new ArrayList<>();
        all.add(manager);
        for (Fragment fragment : manager.getFragments()) {
            all.addAll(managers(fragment.getChildFragmentManager()));
        }
        return all;
    }

    /** The list a page shows. */
    private static RecyclerView list(Fragment page) {
        View view = page.getView();
        // Tries recyclerView, then rv_has_completed. The instanceof check also skips an id that is
        // missing, since null is never a RecyclerView.
        for (int id : new int[]{R.id.recyclerView, R.id.rv_has_completed}) {
            if (view.findViewById(id) instanceof RecyclerView) {
                return view.findViewById(id);
            }
        }
        throw new AssertionError("no list in " + page);
    }

    /** The row of a list that shows text, waiting for the backend's answer. */
    private static View row(RecyclerView list, String text) {
        // A one-element array lets the lambda hand back the row, because a lambda can only capture
        // an effectively final local.
        View[] found = new View[1];
        // Polls until a laid-out row shows the text; the return value is ignored because found[0]
        // tells success.
        Session.await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    found[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        if (found[0] == null) {
            // On failure, shows every text the list holds, to help diagnose the run.
            throw new AssertionError("no row " + text + " in\n" + texts(list));
        }
        return found[0];
    }

    /** The texts a view tree shows, one a line. */
    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A view that is not VISIBLE, such as GONE or INVISIBLE, is skipped along with all its
        // descendants. For example, a visible group holding TextViews "A" and "B" and a GONE
        // TextView "C" gives "A\nB\n".
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView) {
                out.append(((TextView) view).getText()).append('\n');
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.append(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out.toString();
    }
}
