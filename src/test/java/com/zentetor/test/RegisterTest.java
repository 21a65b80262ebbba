/*
 * A Robolectric test of registration. It opens the register screen from the login screen, sends a
 * wrong code and then the right one, which the backend records for the number. It checks the
 * button's countdown and that no account exists after the wrong code. The register screen's result
 * is then handed back to the login screen by hand before logging in.
 */
package com.zentetor.test;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.zentetor.test.module.login.login.LoginActivity;
import com.zentetor.test.module.login.register.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register on RegisterActivity, opened from the login screen, with the code the SMS carries. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * A number used by no other test, so byTel can show that no account was created after the
     * wrong code.
     */
    private static final String TEL = "13900001001";

    @Test
    public void registersWithTheSentCodeAndLogsIn() throws InterruptedException {
        // Clears the store and sets up the phone before the login screen is built.
        Session.freshPhone();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(Session.string(R.string.register), ((TextView) login.findViewById(R.id.tv_register)).getText().toString());
        login.findViewById(R.id.tv_register).performClick();
        Activity register = Session.open(Session.nextStarted(login));
        assertEquals(RegisterActivity.class, register.getClass());

        type(register, R.id.et_username, TEL);
        TextView codeButton = register.findViewById(R.id.tv_get_code);
        codeButton.performClick();
        // Once the code is sent, the button counts down, starting at 59.
        assertTrue(Session.await(() -> "59".contentEquals(codeButton.getText())));
        String code = TestMainApplication.backend().accounts.codeSentTo(TEL);

        type(register, R.id.et_password, Session.PASSWORD);
        type(register, R.id.et_repeat_password, Session.PASSWORD);
        type(register, R.id.et_verify, code.equals("000000") ? "111111" : "000000");
        register.findViewById(R.id.btn_register).performClick();
        assertTrue(Session.await(() -> "验证码错误".equals(Session.toast())));
        // A wrong code leaves no account behind in the backend.
        assertNull(TestMainApplication.backend().accounts.byTel(TEL));

        // Moves the main looper 60 seconds forward, so the countdown ends and the button shows its
        // text again.
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals(register.getString(R.string.get_verify_code), codeButton.getText().toString());
        type(register, R.id.et_verify, code);
        Thread.sleep(2000); // the button takes one click in two seconds
        register.findViewById(R.id.btn_register).performClick();
        assertTrue(Session.await(register::isFinishing));
        // Robolectric does not deliver a finished activity's result by itself, so register's
        // result code and intent are given to login; login is then tapped without typing anything.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent,
                shadowOf(register).getResultCode(), shadowOf(register).getResultIntent());
        login.findViewById(R.id.btn_login).performClick();
        assertEquals(MainActivity.class.getName(), Session.nextStarted(login).getComponent().getClassName());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
