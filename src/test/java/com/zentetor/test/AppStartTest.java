/*
 * Starts the app the way a launcher would and follows the screens it opens. launch builds
 * SplashActivity from the package's launch intent. next builds whichever activity the previous one
 * started and prints it. The tests advance the main looper clock to get past the splash delay.
 * Stored values are wiped before each test so that the first-use flag and the share code do not
 * leak from one test into the next.
 */
package com.zentetor.test;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.example.fansonlib.storage.MmkvStore;
import com.zentetor.test.module.guidance.GuidanceActivity;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: the manifest's Application, then its launcher activity, printed as shown. Also
 * the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void freshInstall() {
        // MmkvStore is a process-wide singleton: what one test stored stays for the next.
        MmkvStore.clearAll();
    }

    /**
     * Builds the splash with the intent the package manager reports for launching the package, so
     * the splash receives what a launcher start would give it.
     */
    private Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private Activity next(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(classOf(started), started).setup().get();
        ScreenPrinter.print(shown);
        return shown;
    }

    /**
     * Turns the started intent's component name into a class; a name that does not load fails the
     * test as an assertion.
     */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void splashOpensLoginAfterItsDelay() {
        Activity splash = launch();
        assertTrue(ScreenPrinter.print(splash).contains("#iv_bg"));
        // Idling 1900 ms and then 100 ms pins the splash delay to 2000 ms: nothing may be started
        // after the first step, and the login screen must be started after the second.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(LoginActivity.class, next(splash).getClass());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstUseOpensGuidanceWithTheSharedCodeStored() {
        MmkvStore.putBoolean("FIRST_USE", true);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the code with spaces around it, and the stored SHARE_CODE must come
        // back trimmed.
        clipboard.setPrimaryClip(ClipData.newPlainText("code", " AB12CD "));
        Activity splash = launch();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        assertEquals(GuidanceActivity.class, next(splash).getClass());
        assertEquals("AB12CD", MmkvStore.getString("SHARE_CODE"));
    }
}
