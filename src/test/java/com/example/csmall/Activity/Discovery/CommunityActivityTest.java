/*
 * Tests the community feed against the test server, with the user logged in before the feed opens.
 * The feed lists stored posts newest first: with three posts, feed row i is stored post 2 - i, so
 * row 0 is table entry 2. The tests cover commenting, the comment box opened on another post while
 * a reply is still due, empty comments, toggling likes, and paging ten posts at a time.
 */
package com.example.csmall.Activity.Discovery;

import static com.example.csmall.Activity.Discovery.ShopHost.table;
import static com.example.csmall.TestApp.TOKEN;
import static com.example.csmall.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;

import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.example.csmall.adapter.CommunityAdapter;
import com.example.csmall.model.CommunityModel;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class CommunityActivityTest {
    ShopServer server;
    CommunityActivity feed;

    @Before
    public void setUp() throws Exception {
        server = TestApp.start();
        TestApp.logIn(server);
        feed = ShopHost.open(CommunityActivity.class);
        // The feed loads asynchronously, so each test starts only once commentPoster exists.
        until(() -> feed.commentPoster != null);
    }

    @After
    public void tearDown() {
        TestApp.stop(server);
    }

    CommunityModel.data post(int i) {
        return (CommunityModel.data) feed.commentPoster.getItem(i);
    }

    /**
     * A fresh view is built on every call, so a test that checks a row after a click keeps the
     * view it clicked.
     */
    View row(int i) {
        return feed.commentPoster.getView(i, null, feed.listView);
    }

    @Test
    public void feedShowsNewestPostsAndCommentsFromTheFeed() throws Exception {
        assertEquals(3, feed.commentPoster.getCount());
        assertEquals("珍珠拍摄的布光技巧", post(0).pt_article_text);
        assertEquals("小明", post(2).username);
        // The third feed row carries two likers, in the order they are stored.
        assertEquals("设计师阿杰,摄影师林", post(2).praise_list.get(0).pt_customer_name + "," + post(2).praise_list.get(1).pt_customer_name);

        // The comment icon shows commentLayout, and community_review_lv sends what commentInput
        // holds.
        row(1).findViewById(R.id.community_comment_icon).performClick();
        assertEquals(View.VISIBLE, feed.commentLayout.getVisibility());
        feed.commentInput.setText("设计很棒");
        feed.findViewById(R.id.community_review_lv).performClick();
        until(() -> post(1).evaluate.size() == 1);
        assertEquals("设计很棒", post(1).evaluate.get(0).pt_article_evaluate_content);
        JsonObject stored = table(server, "posts").get(1).getAsJsonArray("evaluate").get(0).getAsJsonObject();
        // The stored comment's user id is TestApp.TOKEN, the logged-in session's.
        assertEquals(TOKEN, stored.get("pt_article_evaluate_userid").getAsString());
        assertEquals("设计很棒", stored.get("pt_article_evaluate_content").getAsString());
    }

    @Test
    public void aCommentShowsUnderItsPostWithTheTextItWasSentWith() throws Exception {
        int others = post(0).evaluate.size();
        row(1).findViewById(R.id.community_comment_icon).performClick();
        feed.commentInput.setText("设计很棒");
        feed.findViewById(R.id.community_review_lv).performClick();
        // Before the reply arrives the comment box of another post is opened and typed into.
        row(0).findViewById(R.id.community_comment_icon).performClick();
        feed.commentInput.setText("还没写完");
        until(() -> table(server, "posts").get(1).getAsJsonArray("evaluate").size() == 1);
        // Once the server holds the comment, the UI is left to take in the reply before the
        // checks.
        TestApp.quiet();
        assertEquals(1, post(1).evaluate.size());
        assertEquals("设计很棒", post(1).evaluate.get(0).pt_article_evaluate_content);
        // The reply must land on post 1 even though the box now belongs to post 0, which keeps its
        // earlier comment count.
        assertEquals(others, post(0).evaluate.size());
    }

    @Test
    public void emptyCommentIsNotSent() throws Exception {
        row(0).findViewById(R.id.community_comment_icon).performClick();
        feed.findViewById(R.id.community_review_lv).performClick();
        TestApp.quiet();
        // With nothing typed, the box closes and nothing reaches the server for that post (stored
        // index 2).
        assertEquals(View.GONE, feed.commentLayout.getVisibility());
        assertEquals(0, table(server, "posts").get(2).getAsJsonArray("evaluate").size());
    }

    @Test
    public void likeTogglesOnTheServerAndShowsTheLikers() throws Exception {
        View row = row(0);
        row.findViewById(R.id.community_like_icon).performClick();
        // Row 0 is stored post 2. The first tap adds one like there, and the second tap removes
        // it.
        until(() -> table(server, "posts").get(2).getAsJsonArray("likes").size() == 1);
        // The liker names update on the same row view that was tapped.
        until(() -> "小明".equals(((android.widget.TextView) row.findViewById(R.id.community_like_names)).getText().toString()));
        row.findViewById(R.id.community_like_icon).performClick();
        until(() -> table(server, "posts").get(2).getAsJsonArray("likes").size() == 0);
    }

    @Test
    public void pullUpLoadsTheNextPageAndStopsAtTheEnd() throws Exception {
        // Twelve copies of the first stored post, with ids x0 to x11, bring the table to fifteen
        // posts.
        for (int i = 0; i < 12; i++) {
            JsonObject p = table(server, "posts").get(0).deepCopy();
            p.addProperty("pt_article_id", "x" + i);
            p.addProperty("pt_article_text", "帖子" + i);
            server.state.list("posts").add(p);
        }
        feed.onRefresh();
        // A refresh loads the first page of ten, with the last copy added, 帖子11, on top.
        until(() -> feed.commentPoster.getCount() == 10 && "帖子11".equals(post(0).pt_article_text));
        feed.onLoadMore();
        // The second page adds the remaining five, making 15.
        until(() -> feed.commentPoster.getCount() == 15);
        feed.onLoadMore();
        // A third request finds nothing more, shows the end toast and leaves the count at 15.
        until(() -> "数据加载完毕".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(15, feed.commentPoster.getCount());
        ListAdapter shown = feed.listView.getAdapter();
        // The list view's adapter may wrap extra rows around the feed's, so it is only checked for
        // at least 15.
        assertTrue(shown.getCount() >= 15);
    }
}
