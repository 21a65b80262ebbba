/*
 * Follows first use from the splash into guidance and swipes through its three pages with
 * synthetic touch events. A swipe the other way on the first page must leave the pager where it
 * is. Each forward swipe must advance one page. The start button must appear only on the last
 * page, and it must open login.
 */
package com.zentetor.test;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ViewFlipper;

import com.example.fansonlib.storage.MmkvStore;
import com.zentetor.test.module.login.login.LoginActivity;
import com.zentetor.test.module.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/** First use: the splash opens guidance, whose pages are swiped through to the start button. */
@RunWith(RobolectricTestRunner.class)
public class GuidanceTest {

    @Test
    public void swipingToTheLastPageShowsStartWhichOpensLogin() {
        Session.freshPhone();
        MmkvStore.putBoolean("FIRST_USE", true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        Activity guidance = Session.open(Session.nextStarted(splash));
        ViewFlipper pages = guidance.findViewById(R.id.viewFlipper);
        View start = guidance.findViewById(R.id.sb_start);
        assertEquals(3, pages.getChildCount());
        assertEquals(View.GONE, start.getVisibility());
        // A negative dx swipes the other way; on page 0 it must leave the flipper where it is.
        swipe(guidance, -400);
        assertEquals(0, pages.getDisplayedChild());
        swipe(guidance, 400);
        assertEquals(View.GONE, start.getVisibility());
        assertEquals(1, pages.getDisplayedChild());
        swipe(guidance, 400);
        assertEquals(2, pages.getDisplayedChild());
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        assertEquals(LoginActivity.class.getName(), Session.nextStarted(guidance).getComponent().getClassName());
    }

    /** A finger drawn leftwards by dx (rightwards if negative). */
    private static void swipe(Activity activity, float dx) {
        long now = SystemClock.uptimeMillis();
        // The finger starts at x 500 for a leftward swipe and at 100 for a rightward one, so a 400
        // px move stays between 100 and 500 either way: dx 400 goes from 500 to 100, and dx -400
        // goes from 100 to 500.
        float from = dx > 0 ? 500 : 100;
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 300, 0));
        // Only DOWN and UP are sent, 100 ms apart with no MOVE events between them, and y stays at
        // 300 throughout.
        activity.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, from - dx, 300, 0));
    }
}
