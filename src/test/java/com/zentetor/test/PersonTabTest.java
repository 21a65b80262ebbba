package com.zentetor.test;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.example.fansonlib.storage.MmkvStore;
import com.zentetor.test.module.person.info.PersonInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The person tab and the profile screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class PersonTabTest {

    @Test
    public void personTabShowsTheUserAndTheLatestNoticeOnce() {
        MainActivity main = PersonScreens.personTab("13900000001");
        assertEquals("用户" + PersonScreens.user("13900000001").userId, PersonScreens.text(main.getWindow().getDecorView(), R.id.tv_name));
        View dot = main.findViewById(R.id.view_message_dot);
        assertEquals(View.VISIBLE, dot.getVisibility());
        main.findViewById(R.id.layout_message).performClick();
        Session.idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("每日可提现一次，1至3个工作日到账", PersonScreens.text(popup.getContentView(), R.id.tv_message_content));
        assertEquals(View.GONE, dot.getVisibility());

        main = PersonScreens.personTab("13900000001");
        assertEquals(View.GONE, main.findViewById(R.id.view_message_dot).getVisibility());
    }

    @Test
    public void incompleteProfileAsksToFillItIn() {
        MainActivity main = PersonScreens.personTab("13900000002");
        PersonScreens.confirm();
        assertEquals(PersonInfoActivity.class.getName(), Session.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void editedNameAndSignAreReturnedOnTheNextLogin() {
        Activity info = profile("13900000003");
        edit(info, R.id.tv_name, "小明");
        edit(info, R.id.tv_member_sign, "天天向上");
        assertEquals("小明", PersonScreens.text(info.getWindow().getDecorView(), R.id.tv_name));

        MainActivity main = PersonScreens.personTab("13900000003");
        assertEquals("小明", PersonScreens.text(main.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("天天向上", PersonScreens.text(main.getWindow().getDecorView(), R.id.tv_sign));
    }

    @Test
    public void anEmptyNameIsRefused() {
        Activity info = profile("13900000004");
        edit(info, R.id.tv_name, "");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.input_nickname), Session.toast());
        assertTrue(info.findViewById(R.id.edit_text).isShown());
        assertEquals("用户" + PersonScreens.user("13900000004").userId, MmkvStore.getString("USER_NAME"));
    }

    /** The profile screen, opened from the person tab's user info. */
    private static Activity profile(String tel) {
        MainActivity main = PersonScreens.personTab(tel);
        main.findViewById(R.id.layout_info).performClick();
        return Session.open(Session.nextStarted(main));
    }

    /** Taps field on the profile screen, types value in its editor and confirms. */
    private static void edit(Activity info, int field, String value) {
        info.findViewById(field).performClick();
        Session.idle();
        ((EditText) info.findViewById(R.id.edit_text)).setText(value);
        info.findViewById(R.id.tv_confirm).performClick();
        Session.idle();
    }
}
