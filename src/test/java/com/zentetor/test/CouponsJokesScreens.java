/*
 * Reads the data rows behind a list so that tests can assert on beans instead of on drawn views.
 */
package com.zentetor.test;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/** Test helpers of the coupon, joke and video screens. */
final class CouponsJokesScreens {

    private CouponsJokesScreens() {
    }

    /** The rows of the list under root with that id. */
    @SuppressWarnings("unchecked")
    static <T> List<T> rows(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        // Any adapter other than a BaseQuickAdapter fails here with a ClassCastException.
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }
}
