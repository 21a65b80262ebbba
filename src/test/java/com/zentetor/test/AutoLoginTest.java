/*
 * Checks where the splash screen goes when a login is already stored. Each test starts from a
 * fresh phone and stores the login state, either through a real login or directly in MmkvStore. It
 * then runs the splash through its 2000 ms delay and reads the class of the activity the splash
 * started.
 */
package com.zentetor.test;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.fansonlib.storage.MmkvStore;
import com.zentetor.test.module.login.login.LoginActivity;
import com.zentetor.test.module.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Auto login from the splash screen when a login is stored (USER_IS_LOGIN). */
@RunWith(RobolectricTestRunner.class)
public class AutoLoginTest {

    private static final String TEL = "13900001003";

    @Before
    public void phone() {
        Session.freshPhone();
    }

    /** The splash screen that afterSplash started last. */
    private static Activity splash;

    /** The screen the splash opens after its delay. */
    private static String afterSplash() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Kept in the shared field so the calling test can check afterwards that this splash
        // finished.
        splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        return Session.nextStarted(splash).getComponent().getClassName();
    }

    @Test
    public void storedLoginOpensMain() {
        Session.registered(TEL);
        Session.login(TEL, Session.PASSWORD);
        assertEquals(MainActivity.class.getName(), afterSplash());
        assertTrue(MmkvStore.getBoolean("AUTO_LOGIN"));
    }

    @Test
    public void unknownUserOrNoPushIdIsSentToLogin() {
        MmkvStore.putBoolean("USER_IS_LOGIN", true);
        // A stored login flag with a user id that the backend does not know must clear
        // USER_IS_LOGIN and fall back to the login screen.
        MmkvStore.putInt("USER_ID", 99999);
        assertEquals(LoginActivity.class.getName(), afterSplash());
        assertFalse(MmkvStore.getBoolean("USER_IS_LOGIN"));
        // Back from the login screen must not return to a splash that no longer moves on.
        assertTrue(splash.isFinishing());

        Session.registered(TEL);
        Session.login(TEL, Session.PASSWORD);
        // Removing the stored cid after a real login leaves a valid user without that key, which
        // must also send the splash to login, with the retry toast.
        MmkvStore.removeKeys("cid");
        assertEquals(LoginActivity.class.getName(), afterSplash());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.data_is_error_need_retry), Session.toast());
    }
}
