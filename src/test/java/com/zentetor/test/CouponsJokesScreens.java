package com.zentetor.test;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * Test helpers of the coupon, joke and video screens. ARouter's own tables (arouter-api's
 * interceptor service) are not among those the test host caches, so a navigation from a screen
 * finds no interceptor service; {@link #routerReady()} registers them as the dex scan would have.
 */
final class CouponsJokesScreens {

    private CouponsJokesScreens() {
    }

    static void routerReady() {
        try {
            Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
            Field service = router.getDeclaredField("interceptorService");
            service.setAccessible(true);
            if (service.get(null) == null) {
                Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
                register.setAccessible(true);
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi");
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi");
                Method afterInit = router.getDeclaredMethod("afterInit");
                afterInit.setAccessible(true);
                afterInit.invoke(null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The main screen of a fresh login, its router ready. */
    static MainActivity main(String tel) {
        MainActivity main = Session.main(tel);
        routerReady();
        return main;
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
