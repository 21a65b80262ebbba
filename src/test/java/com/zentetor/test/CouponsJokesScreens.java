package com.zentetor.test;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;


import java.util.List;

/** Test helpers of the coupon, joke and video screens. */
final class CouponsJokesScreens {

    private CouponsJokesScreens() {
    }

    /** The main screen of a fresh login. */
    static MainActivity main(String tel) {
        return Session.main(tel);
    }

    /** The first shown view under root whose text is text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The rows of the list under root with that id. */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }
}
