package com.zentetor.test;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zentetor.common_server.bean.CommentChildBean;
import com.zentetor.common_server.bean.NewsListBean;
import com.zentetor.module_news_detail.detail.NewsDetailActivity;
import com.zentetor.test.module.comment.CommentActivity;
import com.zentetor.test.module.comment.select.child.CommentChildFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The news tab, news detail and comments, from the app's start after login. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /** The news tab shows the classify tabs and the first tab's news; another tab's news opens. */
    @Test
    public void newsTabListsTheTabsNewsAndOpensOne() {
        MainActivity main = Session.main("13900050001");
        String shown = ScreenPrinter.print(main);
        assertTrue(shown, shown.contains("\"推荐\"") && shown.contains("\"生活\"") && shown.contains("\"推荐资讯 1\""));

        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(1).performClick();
        Session.idle();
        tap(list(main), "科技资讯 2");
        NewsDetailActivity detail = Session.open(Session.nextStarted(main));
        assertTrue(ScreenPrinter.print(detail).contains("\"科技资讯 2\""));
    }

    /**
     * The first page holds 20 news; at its end the short last page loads, and no page after it;
     * a pull to refresh starts again from the first page.
     */
    @Test
    public void newsListPagesToTheEndAndRefreshes() {
        MainActivity main = Session.main("13900050002");
        RecyclerView list = list(main);
        assertEquals(20, titles(list).size());

        scrollToEnd(list);
        assertTrue(Session.await(() -> titles(list).size() == 25));
        scrollToEnd(list);
        assertEquals(25, titles(list).size());
        assertEquals("推荐资讯 25", titles(list).get(24));

        ((SwipeRefreshLayout.OnRefreshListener) fragment(main)).onRefresh();
        assertTrue(Session.await(() -> titles(list).size() == 20));
        assertFalse(((SwipeRefreshLayout) fragment(main).getView().findViewById(R.id.swipeRefresh)).isRefreshing());
        scrollToEnd(list);
        assertTrue(Session.await(() -> titles(list).size() == 25));
    }

    /** The detail shows the news and its recommendations; a recommendation opens in its place. */
    @Test
    public void detailShowsTheNewsAndOpensARecommendation() {
        NewsDetailActivity detail = detail(Session.main("13900050003"), "推荐资讯 1");
        String shown = ScreenPrinter.print(detail);
        assertTrue(shown, shown.contains("\"来源：编辑部\"") && shown.contains("\"推荐资讯 1\n\n推荐\n\n\""));

        tap(detail.findViewById(R.id.recyclerView), "推荐资讯 3");
        assertTrue(detail.isFinishing());
        assertTrue(ScreenPrinter.print(Session.open(Session.nextStarted(detail))).contains("\"推荐资讯 3\""));
    }

    /** A collect is stored: the news read again shows collected, so a tap cancels it. */
    @Test
    public void collectIsStoredAndCancelled() {
        MainActivity main = Session.main("13900050004");
        detail(main, "推荐资讯 4").findViewById(R.id.iv_collect).performClick();
        assertTrue(Session.await(() -> Session.string(R.string.collect_successful).equals(Session.toast())));

        NewsDetailActivity again = detail(main, "推荐资讯 4");
        again.findViewById(R.id.iv_collect).performClick();
        assertTrue(Session.await(() -> Session.string(R.string.cancel_successful).equals(Session.toast())));
        again.findViewById(R.id.iv_collect).performClick();
        assertTrue(Session.await(() -> Session.string(R.string.collect_successful).equals(Session.toast())));
    }

    /** Share offers the targets; WeChat, not installed here, says so. */
    @Test
    public void shareOffersTheTargets() {
        NewsDetailActivity detail = detail(Session.main("13900050005"), "推荐资讯 5");
        detail.findViewById(R.id.iv_share).performClick();
        Session.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.td_share_by_wechat).performClick();
        assertTrue(Session.await(() -> Session.string(R.string.wechat_not_installed).equals(Session.toast())));
    }

    /** An empty comment is not sent; a comment from the detail is sent, counted and stored. */
    @Test
    public void commentFromTheDetailEmptyNotSent() {
        MainActivity main = Session.main("13900050006");
        NewsDetailActivity detail = detail(main, "推荐资讯 6");
        detail.findViewById(R.id.tv_comment).performClick();
        send("  ");
        assertEquals(Session.string(R.string.comment_empty), Session.toast());

        send("写得好");
        assertTrue(Session.await(() -> "1".equals(commentCount(detail))));
        NewsDetailActivity again = detail(main, "推荐资讯 6");
        assertEquals("1", commentCount(again));
        commentButton(again).performClick();
        CommentActivity comments = Session.open(Session.nextStarted(again));
        String shown = ScreenPrinter.print(comments);
        assertTrue(shown, shown.contains("\"写得好\"") && !comments.findViewById(R.id.loadingStateView).isShown());
    }

    /** The comment list: publish, reply (shown under the comment and in its replies), praise once. */
    @Test
    public void commentsPublishReplyAndPraiseOnce() {
        NewsDetailActivity detail = detail(Session.main("13900050007"), "推荐资讯 7");
        commentButton(detail).performClick();
        CommentActivity comments = Session.open(Session.nextStarted(detail));
        comments.findViewById(R.id.comment_container).performClick();
        send("第一条评论");
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        assertTrue(Session.await(() -> ScreenPrinter.print(comments).contains("\"第一条评论\"")));

        list.getChildAt(0).findViewById(R.id.td_comment_num).performClick();
        send("第一条回复");
        assertTrue(Session.await(() -> ScreenPrinter.print(comments).contains("：第一条回复\"")));

        list.getChildAt(0).findViewById(R.id.td_praise_num).performClick();
        assertTrue(Session.await(() -> "1".equals(((TextView) list.getChildAt(0).findViewById(R.id.td_praise_num)).getText().toString())));
        list.getChildAt(0).findViewById(R.id.td_praise_num).performClick();
        assertTrue(Session.await(() -> "已经点过赞了".equals(Session.toast())));
        assertEquals("1", ((TextView) list.getChildAt(0).findViewById(R.id.td_praise_num)).getText().toString());

        list.getChildAt(0).findViewById(R.id.ll_child_comment).performClick();
        Session.idle();
        String shown = ScreenPrinter.print(comments);
        assertTrue(shown, shown.contains("\"第一条回复\"") && !replies(comments).findViewById(R.id.loadingStateView).isShown());
    }

    /** A comment's replies come ten a page: the eleventh arrives at the end of the first page. */
    @Test
    public void repliesPageByTen() {
        NewsDetailActivity detail = detail(Session.main("13900050008"), "推荐资讯 8");
        commentButton(detail).performClick();
        CommentActivity comments = Session.open(Session.nextStarted(detail));
        comments.findViewById(R.id.comment_container).performClick();
        send("楼主");
        RecyclerView list = comments.findViewById(R.id.recyclerView);
        assertTrue(Session.await(() -> list.getChildCount() > 1));
        ShadowToast.reset();
        for (int i = 1; i <= 11; i++) {
            list.getChildAt(0).findViewById(R.id.td_comment_num).performClick();
            send("回复 " + i);
            assertTrue(Session.await(() -> Session.string(R.string.comment_successful).equals(Session.toast())));
            ShadowToast.reset();
        }
        list.getChildAt(0).findViewById(R.id.ll_child_comment).performClick();
        Session.idle();
        RecyclerView replies = replies(comments).findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) replies.getAdapter();
        assertEquals(10, adapter.getData().size());
        scrollToEnd(replies);
        assertTrue(Session.await(() -> adapter.getData().size() == 11));
        assertEquals("回复 1", ((CommentChildBean.DataBean.ListBean) adapter.getData().get(10)).getComment_content());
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
        scrollTo(list, list.getAdapter().getItemCount() - 1);
        Session.idle();
    }

    /** Scrolls the list to a position and lays it out, as the next frame would. */
    private static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
    }

    /** The news titles the list holds (the ad row has none). */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            if (((NewsListBean.DataBean.ListBean) item).getTitle() != null) {
                titles.add(((NewsListBean.DataBean.ListBean) item).getTitle());
            }
        }
        return titles;
    }

    /** Taps the news titled title on the news tab and shows the detail it opens. */
    private static NewsDetailActivity detail(MainActivity main, String title) {
        tap(list(main), title);
        return Session.open(Session.nextStarted(main));
    }

    /** Types text in the comment dialog shown and taps send. */
    private static void send(String text) {
        Session.idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        Dialog dialog = shown.get(shown.size() - 1);
        for (Dialog each : shown) {
            dialog = each.findViewById(R.id.et_comment) != null && each.isShowing() ? each : dialog;
        }
        ((EditText) dialog.findViewById(R.id.et_comment)).setText(text);
        dialog.findViewById(R.id.tv_send).performClick();
    }

    /** The comment button of the detail (the badge wraps it in a frame of the same id). */
    private static TextView commentButton(NewsDetailActivity detail) {
        View button = detail.findViewById(R.id.iv_comment);
        return (TextView) (button instanceof TextView ? button : ((ViewGroup) button).getChildAt(0));
    }

    private static String commentCount(NewsDetailActivity detail) {
        return commentButton(detail).getText().toString();
    }

    /** The view of the replies of a comment, shown in the comment screen. */
    private static View replies(CommentActivity comments) {
        for (Fragment fragment : comments.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommentChildFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no replies shown");
    }

    /** Scrolls the list to the row that shows text, and taps it. */
    private static void tap(RecyclerView list, String text) {
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            scrollTo(list, position);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (Session.withText(list.getChildAt(i), text) != null) {
                    list.getChildAt(i).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no row shows " + text);
    }

}
