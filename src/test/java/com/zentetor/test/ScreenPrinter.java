/*
 * Builds a text dump of an activity's visible view tree, one line per view, indented one space per
 * depth, and also prints it to standard output. Views that are not visible are skipped with their
 * whole subtree. A group is written only if it has an id name or text, but its children are always
 * walked.
 */
package com.zentetor.test;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Prints what an activity's screen shows: each shown view with its id and text, indented by depth.
 */
public final class ScreenPrinter {

    private ScreenPrinter() {
    }

    public static String print(Activity activity) {
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + "\n");
        append(out, activity.getWindow().getDecorView(), 0);
        System.out.print(out);
        return out.toString();
    }

    private static String idName(View view) {
        try {
            // NO_ID (-1) and other ids of 0 or below give no name; an id made at runtime has no
            // resource entry, and the exception from the lookup is caught as a RuntimeException.
            return view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        } catch (RuntimeException generatedId) {
            return "";
        }
    }

    private static void append(StringBuilder out, View view, int depth) {
        // Views that are invisible or gone are skipped, and so are their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // A group without id or text adds no line of its own, but its children are still indented
        // one level deeper.
        if (!id.isEmpty() || !text.isEmpty() || !(view instanceof ViewGroup)) {
            // The indent is depth NUL characters, each replaced by a space; for example depth 3
            // gives three spaces.
            out.append(new String(new char[depth]).replace('\0', ' '))
                    .append(view.getClass().getSimpleName()).append(id).append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                append(out, group.getChildAt(i), depth + 1);
            }
        }
    }
}
