/*
 * Checks the login screen's phone-and-password flow under Robolectric, with the phone number TEL
 * registered before each test. Each test drives Session.login and then reads the next started
 * Intent, the login flags MmkvStore keeps, and the last toast.
 */
package com.zentetor.test;

import android.app.Activity;
import android.content.Intent;

import com.example.fansonlib.storage.MmkvStore;
import com.zentetor.test.module.login.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Account login on LoginActivity against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Eleven digits; the malformed-number case uses its first ten digits.
     */
    private static final String TEL = "13800138000";

    @Before
    public void registeredPhone() {
        // Runs before registered(TEL), so the number is registered on the freshly set state.
        Session.freshPhone();
        Session.registered(TEL);
    }

    @Test
    public void registeredPhoneLogsInAndOpensMain() {
        Intent next = Session.login(TEL, Session.PASSWORD);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(MmkvStore.getBoolean("USER_IS_LOGIN"));
        assertEquals(TEL, MmkvStore.getString("TEL"));
    }

    @Test
    public void wrongPasswordIsRefusedByTheServer() {
        assertNull(Session.login(TEL, "wrong12"));
        assertFalse(MmkvStore.getBoolean("USER_IS_LOGIN"));
    }

    @Test
    public void malformedInputIsRefusedOnScreen() {
        // A ten-digit number and a five-digit password are each refused, and each case is checked
        // by its own toast text.
        assertNull(Session.login("1380013800", Session.PASSWORD));
        assertEquals(Session.string(R.string.input_correct_tel_no), Session.toast());
        assertNull(Session.login(TEL, "12345"));
        assertEquals(Session.string(R.string.input_six_number_password), Session.toast());
    }

    @Test
    public void backOnTheLoginScreenClosesTheApp() {
        // setup() takes the activity through create, start and resume, so onBackPressed acts on a
        // visible screen.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.onBackPressed();
        assertTrue(login.isFinishing());
    }
}
