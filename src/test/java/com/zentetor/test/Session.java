/*
 * Shared setup for the app tests. freshPhone prepares the phone, registered creates the account
 * through the app's request manager, login uses LoginActivity, and main builds the MainActivity
 * that login starts, always in that order. All of them share the Robolectric application,
 * MmkvStore and the backend behind TestMainApplication. Backend answers are posted to the main
 * looper, so await, idle and nextStarted run that looper until an answer is there.
 */
package com.zentetor.test;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.fansonlib.http.RequestManager;
import com.example.fansonlib.http.ResultCallback;
import com.example.fansonlib.storage.MmkvStore;
import com.solvotec.lib_common.util.SignUtil;
import com.zentetor.common_server.bean.DataNullBean;
import com.zentetor.test.module.login.login.LoginActivity;
import com.zentetor.zhuan.service.ReceivePushService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: a phone as the app finds it (permissions granted, a device id, the push client
 * id), an account registered through the app's request manager, login through LoginActivity, and
 * waiting for the backend's answers, which arrive on the main looper.
 */
public final class Session {

    /**
     * Typed in plain text on the login screen; requests sent from here carry its MD5.
     */
    public static final String PASSWORD = "secret1";

    private Session() {
    }

    /** A fresh install on a phone that granted the app's permissions. */
    public static void freshPhone() {
        // Clears the stored login and the push client id, so the client id has to be delivered
        // again below.
        MmkvStore.clearAll();
        Context app = RuntimeEnvironment.getApplication();
        // The push client id that the app's start asked the push SDK to hand to its receiver.
        for (Intent started : shadowOf(RuntimeEnvironment.getApplication()).getAllStartedServices()) {
            // Only started services whose intent carries a client id are handed to
            // ReceivePushService.
            if (started.hasExtra("clientid")) {
                Robolectric.buildIntentService(ReceivePushService.class, started).create().handleIntent();
            }
        }
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(0, "860000000000001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /** Registers tel with {@link #PASSWORD} unless the backend knows it already. */
    public static void registered(String tel) {
        // Registers only unknown numbers, so calling this again for the same number does nothing.
        if (TestMainApplication.backend().accounts.byTel(tel) == null) {
            send("getVerificationCode", tel, null);
            // The register request uses the code the backend recorded for the request just before
            // it.
            send("register", tel, TestMainApplication.backend().accounts.codeSentTo(tel));
        }
    }

    private static void send(String key, String tel, String code) {
        // Both requests send the same fields; the code is null when only asking for one.
        Map<String, Object> map = new HashMap<>();
        map.put("tel", tel);
        map.put("password", SignUtil.md5(PASSWORD));
        map.put("verification", code);
        // A one-element array carries the answer out of the anonymous callback.
        final DataNullBean[] answer = new DataNullBean[1];
        RequestManager.getInstance().request(key, map, new ResultCallback<DataNullBean>() {
            @Override
            public void onSuccess(DataNullBean bean) {
                answer[0] = bean;
            }

            @Override
            public void onFailure(String error) {
                // A failed request fails the test, thrown from the callback while the looper runs.
                throw new AssertionError(error);
            }
        });
        // If no answer comes within await's limit, answer[0] stays null and the next line throws a
        // NullPointerException; an answer must carry code 1.
        await(() -> answer[0] != null);
        assertEquals(1, answer[0].getCode());
    }

    /** Types tel and password on the login screen and taps login; the screen it opens, or null. */
    public static Intent login(String tel, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_username)).setText(tel);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return nextStarted(login);
    }

    /** A fresh phone, a registered account logged in, and the main screen it opens. */
    public static MainActivity main(String tel) {
        freshPhone();
        registered(tel);
        Intent next = login(tel, PASSWORD);
        // MainActivity is built from the intent the login screen started, then the looper runs so
        // its first requests answer.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return main;
    }

    /** The next activity that from starts, waiting for the backend's answer; null if none. */
    public static Intent nextStarted(Activity from) {
        final Intent[] next = new Intent[1];
        await(() -> {
            // Each poll takes the next started intent off the queue; intents without a component
            // are dropped, and null is returned when waiting runs out.
            Intent started = shadowOf(from).getNextStartedActivity();
            next[0] = started != null && started.getComponent() != null ? started : null;
            return next[0] != null;
        });
        return next[0];
    }

    /** Builds and shows the activity that intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // The class comes from the intent's component name; T is the caller's guess and is not
            // checked.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T shown = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return shown;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** A string of the app. */
    public static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** The first view under root that shows text, or null. */
    public static View withText(View root, String text) {
        // Hidden views match too; the search is depth-first and returns the first match.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the latest toast, shown in the toast's own layout; null if none was shown. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        // Reads the text view tv_toast from the toast's custom view, so a toast without that view
        // fails here.
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /** Runs the main looper until condition holds, or about three seconds have passed. */
    public static boolean await(BooleanSupplier condition) {
        // 300 rounds with a 10 ms sleep give about three seconds; false on timeout, which many
        // callers ignore.
        for (int i = 0; i < 300; i++) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return true;
            }
            sleep();
        }
        return false;
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets pending answers arrive: the main looper runs for about half a second. */
    public static void idle() {
        // Always runs all 50 rounds, about half a second, even if nothing is pending.
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            sleep();
        }
    }
}
