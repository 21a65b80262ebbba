/*
 * Robolectric tests of the person tab and the profile screen it opens. Each test logs in its own
 * number through PersonScreens.personTab and makes changes through the profile screen's editors,
 * pickers and dialogs. To check that a change was saved, a test logs in again: Session.main clears
 * MmkvStore first, so any value found afterwards came back from the backend. Helpers at the end
 * open the profile, fill in an editor and submit a picker, each running the main looper so backend
 * answers arrive before any check.
 */
package com.zentetor.test;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.example.fansonlib.storage.MmkvStore;
import com.zentetor.test.module.person.info.PersonInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The person tab and the profile screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class PersonTabTest {

    @Test
    public void personTabShowsTheUserAndTheLatestNoticeOnce() {
        MainActivity main = PersonScreens.personTab("13900000001");
        // A new account's name is "用户" followed by its user id.
        assertEquals("用户" + PersonScreens.user("13900000001").userId, PersonScreens.text(main.getWindow().getDecorView(), R.id.tv_name));
        // The dot marks an unread notice; tapping the message area shows the latest notice in a
        // popup and hides the dot.
        View dot = main.findViewById(R.id.view_message_dot);
        assertEquals(View.VISIBLE, dot.getVisibility());
        main.findViewById(R.id.layout_message).performClick();
        Session.idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("每日可提现一次，1至3个工作日到账", PersonScreens.text(popup.getContentView(), R.id.tv_message_content));
        assertEquals(View.GONE, dot.getVisibility());

        // The store is cleared on login, so a dot that stays hidden means the read state was kept
        // by the backend.
        main = PersonScreens.personTab("13900000001");
        assertEquals(View.GONE, main.findViewById(R.id.view_message_dot).getVisibility());
    }

    @Test
    public void incompleteProfileAsksToFillItIn() {
        MainActivity main = PersonScreens.personTab("13900000002");
        // An incomplete profile makes the person tab ask to fill it in; confirming opens
        // PersonInfoActivity.
        PersonScreens.confirm();
        assertEquals(PersonInfoActivity.class.getName(), Session.nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void editedNameAndSignAreReturnedOnTheNextLogin() {
        MainActivity main = PersonScreens.personTab("13900000003");
        main.findViewById(R.id.layout_info).performClick();
        Activity info = Session.open(Session.nextStarted(main));
        edit(info, R.id.tv_name, "小明");
        edit(info, R.id.tv_member_sign, "天天向上");
        assertEquals("小明", PersonScreens.text(info.getWindow().getDecorView(), R.id.tv_name));
        // The main screen is still alive, so the new sign shows there without logging in again.
        assertEquals("天天向上", PersonScreens.text(main.getWindow().getDecorView(), R.id.tv_sign));

        main = PersonScreens.personTab("13900000003");
        assertEquals("小明", PersonScreens.text(main.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("天天向上", PersonScreens.text(main.getWindow().getDecorView(), R.id.tv_sign));
    }

    @Test
    public void anEmptyNameIsRefused() {
        Activity info = profile("13900000004");
        // An empty name is refused: a toast asks for a nickname, the editor stays open and the
        // stored name keeps its default.
        edit(info, R.id.tv_name, "");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.input_nickname), Session.toast());
        assertTrue(info.findViewById(R.id.edit_text).isShown());
        assertEquals("用户" + PersonScreens.user("13900000004").userId, MmkvStore.getString("USER_NAME"));
    }

    @Test
    public void genderAreaAndBirthdayArePickedAndReturnedOnTheNextLogin() {
        Activity info = profile("13900000005");
        info.findViewById(R.id.tv_sex).performClick();
        Session.idle();
        info.findViewById(R.id.tv_female).performClick();
        // The gender picker needs both the option and its confirm before anything is saved.
        info.findViewById(R.id.tv_confirm).performClick();
        Session.idle();
        info.findViewById(R.id.tv_area).performClick();
        // The area and birthday pickers are submitted with their first values: the first province
        // and city, and today's date.
        submitPicker();
        info.findViewById(R.id.tv_birthday).performClick();
        submitPicker();
        View shown = info.getWindow().getDecorView();
        assertEquals("女", PersonScreens.text(shown, R.id.tv_sex));
        assertEquals("北京市北京市", PersonScreens.text(shown, R.id.tv_area));
        // The birthday is shown and stored as yyyy-MM-dd.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, PersonScreens.text(shown, R.id.tv_birthday));

        PersonScreens.personTab("13900000005");
        // The gender is shown as "女" but stored as "female".
        assertEquals("female", MmkvStore.getString("USER_SEX"));
        assertEquals("北京市北京市", MmkvStore.getString("USER_AREA"));
        assertEquals(today, MmkvStore.getString("BIRTHDAY"));
    }

    @Test
    public void aNewPhoneIsBoundWithTheCodeSentToIt() {
        Activity info = profile("13900000006");
        info.findViewById(R.id.tv_phone).performClick();
        Session.idle();
        ((EditText) info.findViewById(R.id.et_phone)).setText("13900000016");
        // The code is sent to the new number, so the backend records it under that number.
        info.findViewById(R.id.btn_get_code).performClick();
        Session.idle();
        ((EditText) info.findViewById(R.id.et_verify)).setText("000000".equals(code("13900000016")) ? "111111" : "000000");
        info.findViewById(R.id.btn_confirm).performClick();
        Session.idle();
        assertEquals("验证码错误", Session.toast());
        ((EditText) info.findViewById(R.id.et_verify)).setText(code("13900000016"));
        info.findViewById(R.id.btn_confirm).performClick();
        Session.idle();
        assertEquals("13900000016", PersonScreens.text(info.getWindow().getDecorView(), R.id.tv_phone));

        // Logging in with the new number and the old password must reach MainActivity.
        assertEquals(MainActivity.class.getName(), Session.login("13900000016", Session.PASSWORD).getComponent().getClassName());
    }

    @Test
    public void aPickedAvatarIsUploadedAndReturnedOnTheNextLogin() throws IOException {
        Activity info = profile("13900000007");
        Session.idle();
        // The profile shows a photo before any avatar is picked.
        assertNotNull(((ImageView) info.findViewById(R.id.iv_user_photo)).getDrawable());
        info.findViewById(R.id.iv_user_photo).performClick();
        Session.idle();
        // Tapping the photo starts a picker for a result; the test answers it with an 8 by 8 JPEG
        // written to a temporary file.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("photo", ".jpg");
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(photo));
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The local path is stored first, while the upload runs; await waits up to about three
        // seconds.
        Session.await(() -> photo.getPath().equals(MmkvStore.getString("USER_PHOTO")));
        assertEquals(photo.getPath(), MmkvStore.getString("USER_PHOTO"));

        MainActivity main = PersonScreens.personTab("13900000007");
        // After logging in again, the stored photo is an address under the backend's base URL, so
        // the picked photo was uploaded.
        assertTrue(MmkvStore.getString("USER_PHOTO"), MmkvStore.getString("USER_PHOTO").startsWith(TestMainApplication.backend().baseUrl()));
        assertTrue(Session.await(() -> ((ImageView) main.findViewById(R.id.img_photo)).getDrawable() != null));
    }

    /**
     * The last verification code the backend sent to tel.
     */
    private static String code(String tel) {
        return TestMainApplication.backend().accounts.codeSentTo(tel);
    }

    /** Submits the picker dialog shown last with what it shows. */
    private static void submitPicker() {
        Session.idle();
        // The submit control is found by position: the content view's first child, then that
        // view's first child, whose third child is tapped; a change to the picker's layout breaks
        // this path.
        View bar = ((ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        ((ViewGroup) bar).getChildAt(2).performClick();
        Session.idle();
    }

    /** The profile screen, opened from the person tab's user info. */
    private static Activity profile(String tel) {
        // Logs in, taps the user info area and shows the screen it starts.
        MainActivity main = PersonScreens.personTab(tel);
        main.findViewById(R.id.layout_info).performClick();
        return Session.open(Session.nextStarted(main));
    }

    /** Taps field on the profile screen, types value in its editor and confirms. */
    private static void edit(Activity info, int field, String value) {
        // Each field opens the same editor, whose text field is edit_text and whose confirm is
        // tv_confirm.
        info.findViewById(field).performClick();
        Session.idle();
        ((EditText) info.findViewById(R.id.edit_text)).setText(value);
        info.findViewById(R.id.tv_confirm).performClick();
        Session.idle();
    }
}
