package com.zentetor.test;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.zentetor.test.module.login.find_password.FindPasswordActivity;
import com.zentetor.test.module.login.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Find password, from the login screen's "forgot password" text. */
@RunWith(RobolectricTestRunner.class)
public class AccountRecoveryTest {

    private static final String TEL = "13900001002";
    private static final String NEW_PASSWORD = "better2";

    @Test
    public void newPasswordWorksAfterwardsAndTheOldOneNot() {
        Session.freshPhone();
        Session.registered(TEL);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_password).performClick();
        AppCompatActivity find = Session.open(Session.nextStarted(login));
        assertEquals(FindPasswordActivity.class, find.getClass());

        type(find, R.id.et_username, TEL);
        find.findViewById(R.id.tv_get_code).performClick();
        assertTrue(Session.await(() -> TestMainApplication.backend().accounts.codeSentTo(TEL) != null));
        type(find, R.id.et_password, NEW_PASSWORD);
        type(find, R.id.et_verify, TestMainApplication.backend().accounts.codeSentTo(TEL));
        find.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Session.await(() -> !find.getSupportFragmentManager().getFragments().isEmpty()));
        DialogFragment done = (DialogFragment) find.getSupportFragmentManager().getFragments().get(0);
        done.getDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals(LoginActivity.class.getName(), Session.nextStarted(find).getComponent().getClassName());
        assertTrue(find.isFinishing());

        assertNull(Session.login(TEL, Session.PASSWORD));
        assertEquals(MainActivity.class.getName(), Session.login(TEL, NEW_PASSWORD).getComponent().getClassName());
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
