/*
 * Shared helpers for the person-area tests, built on Session. personTab logs in with Session.main
 * and switches to the person tab. openFun then finds a grid entry by its label, laying out each
 * row with row so entries below the screen have views, and returns the screen the tap started.
 * confirm taps the positive control of whichever dialog was shown last, and backend and user read
 * the test backend behind TestMainApplication.
 */
package com.zentetor.test;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zentetor.backend.Accounts;
import com.zentetor.backend.Person;

import org.robolectric.shadows.ShadowDialog;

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
        main.findViewById(R.id.navigation_person).performClick();
        Session.idle();
        return main;
    }

    /** Taps the grid entry named name on the person tab; the screen it starts, shown. */
    static <T extends Activity> T openFun(MainActivity main, String name) {
        RecyclerView grid = main.findViewById(R.id.rv_fun);
        // The ad above the grid can leave its lower entries off the screen: each is laid out.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // row lays out the grid again on every call, so every position has a view holder
            // before its label is read.
            if (name.equals(text(row(grid, i), R.id.tv_name))) {
                row(grid, i).performClick();
                // Only the first entry whose label matches is tapped.
                return Session.open(Session.nextStarted(main));
            }
        }
        // No entry with this label fails the test at once, instead of a null screen failing later.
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
        // Only shown views match, unlike Session.withText, which also finds hidden ones; the
        // search is depth-first and returns the first match.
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
        // An AlertDialog is confirmed through its positive button; any other dialog must contain a
        // view with id btn_confirm.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            dialog.findViewById(R.id.btn_confirm).performClick();
        }
        Session.idle();
    }

    /** The list's row at position, laid out. */
    static View row(RecyclerView list, int position) {
        // Measuring with spec 0 (unspecified) and laying out 1080 by 10000 pixels gives view
        // holders to rows that a normal screen height would leave out;
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(RecyclerView list) {
        // Counts the adapter's data, not the rows laid out, and works only when the adapter is a
        // BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }
}
