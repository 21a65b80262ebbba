package com.zentetor.test;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zentetor.backend.Accounts;
import com.zentetor.backend.Person;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

/**
 * Test helpers of the person area: the person tab after login, its function grid, the dialogs its
 * screens ask to confirm, and reading rows of a list.
 */
final class PersonScreens {

    private PersonScreens() {
    }

    static Person backend() {
        return TestMainApplication.backend().person;
    }

    static Accounts.User user(String tel) {
        return TestMainApplication.backend().accounts.byTel(tel);
    }

    /** Logs in and shows the person tab; returns the main screen. */
    static MainActivity personTab(String tel) {
        MainActivity main = Session.main(tel);
        completeRouter();
        main.findViewById(R.id.navigation_person).performClick();
        Session.idle();
        return main;
    }

    /** Taps the grid entry named name on the person tab; the screen it starts, shown. */
    static <T extends Activity> T openFun(MainActivity main, String name) {
        RecyclerView grid = main.findViewById(R.id.rv_fun);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (name.equals(text(grid.getChildAt(i), R.id.tv_name))) {
                grid.getChildAt(i).performClick();
                return Session.open(Session.nextStarted(main));
            }
        }
        throw new AssertionError("no entry " + name);
    }

    /** Taps the shown view under root whose text is text. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows " + text);
        }
        view.performClick();
        Session.idle();
    }

    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the positive button of the dialog shown last (an AlertDialog or a dialog fragment's confirm). */
    static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            dialog.findViewById(R.id.btn_confirm).performClick();
        }
        Session.idle();
    }

    /** The list's row at position, laid out. */
    static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /**
     * The test host caches only the app's route tables, so ARouter's init finds none of
     * arouter-api's own (its interceptor service) and navigation fails; and ARouter inits once per
     * JVM, keeping the first test's application and main handler. Load the missing tables and
     * point ARouter at this test's application, as an init on a device would. Remove once the host
     * does this.
     */
    @SuppressWarnings("unchecked")
    static void completeRouter() {
        try {
            Class<?> warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse");
            new com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi().loadInto((Map) field(warehouse, "groupsIndex").get(null));
            new com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi().loadInto((Map) field(warehouse, "providersIndex").get(null));
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            field(router, "mContext").set(null, RuntimeEnvironment.getApplication());
            field(router, "mHandler").set(null, new Handler(Looper.getMainLooper()));
            Method afterInit = router.getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
