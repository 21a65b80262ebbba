/*
 * Exercises the joke screens reached from the main screen's joke icon: the list and its author
 * links, praising, publishing with text or a picture, and comments with replies and praise.
 * Screens are opened by clicking and then building the activity that click started. List state is
 * read from adapter beans through CouponsJokesScreens.rows, and asynchronous results are waited
 * for with Session.await. Publishing hands the picker's result a small file from the cache
 * directory, and the publish screen's result is passed back to the list by hand.
 */
package com.zentetor.test;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentetor.common_server.bean.CommentChildBean;
import com.zentetor.common_server.bean.CommentListBean;
import com.zentetor.common_server.bean.JokeListBean;
import com.zentetor.common_ui.dialog.EditDialog;
import com.zentetor.module_joke.R;
import com.zentetor.module_joke.joke.comment.child.JokeCommentChildFragment;
import com.zentetor.module_joke.joke.list.JokeListActivity;
import com.zentetor.test.module.person.index.PersonIndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jokes from the news tab: the list, praise, the author's page, publishing and comments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class JokesTest {

    /**
     * The main screen's joke_icon comes from the app's R, while the other screen ids here come
     * from the joke module's R.
     */
    private static JokeListActivity jokeList(String tel) {
        MainActivity main = Session.main(tel);
        main.findViewById(com.zentetor.test.R.id.joke_icon).performClick();
        return Session.open(Session.nextStarted(main));
    }

    private static List<JokeListBean.DataBean.ListBean> jokes(Activity list) {
        return CouponsJokesScreens.rows(list.getWindow().getDecorView(), R.id.recyclerView);
    }

    /** Picks a picture of a few bytes on the publish screen, as the picker returns it. */
    private static void pickPicture(Activity publish) throws IOException {
        publish.getWindow().getDecorView().findViewById(R.id.iv_add_picture).performClick();
        // The picker is never run; its start intent is answered directly with a file Uri, as the
        // result of the picture request.
        Intent picker = shadowOf(publish).getNextStartedActivity();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cat.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The file's content is not a real image; the test later checks the picture url's file
            // name and that a drawable was set.
            out.write(new byte[]{1, 2, 3, 4, 5});
        }
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /** Types text into the open comment dialog and sends it. */
    static void sendComment(FragmentActivity screen, String text) {
        // Idles first so that a dialog shown by the preceding click has been added to the fragment
        // manager.
        Session.idle();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // The first added EditDialog gets the text and has its send button clicked; if none
            // has been added, the test fails.
            if (fragment instanceof EditDialog && fragment.isAdded()) {
                ((EditText) fragment.getView().findViewById(com.zentetor.common_ui.R.id.et_comment)).setText(text);
                fragment.getView().findViewById(com.zentetor.common_ui.R.id.tv_send).performClick();
                return;
            }
        }
        throw new AssertionError("no comment dialog");
    }

    @Test
    public void listShowsJokesAndTheAuthorOpensHisPage() {
        JokeListActivity list = jokeList("13900000951");
        assertTrue(Session.await(() -> jokes(list).size() >= 2));
        // The last row's author is checked, while the author photo that findViewById finds belongs
        // to row 0, whose user_id must travel as the user_id extra.
        assertEquals("段子手", jokes(list).get(jokes(list).size() - 1).getAuthor());
        list.findViewById(R.id.iv_author_photo).performClick();
        // The started profile intent is read from the application's shadow rather than from the
        // list's.
        Intent index = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PersonIndexActivity.class.getName(), index.getComponent().getClassName());
        assertEquals(jokes(list).get(0).getUser_id(), index.getIntExtra("user_id", -1));
    }

    @Test
    public void aPraiseCountsOnce() {
        JokeListActivity list = jokeList("13900000952");
        Session.await(() -> jokes(list).size() > 0);
        String id = jokes(list).get(0).getId();
        int before = jokes(list).get(0).getPraise_num();
        list.findViewById(R.id.td_praise_num).performClick();
        // The first tap must raise the row's shown count by one; a second tap must be refused with
        // a toast instead of counting again.
        assertTrue(Session.await(() -> String.valueOf(before + 1).equals(
                ((TextView) list.findViewById(R.id.td_praise_num)).getText().toString())));
        list.findViewById(R.id.td_praise_num).performClick();
        assertTrue(Session.await(() -> "已经赞过了".equals(Session.toast())));
        // Opening the list again from a new main screen reloads it, so the same first joke must
        // have kept its raised count and its praised flag.
        JokeListActivity again = jokeList("13900000952");
        Session.await(() -> jokes(again).size() > 0);
        assertEquals(id, jokes(again).get(0).getId());
        assertEquals(before + 1, jokes(again).get(0).getPraise_num());
        assertEquals(1, jokes(again).get(0).getIs_praise());
    }

    @Test
    public void aPublishedJokeHeadsTheListWithItsPicture() throws IOException {
        JokeListActivity list = jokeList("13900000953");
        list.findViewById(R.id.td_publish).performClick();
        Intent publishing = Session.nextStarted(list);
        Activity publish = Session.open(publishing);
        ((EditText) publish.findViewById(R.id.et_content)).setText("新段子");
        pickPicture(publish);
        publish.findViewById(R.id.btn_publish).performClick();
        // Publishing must finish the publish screen once the backend accepts it.
        assertTrue(Session.await(publish::isFinishing));
        assertEquals("发布成功", Session.toast());
        // Robolectric does not hand the finished screen's result to the list by itself, so it is
        // passed back with the publish intent and result code, after which the list must show the
        // new joke first.
        shadowOf(list).receiveResult(publishing, shadowOf(publish).getResultCode(), null);
        assertTrue(Session.await(() -> "新段子".equals(jokes(list).get(0).getContent())));
        JokeListBean.DataBean.ListBean head = jokes(list).get(0);
        assertEquals(1, head.getImgs().size());
        // The picture url must end in the picked file's name, and the row must show the picture in
        // iv_picture1 once it has loaded.
        assertTrue(head.getImgs().get(0).getUrl(), head.getImgs().get(0).getUrl().endsWith("cat.jpg"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.iv_picture1).getVisibility());
        assertTrue(Session.await(() -> ((ImageView) list.findViewById(R.id.iv_picture1)).getDrawable() != null));
        assertNotNull(((ImageView) list.findViewById(R.id.iv_author_photo)).getDrawable());
        list.findViewById(R.id.iv_author_photo).performClick();
        assertEquals(head.getUser_id(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("user_id", -1));
    }

    @Test
    public void publishRefusesNoTextAndNoPictureButTakesAPictureAlone() throws IOException {
        JokeListActivity list = jokeList("13900000954");
        list.findViewById(R.id.td_publish).performClick();
        Activity publish = Session.open(Session.nextStarted(list));
        // With neither text nor picture, publishing must toast and leave the screen open; a
        // picture without text is then accepted.
        publish.findViewById(R.id.btn_publish).performClick();
        Session.idle();
        assertEquals("内容不能为空", Session.toast());
        assertFalse(publish.isFinishing());
        pickPicture(publish);
        publish.findViewById(R.id.btn_publish).performClick();
        assertTrue(Session.await(publish::isFinishing));
        assertEquals("发布成功", Session.toast());
    }

    @Test
    public void commentsReplyAndPraiseAddToTheirLists() {
        JokeListActivity list = jokeList("13900000955");
        Session.await(() -> jokes(list).size() > 0);
        list.findViewById(R.id.td_comment_num).performClick();
        FragmentActivity comments = Session.open(Session.nextStarted(list));
        View screen = comments.getWindow().getDecorView();
        comments.findViewById(R.id.tv_comment).performClick();
        sendComment(comments, "笑死了");
        assertTrue(Session.await(() -> "评论成功".equals(Session.toast())));
        List<CommentListBean.DataBean.ListBean> rows = CouponsJokesScreens.rows(screen, R.id.recyclerView);
        assertEquals("笑死了", rows.get(0).getComment_content());
        // Reset so that the reply's success toast is not confused with the comment's.
        ShadowToast.reset();
        // On the comment screen td_comment_num belongs to the first comment row, so this sends a
        // reply that must show as that row's first child comment.
        screen.findViewById(R.id.td_comment_num).performClick();
        sendComment(comments, "同感");
        assertTrue(Session.await(() -> "评论成功".equals(Session.toast())));
        Session.idle();
        assertTrue(((TextView) screen.findViewById(R.id.tv_child_comment1)).getText().toString().endsWith("同感"));
        screen.findViewById(R.id.td_praise_num).performClick();
        assertTrue(Session.await(() -> "1".equals(((TextView) screen.findViewById(R.id.td_praise_num)).getText().toString())));
        // ll_child_comment opens the replies in a JokeCommentChildFragment, whose list must show
        // the reply.
        screen.findViewById(R.id.ll_child_comment).performClick();
        Session.idle();
        View replies = null;
        // The loop keeps the last JokeCommentChildFragment found; replies stays null if none was
        // added, and the lookup below then fails.
        for (Fragment fragment : comments.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof JokeCommentChildFragment) {
                replies = fragment.getView();
            }
        }
        // A final copy of replies, since the lambda below cannot capture the reassigned variable.
        View childScreen = replies;
        Session.await(() -> CouponsJokesScreens.rows(childScreen, R.id.recyclerView).size() > 0);
        List<CommentChildBean.DataBean.ListBean> children = CouponsJokesScreens.rows(childScreen, R.id.recyclerView);
        assertEquals("同感", children.get(0).getComment_content());
    }
}
