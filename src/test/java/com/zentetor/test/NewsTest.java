package com.zentetor.test;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.routes.ARouter$$Group$$arouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.zentetor.module_news_detail.detail.NewsDetailActivity;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The news tab, news detail and comments, from the app's start after login. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void newsTabListsTheTabsNewsAndOpensOne() {
        MainActivity main = main("13900050001");
        String shown = ScreenPrinter.print(main);
        assertTrue(shown, shown.contains("\"推荐\"") && shown.contains("\"生活\"") && shown.contains("\"推荐资讯 1\""));

        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(1).performClick();
        Session.idle();
        tap(list(main), "科技资讯 2");
        NewsDetailActivity detail = Session.open(Session.nextStarted(main));
        assertTrue(ScreenPrinter.print(detail).contains("\"科技资讯 2\""));
    }

    /** The first page holds 20 news (and the ad row); the short second page ends the paging. */
    @Test
    public void newsListPagesToTheEndAndRefreshes() {
        MainActivity main = main("13900050002");
        RecyclerView list = list(main);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        assertEquals(21, adapter.getData().size());

        scrollToEnd(list);
        assertTrue(Session.await(() -> adapter.getData().size() == 26));
        scrollToEnd(list);
        Session.idle();
        assertEquals(26, adapter.getData().size());
        assertTrue(ScreenPrinter.print(main).contains("\"推荐资讯 25\""));

        ((SwipeRefreshLayout.OnRefreshListener) fragment(main)).onRefresh();
        assertTrue(Session.await(() -> adapter.getData().size() == 20));
    }

    /**
     * The main screen of a fresh login. ARouter's own tables (arouter-api's interceptor service)
     * are not among those the test host caches, so they are registered as the dex scan would have.
     */
    static MainActivity main(String tel) {
        MainActivity main = Session.main(tel);
        try {
            LogisticsCenter.addRouteGroupDynamic("arouter", new ARouter$$Group$$arouter());
            Method afterInit = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredMethod("afterInit");
            afterInit.setAccessible(true);
            afterInit.invoke(null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        return main;
    }

    private static Fragment fragment(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The news list of the tab shown. */
    private static RecyclerView list(MainActivity main) {
        return fragment(main).getView().findViewById(R.id.recyclerView);
    }

    private static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        Session.idle();
    }

    /** Taps the row of the list that shows text. */
    private static void tap(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
