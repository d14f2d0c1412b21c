/*
 * Tests the community post detail and the screens it leads to, starting each time from the feed of
 * the logged-in user. ShopHost.next builds each screen from the intent its caller started and
 * pauses the caller. The controller kept in setUp then lets the last test resume the feed as the
 * phone would. Feed row 2 is stored post 0 and row 1 is stored post 1, which is why the server
 * checks read those table entries.
 */
package com.example.csmall.Activity.Discovery;

import static com.example.csmall.Activity.Discovery.ShopHost.table;
import static com.example.csmall.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CommunityDetailActivityTest {
    ShopServer server;
    CommunityActivity feed;
    /**
     * Kept so the feed can be resumed after the new-post screen closes.
     */
    org.robolectric.android.controller.ActivityController<CommunityActivity> screen;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
        TestApp.logIn(server);
        feed = ShopHost.open(CommunityActivity.class);
        screen = ShopHost.controller(feed);
        until(() -> feed.commentPoster != null);
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    @Test
    public void detailLikesRepliesAndOpensTheAuthor() throws Exception {
        feed.commentPoster.getView(2, null, feed.listView).findViewById(R.id.community_content_image).performClick();
        CommunityDetailActivity detail = ShopHost.next(feed);
        until(() -> detail.evaluateAdapter != null);
        assertEquals("设计师阿杰,摄影师林", detail.praiseNamesText.getText().toString());
        detail.findViewById(R.id.community_zan_line).performClick();
        // Liking in the detail adds the current user's name after the two existing likers, and the
        // stored post ends with three likes.
        until(() -> detail.praiseNamesText.getText().toString().endsWith(",小明"));
        assertEquals(3, table(server, "posts").get(0).getAsJsonArray("likes").size());

        // Clicking comment 0 sets its author as the reply target, which shows in the input's hint.
        detail.onItemClick(null, null, 0, 0);
        assertEquals("回复设计师阿杰", detail.commentInput.getHint().toString());
        detail.commentInput.setText("谢谢");
        detail.findViewById(R.id.community_review_lv).performClick();
        until(() -> detail.evaluateAdapter.getCount() == 2);
        // The reply is stored as the second comment, with touserid set to the first commenter's
        // id, u2001.
        assertEquals("u2001", table(server, "posts").get(0).getAsJsonArray("evaluate").get(1).getAsJsonObject()
                .get("pt_article_evaluate_touserid").getAsString());

        // The author's avatar opens their community page with one photo, their signature and their
        // name.
        detail.findViewById(R.id.community_user_img).performClick();
        MyCommunityActivity author = ShopHost.next(detail);
        until(() -> author.photoAdapter != null);
        assertEquals(1, author.photoAdapter.getCount());
        assertEquals("喜欢珠宝", ((TextView) author.findViewById(R.id.tv_mycommunity_signature)).getText().toString());
        assertEquals("小明", ((TextView) author.findViewById(R.id.mycommunity_name)).getText().toString());
    }

    /** After a reply, the comment button's box posts a plain comment, not another reply to that person. */
    @Test
    public void aCommentAfterAReplyIsNotSentAsAReply() throws Exception {
        feed.commentPoster.getView(2, null, feed.listView).findViewById(R.id.community_content_image).performClick();
        CommunityDetailActivity detail = ShopHost.next(feed);
        until(() -> detail.evaluateAdapter != null);
        detail.onItemClick(null, null, 0, 0);
        detail.commentInput.setText("谢谢");
        detail.findViewById(R.id.community_review_lv).performClick();
        until(() -> detail.evaluateAdapter.getCount() == 2);

        // community_message_bt opens the plain comment box, so the third stored comment has no
        // touserid left over from the reply.
        detail.findViewById(R.id.community_message_bt).performClick();
        detail.commentInput.setText("很漂亮");
        detail.findViewById(R.id.community_review_lv).performClick();
        until(() -> detail.evaluateAdapter.getCount() == 3);
        JsonObject comment = table(server, "posts").get(0).getAsJsonArray("evaluate").get(2).getAsJsonObject();
        assertEquals("很漂亮", comment.get("pt_article_evaluate_content").getAsString());
        assertFalse(comment.has("pt_article_evaluate_touserid"));
    }

    @Test
    public void anotherAuthorsPageShowsTheirNameAndNotMySignature() throws Exception {
        feed.commentPoster.getView(1, null, feed.listView).findViewById(R.id.community_content_image).performClick();
        CommunityDetailActivity detail = ShopHost.next(feed);
        until(() -> detail.evaluateAdapter != null);
        detail.findViewById(R.id.community_user_img).performClick();
        MyCommunityActivity author = ShopHost.next(detail);
        assertEquals("设计师阿杰", ((TextView) author.findViewById(R.id.mycommunity_name)).getText().toString());
        // Another author's page shows their name and an empty signature, not the logged-in user's.
        assertEquals("", ((TextView) author.findViewById(R.id.tv_mycommunity_signature)).getText().toString());
    }

    @Test
    public void newPostWithACroppedCameraPhotoRefreshesTheFeed() throws Exception {
        feed.findViewById(R.id.community_camer).performClick();
        // pop_choose_line1 in the camera popup starts the picture request that answerWithPicture
        // answers.
        feed.popupWindow.getContentView().findViewById(R.id.pop_choose_line1).performClick();
        // Two for-result requests are answered in turn, the camera's and then the crop's, each
        // with a JPEG written where the request asked.
        ShopHost.answerWithPicture(feed);
        ShopHost.answerWithPicture(feed);
        PostComunityActivity post = ShopHost.next(feed);
        post.findViewById(R.id.textview_right).performClick();
        // Sending with empty content is refused with a toast and nothing is posted.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        post.contentEditText.setText("第一次发帖");
        post.findViewById(R.id.textview_right).performClick();
        // The post screen finishes once the server accepts the post, leaving four stored posts.
        until(post::isFinishing);
        assertEquals(4, table(server, "posts").size());
        // The static needRefresh flag tells the feed to reload when it is shown again.
        assertTrue(CommunityActivity.needRefresh);
        // Resuming the feed through its controller makes it reload, and the new post comes out on
        // top.
        screen.resume();
        until(() -> "第一次发帖".equals(((com.example.csmall.model.CommunityModel.data) feed.commentPoster.getItem(0)).pt_article_text));
    }
}
