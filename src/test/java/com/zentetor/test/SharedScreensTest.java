/*
 * Robolectric tests cover three screens that several parts of the app reach: the settings offer
 * after a denied phone-state permission, the web page a tapped ad opens, and the image preview
 * with delete. Each test builds its activities through the Session and PersonScreens helpers and
 * acts on real views. It then checks what the app started, loaded or handed back. The preview test
 * starts PhotoActivity directly and reads the result intent the activity leaves when it closes.
 */
package com.zentetor.test;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvotec.lib_common.bean.PictureBean;
import com.solvotec.lib_common.func.previewImage.PhotoActivity;
import com.solvotec.lib_common.func.webview.WebViewActivity;
import com.zentetor.test.module.login.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens and dialogs that several parts of the app open: the web page (from a tapped ad), the image preview, the confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class SharedScreensTest {

    @Test
    public void permissionDeniedForGoodOffersTheSettingsPage() {
        Session.freshPhone();
        // The denial is set before LoginActivity is built, so the permission request made during
        // setup is the one answered below.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        FragmentActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The request fragment is found by its tag and answered by hand with request code 1 and a
        // denial, as the system would answer it.
        Fragment request = login.getSupportFragmentManager().findFragmentByTag("AndPermissionRequest");
        request.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        // Idling lets the confirm dialog be added before it is looked up by tag.
        Session.idle();
        DialogFragment dialog = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag("ConfirmDialog");
        TextView message = dialog.getDialog().findViewById(R.id.tv_message);
        assertEquals(login.getString(R.string.must_need_permission), message.getText().toString());
        dialog.getDialog().findViewById(R.id.btn_confirm).performClick();
        // Confirming must start the app-details settings screen; only the action of the next
        // started intent is checked.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(login).getNextStartedActivity().getAction());
    }

    @Test
    public void tappedAdOpensItsPageAndBackCloses() {
        MainActivity main = PersonScreens.personTab("13900011001");
        ImageView ad = main.findViewById(R.id.img_ad);
        // The tap waits until the ad image has a drawable, so the ad has loaded before it is
        // clicked.
        assertTrue(Session.await(() -> ad.getDrawable() != null));
        ad.performClick();
        Activity page = Session.open(Session.nextStarted(main));
        assertEquals(WebViewActivity.class, page.getClass());
        // The WebView is taken as the first child of fl_main, so the page must put it there before
        // any other view.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.fl_main)).getChildAt(0);
        // The expected URL is built from backend().baseUrl(), so the check holds wherever the
        // backend listens.
        assertEquals(TestMainApplication.backend().baseUrl() + "ad/268700/page", shadowOf(web).getLastLoadedUrl());
        page.onBackPressed();
        // Back on the page must finish the activity.
        assertTrue(page.isFinishing());
    }

    @Test
    public void previewStartsAtTheGivenImageAndReturnsWhatIsLeftAfterDelete() {
        MainActivity main = Session.main("13900011001");
        // Three pictures with only a path set; index 1 below selects the second one, b.png.
        ArrayList<PictureBean> pictures = new ArrayList<>();
        for (String path : new String[]{"/sdcard/a.png", "/sdcard/b.png", "/sdcard/c.png"}) {
            PictureBean picture = new PictureBean();
            picture.setPath(path);
            pictures.add(picture);
        }
        // Starting at index 1 makes the indicator read 2/3, because it counts from one.
        PhotoActivity.start(main, pictures, 1, true, 200);
        Activity preview = Session.open(Session.nextStarted(main));
        TextView indicator = preview.findViewById(R.id.ltAddDot);
        assertEquals("2/3", indicator.getText().toString());
        // Deleting the shown picture leaves two; the indicator stays at position two and reads
        // 2/2.
        preview.findViewById(R.id.iv_product_delete).performClick();
        Session.idle();
        assertEquals("2/2", indicator.getText().toString());
        // Back sets the activity result, which is read from the shadow rather than delivered to
        // main.
        preview.findViewById(R.id.iv_product_back).performClick();
        Intent result = shadowOf(preview).getResultIntent();
        ArrayList<PictureBean> left = result.getParcelableArrayListExtra("imageUrls");
        assertEquals(108, shadowOf(preview).getResultCode());
        // The remaining list keeps its order: a.png, then c.png.
        assertEquals("/sdcard/a.png", left.get(0).getPath());
        assertEquals("/sdcard/c.png", left.get(1).getPath());
    }
}
