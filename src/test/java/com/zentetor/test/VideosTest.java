/*
 * Robolectric tests for the video screens. They open the video list from the main screen, then
 * open a video's detail, and check what the detail shows and which requests its buttons send.
 * firstVideo does the navigation that both tests share. The second test replaces RequestManager's
 * HTTP client with a recorder that forwards each request to a RetrofitClient. It reuses one phone
 * number, so its second opening sees the collect and the comment made by its first.
 */
package com.zentetor.test;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.fansonlib.http.RequestManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.solvotec.lib_common.dialog.ChooseShareDialog;
import com.zentetor.common_server.api.ApiServiceImpl;
import com.zentetor.common_server.bean.VideoListBean;
import com.example.fansonlib.http.retrofit.RetrofitClient;
import com.zentetor.module_video.R;
import com.zentetor.module_video.video.detail.VideoDetailActivity;
import com.zentetor.test.module.comment.CommentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Videos from the news tab: the list, a video's detail and what it sends. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class VideosTest {

    /**
     * Each step uses Session.open on the intent that the previous screen started, so every click
     * has to come before the Session.nextStarted call that reads its intent.
     */
    private static VideoDetailActivity firstVideo(String tel) {
        MainActivity main = Session.main(tel);
        main.findViewById(com.zentetor.test.R.id.video_icon).performClick();
        Activity videos = Session.open(Session.nextStarted(main));
        // The wait matters because the click below uses findViewById, which gives null until rows
        // exist. Once they do, it returns the first match in the tree, which is the first row, the
        // one whose title is asserted.
        Session.await(() -> videos.findViewById(R.id.cl_main) != null);
        List<VideoListBean.DataBean.ListBean> rows = CouponsJokesScreens.rows(videos.getWindow().getDecorView(), R.id.recyclerView);
        assertEquals("猫咪弹钢琴", rows.get(0).getTitle());
        assertEquals(3, rows.size());
        videos.findViewById(R.id.cl_main).performClick();
        return Session.open(Session.nextStarted(videos));
    }

    /**
     * Reads the player's private mOriginUrl field by reflection. A failed lookup becomes an
     * AssertionError, so the test fails without declaring checked exceptions.
     */
    private static String url(StandardGSYVideoPlayer player) {
        try {
            Field url = StandardGSYVideoPlayer.class.getDeclaredField("mOriginUrl");
            url.setAccessible(true);
            return (String) url.get(player);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theListOpensAVideoWithItsTitleAndItsUrlOnThePlayer() {
        VideoDetailActivity detail = firstVideo("13900000971");
        View screen = detail.getWindow().getDecorView();
        assertTrue(Session.await(() -> screen.findViewById(R.id.tv_title) != null));
        assertEquals("猫咪弹钢琴", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(TestMainApplication.backend().baseUrl() + "video/play/v1.mp4", url(screen.findViewById(R.id.iv_video)));
    }

    @Test
    public void detailCollectsSharesCommentsAndOpensTheComments() {
        List<String> sent = new ArrayList<>();
        RetrofitClient client = new RetrofitClient(new ApiServiceImpl());
        // Each request is recorded as url, news_id, type and content, then passed on to the
        // client. The recorder is set before firstVideo so the list and detail loads are recorded
        // too. An absent parameter prints as null, as in "collect/add v1 video null".
        RequestManager.setHttpClient((url, params, callback) -> {
            sent.add(url + " " + ((Map<?, ?>) params).get("news_id") + " " + ((Map<?, ?>) params).get("type") + " " + ((Map<?, ?>) params).get("content"));
            client.request(url, params, callback);
        });
        VideoDetailActivity detail = firstVideo("13900000972");
        Session.await(() -> detail.getWindow().getDecorView().findViewById(R.id.tv_title) != null);
        detail.findViewById(R.id.iv_collect).performClick();
        assertTrue(sent.toString(), sent.contains("collect/add v1 video null"));
        detail.findViewById(R.id.iv_share).performClick();
        // Lets the pending fragment transaction from the share click run before the fragment list
        // is checked.
        Session.idle();
        assertTrue(detail.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ChooseShareDialog));
        detail.findViewById(R.id.tv_comment).performClick();
        JokesTest.sendComment(detail, "好看");
        assertTrue(sent.toString(), sent.contains("comment/publish v1 null 好看"));
        // iv_comment is either a TextView or a group whose first child takes the click.
        View comment = detail.findViewById(R.id.iv_comment);
        (comment instanceof TextView ? comment : ((android.view.ViewGroup) comment).getChildAt(0)).performClick();
        Intent comments = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CommentActivity.class.getName(), comments.getComponent().getClassName());
        assertEquals("v1", comments.getStringExtra("news_id"));
        // This is the same number as above, so the reopened detail shows the one comment posted
        // and its collect button now sends collect/delete, which the last recorded request must
        // start with.
        VideoDetailActivity again = firstVideo("13900000972");
        Session.await(() -> again.getWindow().getDecorView().findViewById(R.id.tv_title) != null);
        assertEquals("1", ((TextView) again.findViewById(R.id.iv_comment)).getText().toString());
        again.findViewById(R.id.iv_collect).performClick();
        assertTrue(sent.toString(), sent.get(sent.size() - 1).startsWith("collect/delete"));
    }
}
