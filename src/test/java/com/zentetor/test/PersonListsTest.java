/*
 * Robolectric tests of the reading lists opened from the person tab: history, collect, follow,
 * publish and dynamic. Each test fills a list through the app's own screens or through
 * PersonScreens.backend, then opens it with PersonScreens.openFun, checks its rows, edits it, and
 * reopens it from a new person tab to show the change was stored. Deleting follows one order: edit
 * mode, then selecting rows, then delete and the confirm dialog. The list helpers open news detail
 * and joke screens through Session.nextStarted.
 */
package com.zentetor.test;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.zentetor.backend.Person;
import com.zentetor.module_news_detail.detail.NewsDetailActivity;
import com.zentetor.module_video.video.detail.VideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/** The reading lists the person tab opens: history, collect, follow, publish, dynamic. */
@RunWith(RobolectricTestRunner.class)
public class PersonListsTest {


    @Test
    public void historyShowsWhatWasReadAndDeletesTheSelectedItemsAndThenAll() {
        // The same number is used for each reopen below, so all steps act on one user's lists.
        MainActivity main = PersonScreens.personTab("13900000111");
        // Reads news 1, then video v1, then news 2, giving three history entries.
        String first = read(main, "1");
        VideoDetailActivity.start(main, "v1");
        Session.open(Session.nextStarted(main));
        read(main, "2");
        Activity history = PersonScreens.openFun(main, "足迹");
        RecyclerView list = history.findViewById(R.id.recyclerView);
        // The list shows newest first, so row 1 is the video and shows the video icon.
        assertEquals(3, PersonScreens.rows(list));
        assertEquals(View.VISIBLE, PersonScreens.row(list, 1).findViewById(R.id.iv_video_icon).getVisibility());
        // Selection and delete are offered only after the edit mode is turned on.
        PersonScreens.tap(history.getWindow().getDecorView(), "编辑");
        // Nothing selected: the delete removes nothing.
        history.findViewById(R.id.tv_delete).performClick();
        PersonScreens.confirm();
        assertEquals(3, PersonScreens.rows(list));
        // Selects row 0, the last one read.
        PersonScreens.row(list, 0).findViewById(R.id.cl).performClick();
        history.findViewById(R.id.tv_delete).performClick();
        PersonScreens.confirm();
        assertEquals(2, PersonScreens.rows(list));

        // Reopening from a new person tab reads the history again, so two rows show the deletion
        // was stored.
        history = PersonScreens.openFun(PersonScreens.personTab("13900000111"), "足迹");
        list = history.findViewById(R.id.recyclerView);
        assertEquals(2, PersonScreens.rows(list));
        // Row 1 holds the first news read, so the oldest entry is still last.
        assertEquals(first, PersonScreens.text(PersonScreens.row(list, 1), R.id.tv_title));
        PersonScreens.tap(history.getWindow().getDecorView(), "编辑");
        // One-key deletion clears the whole history, with no rows selected.
        history.findViewById(R.id.tv_one_key_deletion).performClick();
        PersonScreens.confirm();
        assertEquals(0, PersonScreens.rows(list));
        history = PersonScreens.openFun(PersonScreens.personTab("13900000111"), "足迹");
        assertEquals(0, PersonScreens.rows(history.findViewById(R.id.recyclerView)));
    }

    @Test
    public void collectOpensAnItemAndDeletesTheSelectedOnes() {
        MainActivity main = PersonScreens.personTab("13900000112");
        // Collects news 1, then news 2.
        String first = collect(main, "1");
        collect(main, "2");
        Activity collect = PersonScreens.openFun(main, "我的收藏");
        RecyclerView list = collect.findViewById(R.id.recyclerView);
        // Newest first again, so the first collect sits in row 1.
        assertEquals(first, PersonScreens.text(PersonScreens.row(list, 1), R.id.tv_title));
        PersonScreens.row(list, 1).findViewById(R.id.cl).performClick();
        // Tapping a collected row opens its detail with the news id as an extra.
        assertEquals("1", Session.nextStarted(collect).getStringExtra("news_id"));

        PersonScreens.tap(collect.getWindow().getDecorView(), "编辑");
        // Nothing selected: the delete removes nothing.
        collect.findViewById(R.id.tv_delete).performClick();
        PersonScreens.confirm();
        assertEquals(2, PersonScreens.rows(list));
        // Removes news 2, the newer collect in row 0.
        PersonScreens.row(list, 0).findViewById(R.id.cl).performClick();
        collect.findViewById(R.id.tv_delete).performClick();
        PersonScreens.confirm();
        assertEquals(1, PersonScreens.rows(list));
        collect = PersonScreens.openFun(PersonScreens.personTab("13900000112"), "我的收藏");
        list = collect.findViewById(R.id.recyclerView);
        assertEquals(1, PersonScreens.rows(list));
        // Only the first collect remains after reopening.
        assertEquals(first, PersonScreens.text(PersonScreens.row(list, 0), R.id.tv_title));

        PersonScreens.tap(collect.getWindow().getDecorView(), "编辑");
        collect.findViewById(R.id.tv_one_key_deletion).performClick();
        PersonScreens.confirm();
        collect = PersonScreens.openFun(PersonScreens.personTab("13900000112"), "我的收藏");
        assertEquals(0, PersonScreens.rows(collect.findViewById(R.id.recyclerView)));
    }

    /** Collects a news item on its detail screen; its title. */
    private static String collect(Activity from, String newsId) {
        Activity detail = detail(from, newsId);
        detail.findViewById(R.id.iv_collect).performClick();
        // The idle comes before returning so that the collect's work has run before the next
        // screen opens.
        Session.idle();
        // The detail's top title is returned so that rows can be matched against it.
        return PersonScreens.text(detail.getWindow().getDecorView(), R.id.tv_title_top);
    }

    /** Publishes a joke from the joke list that the news tab opens. */
    private static void publishJoke(MainActivity main, String content) {
        // The joke icon on the main screen opens the joke list; publishing starts from there.
        main.findViewById(R.id.joke_icon).performClick();
        Activity jokes = Session.open(Session.nextStarted(main));
        jokes.findViewById(R.id.td_publish).performClick();
        Activity publish = Session.open(Session.nextStarted(jokes));
        ((EditText) publish.findViewById(R.id.et_content)).setText(content);
        publish.findViewById(R.id.btn_publish).performClick();
        // The publish screen finishing marks a successful publish; the wait's result is not
        // checked.
        Session.await(publish::isFinishing);
    }

    /** Reads a news item; its title. */
    private static String read(Activity from, String newsId) {
        return PersonScreens.text(detail(from, newsId).getWindow().getDecorView(), R.id.tv_title_top);
    }

    private static Activity detail(Activity from, String newsId) {
        // Opens the news by id, with an empty string as the third argument.
        NewsDetailActivity.start(from, newsId, "");
        return Session.open(Session.nextStarted(from));
    }

    @Test
    public void followListUnfollowsAndFollowsAndOpensTheUsersPage() {
        Session.registered("13900000102");
        // The other user's history gives his page a news item to show.
        PersonScreens.backend().addHistory(PersonScreens.user("13900000102").userId, "n9", "他看过的新闻", "作者", "", false);
        // me makes the current user, who then follows the other one.
        PersonScreens.backend().addFollow(me("13900000113"), PersonScreens.user("13900000102").userId);
        Activity follow = PersonScreens.openFun(PersonScreens.personTab("13900000113"), "我的关注");
        RecyclerView list = follow.findViewById(R.id.recyclerView);
        // A user with no set name is shown as the fixed prefix plus the user id.
        String other = "用户" + PersonScreens.user("13900000102").userId;
        assertEquals(other, PersonScreens.text(PersonScreens.row(list, 0), R.id.tv_name));

        PersonScreens.row(list, 0).findViewById(R.id.rl_main).performClick();
        Activity page = Session.open(Session.nextStarted(follow));
        View shown = page.getWindow().getDecorView();
        assertEquals(other, PersonScreens.text(shown, R.id.tv_user_name));
        // The other user follows no one and has one fan, the current user.
        assertEquals("0", PersonScreens.text(shown, R.id.tv_follow));
        assertEquals("1", PersonScreens.text(shown, R.id.tv_fans));
        RecyclerView read = page.findViewById(R.id.recyclerView);
        assertEquals("他看过的新闻", PersonScreens.text(PersonScreens.row(read, 0), R.id.tv_title));

        // The first tap unfollows. The row stays in the open list with the follow label, so the
        // next tap can follow again.
        PersonScreens.row(list, 0).findViewById(R.id.tv_follow).performClick();
        Session.idle();
        assertEquals(Session.string(R.string.follow), PersonScreens.text(PersonScreens.row(list, 0), R.id.tv_follow));
        PersonScreens.row(list, 0).findViewById(R.id.tv_follow).performClick();
        Session.idle();
        assertEquals(Session.string(R.string.has_follow), PersonScreens.text(PersonScreens.row(list, 0), R.id.tv_follow));
        // The third tap unfollows again, and the list reopened below is empty.
        PersonScreens.row(list, 0).findViewById(R.id.tv_follow).performClick();
        Session.idle();
        follow = PersonScreens.openFun(PersonScreens.personTab("13900000113"), "我的关注");
        assertEquals(0, PersonScreens.rows(follow.findViewById(R.id.recyclerView)));
    }

    @Test
    public void aJokeAuthorFollowedFromHisPageIsInMyFollow() {
        // The first user publishes a joke, so row 0 of the joke list is his.
        publishJoke(Session.main("13900000116"), "关注我吧");
        String author = "用户" + PersonScreens.user("13900000116").userId;
        MainActivity main = Session.main("13900000117");
        main.findViewById(R.id.joke_icon).performClick();
        Activity jokes = Session.open(Session.nextStarted(main));
        PersonScreens.row(jokes.findViewById(R.id.recyclerView), 0).findViewById(R.id.iv_author_photo).performClick();
        View page = Session.open(Session.nextStarted(jokes)).getWindow().getDecorView();
        assertEquals(author, PersonScreens.text(page, R.id.tv_user_name));
        // Before the follow the page offers a follow and shows no fans.
        assertEquals(Session.string(R.string.follow), PersonScreens.text(page, R.id.sb_follow_status));
        assertEquals("0", PersonScreens.text(page, R.id.tv_fans));
        page.findViewById(R.id.sb_follow_status).performClick();
        Session.idle();
        assertEquals(Session.string(R.string.has_follow), PersonScreens.text(page, R.id.sb_follow_status));
        assertEquals("1", PersonScreens.text(page, R.id.tv_fans));

        // Switches the main screen to the person tab, where openFun finds the follow entry.
        main.findViewById(R.id.navigation_person).performClick();
        Session.idle();
        RecyclerView follow = PersonScreens.openFun(main, "我的关注").findViewById(R.id.recyclerView);
        assertEquals(author, PersonScreens.text(PersonScreens.row(follow, 0), R.id.tv_name));
        // Unfollowing from the still-open page brings the fans count back to 0.
        page.findViewById(R.id.sb_follow_status).performClick();
        Session.idle();
        assertEquals(Session.string(R.string.follow), PersonScreens.text(page, R.id.sb_follow_status));
        assertEquals("0", PersonScreens.text(page, R.id.tv_fans));
    }

    @Test
    public void publishListDeletesAPostAndSharesOne() {
        MainActivity main = PersonScreens.personTab("13900000114");
        publishJoke(main, "第一条");
        publishJoke(main, "第二条");
        Activity publish = PersonScreens.openFun(main, "发表");
        RecyclerView list = publish.findViewById(R.id.recyclerView);
        // Newest first: the second joke published is in row 0.
        assertEquals("第二条", PersonScreens.text(PersonScreens.row(list, 0), R.id.tv_title));
        PersonScreens.row(list, 0).findViewById(R.id.tv_publish_delete).performClick();
        // Deleting needs the confirm dialog.
        PersonScreens.confirm();
        assertEquals(1, PersonScreens.rows(list));

        PersonScreens.row(list, 0).findViewById(R.id.tv_share).performClick();
        Session.idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.td_share_by_wechat).performClick();
        Session.idle();
        // WeChat is not installed in this test, so sharing ends in that toast.
        assertEquals(Session.string(R.string.wechat_not_installed), Session.toast());

        publish = PersonScreens.openFun(PersonScreens.personTab("13900000114"), "发表");
        list = publish.findViewById(R.id.recyclerView);
        assertEquals(1, PersonScreens.rows(list));
        // The reopened list keeps only the first joke, so the deletion was stored.
        assertEquals("第一条", PersonScreens.text(PersonScreens.row(list, 0), R.id.tv_title));
    }

    @Test
    public void dynamicShowsEachKindOfCommentOnItsTab() {
        int me = me("13900000115");
        // Stores a news comment and a joke comment, set apart by the second argument.
        PersonScreens.backend().addComment(me, 1, "n3", "评论过的新闻", "作者", "", "说得好");
        PersonScreens.backend().addComment(me, 2, "j3", "评论过的段子", "作者", "", "哈哈");
        AppCompatActivity dynamic = PersonScreens.openFun(PersonScreens.personTab("13900000115"), "动态");
        ViewPager pages = dynamic.findViewById(R.id.viewPager);
        // The first tab shows the news comment.
        assertEquals("说得好", PersonScreens.text(PersonScreens.row(pages.getChildAt(0).findViewById(R.id.recyclerView), 0), R.id.tv_content));
        // Moving to the next page and idling lets its list fill before it is read.
        pages.setCurrentItem(1);
        Session.idle();
        // getChildAt(1) assumes the pager's child views are in page order.
        assertEquals("哈哈", PersonScreens.text(PersonScreens.row(pages.getChildAt(1).findViewById(R.id.recyclerView), 0), R.id.tv_content));
        pages.setCurrentItem(2);
        Session.idle();
        // The third tab has no comments of its own and stays empty.
        assertEquals(0, PersonScreens.rows(pages.getChildAt(2).findViewById(R.id.recyclerView)));
    }

    private static int me(String tel) {
        // Session.freshPhone is called before Session.registered, then the new user's id is
        // returned for the backend calls.
        Session.freshPhone();
        Session.registered(tel);
        return PersonScreens.user(tel).userId;
    }
}
