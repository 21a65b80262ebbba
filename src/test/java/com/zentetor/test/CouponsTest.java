/*
 * Exercises the coupon screens reached from the main screen. It covers the tabbed buy lists and
 * their order per tab, a coupon's detail and the copy button that receives it, the valid and
 * overdue tabs of the user's own coupons, and search with its history. Helpers open a screen by
 * clicking, then building the activity that click started, and they read list contents through the
 * adapters' beans. The tall screen qualifier gives the lists more height to lay out rows in.
 */
package com.zentetor.test;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.zentetor.common_server.bean.CouponListBean;
import com.zentetor.common_server.bean.MyCouponListBean;
import com.zentetor.module_coupon.R;
import com.zentetor.module_coupon.coupon.BuyCouponActivity;
import com.zentetor.module_coupon.coupon.detail.CouponDetailActivity;
import com.zentetor.module_coupon.coupon.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Coupons from the news tab: buying lists, detail and receiving, my coupons, search. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class CouponsTest {

    /**
     * Opens the buy lists through the main screen's coupon icon; that id is qualified with the
     * app's R because this file imports the coupon module's R.
     */
    private static BuyCouponActivity buyList(String tel) {
        MainActivity main = Session.main(tel);
        main.findViewById(com.zentetor.test.R.id.coupon_icon).performClick();
        return Session.open(Session.nextStarted(main));
    }

    /** The list pages of a pager screen, in page order. */
    private static List<Fragment> pages(FragmentActivity screen) {
        List<Fragment> pages = new ArrayList<>();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // Only fragments whose view holds a recyclerView count as pages, kept in the fragment
            // manager's order, which the tests take to match the tab order.
            if (fragment.getView() != null && fragment.getView().findViewById(R.id.recyclerView) != null) {
                pages.add(fragment);
            }
        }
        return pages;
    }

    private static List<String> titles(View page) {
        List<String> titles = new ArrayList<>();
        for (Object row : CouponsJokesScreens.rows(page, R.id.recyclerView)) {
            // One helper serves both kinds of list: rows of the user's coupons are
            // MyCouponListBean rows, while rows of the buy lists and of search are CouponListBean
            // rows.
            titles.add(row instanceof MyCouponListBean.DataBean.ListBean ? ((MyCouponListBean.DataBean.ListBean) row).getTitle()
                    : ((CouponListBean.DataBean.ListBean) row).getTitle());
        }
        return titles;
    }

    /** Taps the row showing title and shows the detail it opens. */
    private static CouponDetailActivity detail(Activity list, String title) {
        View row = Session.withText(list.getWindow().getDecorView(), title);
        // Climbs from the matching text to its enclosing cl_main row, which is the view that gets
        // clicked; with no such ancestor the loop ends in a failed cast at the top of the view
        // tree.
        while (row.getId() != R.id.cl_main) {
            row = (View) row.getParent();
        }
        row.performClick();
        return Session.open(Session.nextStarted(list));
    }

    /** Taps copy on a coupon's detail: it is received, and its code copied. */
    private static void receive(BuyCouponActivity buy, String title) {
        CouponDetailActivity detail = detail(buy, title);
        detail.findViewById(R.id.btn_copy).performClick();
        assertTrue(Session.await(() -> "复制成功".equals(Session.toast())));
        // Clearing the shadow toasts lets the next receive wait for its own copy toast instead of
        // passing on this one.
        ShadowToast.reset();
    }

    private static Activity myCoupons(String tel) {
        MainActivity main = Session.main(tel);
        main.findViewById(com.zentetor.test.R.id.navigation_person).performClick();
        // Idles so the person tab has drawn its entries before the coupon entry is looked up by
        // its text; the text's parent is clicked as the entry.
        Session.idle();
        ((View) Session.withText(main.getWindow().getDecorView(), "优惠券").getParent()).performClick();
        return Session.open(Session.nextStarted(main));
    }

    @Test
    public void buyListsSortByTheirTab() {
        BuyCouponActivity buy = buyList("13900000901");
        ViewGroup tabs = buy.findViewById(R.id.tabLayout);
        List<Fragment> pages = pages(buy);
        // Row i lists the titles expected after clicking tab i, so every tab shows the same four
        // coupons, each tab in its own order.
        String[][] expected = {
                {"保温水杯", "蓝牙耳机", "纯棉T恤", "零食大礼包"},
                {"纯棉T恤", "零食大礼包", "保温水杯", "蓝牙耳机"},
                {"零食大礼包", "保温水杯", "纯棉T恤", "蓝牙耳机"},
                {"蓝牙耳机", "纯棉T恤", "零食大礼包", "保温水杯"}};
        for (int i = 0; i < expected.length; i++) {
            tabs.getChildAt(i).performClick();
            View page = pages.get(i).getView();
            // The wait's result is not asserted; the equality check that follows reports a short
            // or missing list.
            Session.await(() -> titles(page).size() == 4);
            assertEquals(Arrays.asList(expected[i]), titles(page));
        }
    }

    @Test
    public void detailShowsTheCouponAndCopyReceivesIt() {
        CouponDetailActivity detail = detail(buyList("13900000902"), "蓝牙耳机");
        View header = detail.getWindow().getDecorView();
        assertEquals("蓝牙耳机", ((TextView) header.findViewById(R.id.tv_title)).getText().toString());
        String code = ((TextView) header.findViewById(R.id.tv_discount_code)).getText().toString();
        // Passing code as the message shows the actual text if it lacks the expected part.
        assertTrue(code, code.contains("TB3"));
        detail.findViewById(R.id.btn_copy).performClick();
        assertTrue(Session.await(() -> "复制成功".equals(Session.toast())));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void myCouponsListReceivedOnesValidOrOverdue() {
        BuyCouponActivity buy = buyList("13900000903");
        // Two coupons are received; afterwards the valid tab (page 0) must show only the first and
        // the overdue tab (page 1) only the second.
        receive(buy, "保温水杯");
        receive(buy, "零食大礼包");
        Activity mine = myCoupons("13900000903");
        List<Fragment> pages = pages((FragmentActivity) mine);
        Session.await(() -> titles(pages.get(0).getView()).size() > 0);
        assertEquals(Arrays.asList("保温水杯"), titles(pages.get(0).getView()));
        ((ViewGroup) mine.findViewById(R.id.tabLayout)).getChildAt(1).performClick();
        Session.await(() -> titles(pages.get(1).getView()).size() > 0);
        assertEquals(Arrays.asList("零食大礼包"), titles(pages.get(1).getView()));
    }

    @Test
    public void aCouponIsReceivedOnce() {
        BuyCouponActivity buy = buyList("13900000904");
        // Receiving the same coupon twice must still leave a single row; the extra idle lets any
        // late second row arrive before the check.
        receive(buy, "纯棉T恤");
        receive(buy, "纯棉T恤");
        Activity mine = myCoupons("13900000904");
        View valid = pages((FragmentActivity) mine).get(0).getView();
        Session.await(() -> titles(valid).size() > 0);
        Session.idle();
        assertEquals(Arrays.asList("纯棉T恤"), titles(valid));
    }

    @Test
    public void searchFindsByTitleAndKeepsTheWordButSendsNoEmptyWord() {
        BuyCouponActivity buy = buyList("13900000905");
        buy.findViewById(R.id.et_search).performClick();
        SearchActivity search = Session.open(Session.nextStarted(buy));
        EditText word = search.findViewById(R.id.et_search);
        // A search with an empty field must be refused with a toast.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索内容", Session.toast());
        // A word inside an earlier one leaves the earlier one whole in the history.
        word.setText("蓝牙耳机");
        search.findViewById(R.id.tv_search).performClick();
        Session.idle();
        word.setText("耳机");
        search.findViewById(R.id.tv_search).performClick();
        View results = search.findViewById(R.id.fl_main);
        // The results list is built inside fl_main after the search, so the wait checks that the
        // list exists before reading its rows.
        Session.await(() -> results.findViewById(R.id.recyclerView) != null && titles(results).size() > 0);
        assertEquals(Arrays.asList("蓝牙耳机"), titles(results));
        word.setText("");
        Session.idle();
        // With the field cleared, the history must show both words; tapping the shorter one must
        // put it back in the field and search for it again.
        View history = Session.withText(search.getWindow().getDecorView(), "耳机");
        assertNotNull(ScreenPrinter.print(search), history);
        assertNotNull(Session.withText(search.findViewById(R.id.rv_search_history), "蓝牙耳机"));
        history.performClick();
        assertEquals("耳机", word.getText().toString());
        assertTrue(Session.await(() -> Session.withText(results, "蓝牙耳机") != null));
    }
}
