/*
 * Covers the live-show list and the live room with its chat, buy and announcement tabs, against
 * the local shop server. Helpers build the list, open the room from the list's header image,
 * switch the room's tabs, and read a room's stored chat rows under the server's lock. The lock
 * matters because the room keeps polling while tests read and write state. The chat conversation
 * is shared by the whole process, so the seed messages loaded in one test are visible in the next.
 * The earlier-messages test therefore removes its extra messages in a finally block. Stored rows
 * are counted to check what was sent: two seed rows, three after one send.
 */
package com.example.csmall.module.livecommodity;

import static com.example.csmall.TestApp.until;
import static com.example.csmall.business.login.AccountTesting.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shopserver.ShopState.str;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import com.dorverix.wechat.chat.ContextMenu;
import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.example.csmall.business.PathUtil;
import com.example.csmall.component.chat.Message2;
import com.example.csmall.component.chat.MessageStatus;
import com.example.csmall.module.cart.OrdinaryCommitActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class LiveTest {
    ShopServer s;

    @Before
    public void setUp() throws Exception {
        s = TestApp.start();
    }

    @After
    public void tearDown() {
        TestApp.stop(s);
    }

    /**
     * Reads a TextView's text by id under the given root, for adapter rows and fragment views
     * alike.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The room's stored messages, read while no request changes them. */
    JsonArray chat(String room) {
        synchronized (s) {
            return s.state.filter("chatMessages", m -> str(m, "room").equals(room));
        }
    }

    LiveListActivity list() throws Exception {
        // The list is built with an empty intent, since it needs no extras.
        LiveListActivity list = Robolectric.buildActivity(LiveListActivity.class, new Intent()).setup().get();
        until(() -> list.adapter != null);
        return list;
    }

    /**
     * Opens the room as a user does, through the live show's header image, then waits until the
     * chat fragment and its adapter exist.
     */
    LiveRoomActivity room() throws Exception {
        LiveListActivity list = list();
        list.imageView.performClick();
        LiveRoomActivity room = next(list, LiveRoomActivity.class);
        until(() -> room.resultHandler != null && room.resultHandler.chatAdapter != null);
        return room;
    }

    /** The room's conversation is process-wide: waits for the seed messages, answers where m2 is. */
    static int loaded(LiveChatFragment chat) throws InterruptedException {
        // A one-slot array lets the lambda keep the index it found; if several rows carry m2, the
        // last one wins.
        int[] at = {-1};
        until(() -> {
            for (int i = 0; i < chat.chatAdapter.getCount(); i++) if ("m2".equals(chat.chatAdapter.getMessage(i).getMsgId())) at[0] = i;
            return at[0] >= 0;
        });
        return at[0];
    }

    <T extends Fragment> T page(LiveRoomActivity room, int index, Class<T> type) throws Exception {
        // Clicks the tab at index, waits until a fragment of the wanted type is attached, and
        // returns the first one found.
        room.tabHeader.getChildAt(index).performClick();
        until(() -> room.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(room.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    /** The list: the live show in the header, the upcoming ones in the grid, the refresh icon reloads, the header opens the room. */
    @Test
    public void liveListShowsLiveAndUpcoming() throws Exception {
        LiveListActivity list = list();
        // Here statusText holds the brand of the live show, countText its product title and
        // priceText its live status line.
        assertEquals("金瑞", list.statusText.getText().toString());
        assertEquals("足金古法手镯", list.countText.getText().toString());
        assertEquals("正在直播...", list.priceText.getText().toString());
        // Four upcoming shows fill the grid; row 0 is 珍珠坊, with its live-status marker visible.
        assertEquals(4, list.adapter.getCount());
        View cell = list.adapter.getView(0, null, list.gridView);
        assertEquals("珍珠坊", text(cell, R.id.brand_name_tv));
        assertEquals(View.VISIBLE, cell.findViewById(R.id.live_status).getVisibility());
        assertEquals("金瑞", text(list.adapter.getView(1, null, list.gridView), R.id.brand_name_tv));
        // Tapping an upcoming show only raises a toast that it is about to start.
        cell.findViewById(R.id.layout_living).performClick();
        assertEquals("即将开始", ShadowToast.getTextOfLatestToast());
        synchronized (s) { // the server may be answering a request meanwhile
            // The server-side brand of l2 is renamed, and the refresh icon must bring the new name
            // into row 0.
            s.state.find("lives", "id", "l2").addProperty("brandName", "珍珠坊臻选");
        }
        list.topBar.getRight1View().performClick();
        until(() -> "刷新成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("珍珠坊臻选", text(list.adapter.getView(0, null, list.gridView), R.id.brand_name_tv));
        list.imageView.performClick();
        // The header starts the room with live id l1 and product p1001 as extras.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("l1", intent.getStringExtra("LIVE_ID"));
        assertEquals("p1001", intent.getStringExtra("PRO_ID"));
    }

    /** An ended show leaves the list: the next one heads it, as upcoming. */
    @Test
    public void endedShowLeavesTheList() throws Exception {
        // With an end time set, l1 is treated as ended. The next show heads the list with a time
        // line, and its image starts nothing.
        s.state.find("lives", "id", "l1").addProperty("endTime", "1764550800");
        LiveListActivity list = list();
        assertEquals("珍珠坊", list.statusText.getText().toString());
        assertTrue(list.priceText.getText().toString().startsWith("直播"));
        list.imageView.performClick();
        assertEquals(null, shadowOf(list).getNextStartedActivity());
    }

    /** The room: countdown ticks, online count and the low-stock line come from the chat poll. */
    @Test
    public void liveRoomShowsOnlineAndLowStock() throws Exception {
        // The product's stock is changed before the room opens, and the chat poll then delivers
        // the low-stock line checked below.
        s.state.product("p1001").addProperty("stock", 2);
        LiveRoomActivity room = room();
        until(() -> room.marqueeText.getText().toString().contains("商品仅剩3件"));
        // One viewer is shown online, and the countdown has printed something.
        assertEquals("1", room.onlineText.getText().toString());
        assertTrue(room.timeText.getText().length() > 0);
        room.findViewById(R.id.close).performClick();
        assertTrue(room.isFinishing());
    }

    /** Opened without its extras (the debug menu), the room says so and closes. */
    @Test
    public void liveRoomWithoutExtrasCloses() {
        Activity room = Robolectric.buildActivity(LiveRoomActivity.class, new Intent()).setup().get();
        assertTrue(room.isFinishing());
        assertEquals("数据获取失败", ShadowToast.getTextOfLatestToast());
    }

    /** Chat: the room's messages arrive, a text goes out, another viewer's reply comes back. */
    @Test
    public void chatSendsTextAndReceivesReplies() throws Exception {
        TestApp.logIn(s);
        LiveRoomActivity room = room();
        LiveChatFragment chat = room.resultHandler;
        // loaded waits for the seed messages, so n counts them and the sent text lands at index n.
        loaded(chat);
        int n = chat.chatAdapter.getCount();
        TextView input = (TextView) chat.getView().findViewById(R.id.et_sendmessage);
        input.setText("这个手镯多少克？");
        assertEquals(View.VISIBLE, chat.sendView.getVisibility());
        // Sending adds the text at index n, stores a third server row and clears the input. The
        // message turns SUCCESS once the server has answered.
        chat.sendView.performClick();
        until(() -> chat(room.liveId).size() == 3);
        assertEquals("这个手镯多少克？", str(chat(room.liveId).get(2).getAsJsonObject(), "content"));
        assertEquals("", input.getText().toString());
        until(() -> chat.chatAdapter.getMessage(n).status == MessageStatus.SUCCESS);
        // The reply copies the first stored row, from another viewer, with a new id and a
        // createTime one second ahead of now, so the poll takes it as newer.
        JsonObject reply = chat(room.liveId).get(0).getAsJsonObject().deepCopy();
        reply.addProperty("id", "m9");
        reply.addProperty("content", "约30克");
        reply.addProperty("createTime", String.valueOf(System.currentTimeMillis() / 1000 + 1));
        synchronized (s) { // the room polls the server meanwhile
            s.state.list("chatMessages").add(reply);
        }
        // n + 2 counts the own text at n and the reply at n + 1.
        until(() -> chat.chatAdapter.getCount() == n + 2);
        assertEquals("约30克", text(chat.chatAdapter.getView(n + 1, null, chat.chatList), R.id.tv_chatcontent));
        assertEquals("丽丽", text(chat.chatAdapter.getView(n + 1, null, chat.chatList), R.id.tv_nickname));
    }

    /** Back in the room the list opens on the last 20 messages; at the top it loads the earlier ones. */
    @Test
    public void chatLoadsEarlierMessagesAtTheTop() throws Exception {
        LiveRoomActivity room = room();
        LiveChatFragment chat = room.resultHandler;
        loaded(chat);
        // held is the count expected once the 25 extra messages have arrived.
        int held = chat.chatAdapter.getCount() + 25;
        String first = chat.chatAdapter.getMessage(0).getMsgId();
        // Each copy gets a fresh id, h0 to h24, and a creation time one second ahead of now, so
        // the poll delivers them.
        for (int i = 0; i < 25; i++) {
            JsonObject m = chat(room.liveId).get(0).getAsJsonObject().deepCopy();
            m.addProperty("id", "h" + i);
            m.addProperty("createTime", String.valueOf(System.currentTimeMillis() / 1000 + 1));
            synchronized (s) {
                s.state.list("chatMessages").add(m);
            }
        }
        until(() -> chat.chatAdapter.getCount() == held);
        // Reopening the room builds a new fragment on the same conversation, which shows only the
        // latest 20 messages.
        LiveChatFragment again = room().resultHandler;
        try {
            assertEquals(20, again.chatAdapter.getCount());
            // New messages scroll the list to its end: the scroll stops at the top once it is there.
            until(() -> {
                again.chatList.setSelection(0);
                return again.chatList.getFirstVisiblePosition() == 0;
            });
            // An idle scroll state at the top loads the earlier messages. Every held row comes
            // back, with the original first message at index 0 and hasMore false.
            new ChatScrollListener(again).onScrollStateChanged(again.chatList, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            assertEquals(held, again.chatAdapter.getCount());
            assertEquals(first, again.chatAdapter.getMessage(0).getMsgId());
            assertFalse(again.hasMore);
        } finally {
            // The conversation outlives the test: the other tests find the seed messages loaded.
            again.chatSession.loadMoreMessages(null, 100);
            for (int i = 0; i < 25; i++) again.chatSession.removeMessages("h" + i);
        }
    }

    /** Without a login, sending opens the login screen and keeps the text. */
    @Test
    public void chatNeedsLogin() throws Exception {
        LiveRoomActivity room = room();
        LiveChatFragment chat = room.resultHandler;
        ((TextView) chat.getView().findViewById(R.id.et_sendmessage)).setText("你好");
        chat.sendView.performClick();
        assertEquals("com.example.csmall.Activity.Login.LoginActivity", shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        // Nothing was sent: the server still holds only the room's two seed rows.
        assertEquals(2, chat(room.liveId).size());
    }

    /** A text that fails offline is resent from the long-press menu. */
    @Test
    public void failedMessageIsResentFromMenu() throws Exception {
        TestApp.logIn(s);
        LiveRoomActivity room = room();
        LiveChatFragment chat = room.resultHandler;
        loaded(chat);
        int n = chat.chatAdapter.getCount();
        // With no active network, the send fails at once, and the message sits at index n with
        // status FAIL.
        shadowOf(room.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        ((TextView) chat.getView().findViewById(R.id.et_sendmessage)).setText("离线消息");
        chat.sendView.performClick();
        Message2 failed = chat.chatAdapter.getMessage(n);
        assertEquals(MessageStatus.FAIL, failed.status);
        // A connected Wi-Fi network is restored before the resend.
        shadowOf(room.getSystemService(android.net.ConnectivityManager.class)).setDefaultNetworkActive(true);
        shadowOf(room.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(
                org.robolectric.shadows.ShadowNetworkInfo.newInstance(null, android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED));
        chat.chatAdapter.getView(n, null, chat.chatList).findViewById(R.id.tv_chatcontent).performLongClick();
        // The long-press starts the context menu for a result. The test builds that menu from the
        // same intent, clicks resend and hands the menu's result back to the room.
        org.robolectric.shadows.ShadowActivity.IntentForResult sent = shadowOf(room).getNextStartedActivityForResult();
        ContextMenu menu = Robolectric.buildActivity(ContextMenu.class, sent.intent).setup().get();
        menu.findViewById(R.id.menu_resend).performClick();
        shadowOf(room).receiveResult(sent.intent, shadowOf(menu).getResultCode(), shadowOf(menu).getResultIntent());
        until(() -> chat(room.liveId).size() == 3);
        // The resend reuses the failed message object, which turns SUCCESS once the server has
        // stored it.
        until(() -> failed.status == MessageStatus.SUCCESS);
        assertEquals("离线消息", str(chat(room.liveId).get(2).getAsJsonObject(), "content"));
    }

    /** Hold to talk: a recording of over a second goes out with its length; a tap is too short. */
    @Test
    public void chatSendsVoice() throws Exception {
        TestApp.logIn(s);
        LiveRoomActivity room = room();
        LiveChatFragment chat = room.resultHandler;
        View talk = chat.getView().findViewById(R.id.btn_press_to_speak);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Holding for 1.3 s gives a recording of over a second, stored with a duration of at least
        // 1.
        Thread.sleep(1300);
        talk.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        until(() -> chat(room.liveId).size() == 3);
        JsonObject voice = chat(room.liveId).get(2).getAsJsonObject();
        assertEquals("voice", str(voice, "type"));
        assertTrue(Integer.parseInt(str(voice, "duration")) >= 1);
        Thread.sleep(2100);
        // This press is released at once, and the screen refuses it as too short.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0));
        talk.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals("录音时间太短...", ShadowToast.getTextOfLatestToast());
    }

    /** A received voice message is fetched and played; a picture from the album goes out. */
    @Test
    public void chatPlaysVoiceAndSendsPicture() throws Exception {
        TestApp.logIn(s);
        LiveRoomActivity room = room();
        LiveChatFragment chat = room.resultHandler;
        int voice = loaded(chat);
        // Registers a three-second media entry for m2's voice file path, so the media player
        // shadow can play it once it is downloaded.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(PathUtil.getVoiceFilePath("m2")), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Clicking the voice icon fetches m2 to that path and marks it listened.
        chat.chatAdapter.getView(voice, null, chat.chatList).findViewById(R.id.iv_voice).performClick();
        until(() -> new File(PathUtil.getVoiceFilePath("m2")).length() > 0);
        assertTrue(chat.chatAdapter.getMessage(voice).isListened());
        // A 40×40 PNG written into the chat directory serves as the album picture.
        File picture = new File(PathUtil.getChatDir(), "album.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(40, 40, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        chat.getView().findViewById(R.id.ll_photo_btn).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = shadowOf(room).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The album pick is answered with the file's URI, and the picture goes out as an image
        // row.
        shadowOf(room).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        until(() -> chat(room.liveId).size() == 3);
        assertEquals("image", str(chat(room.liveId).get(2).getAsJsonObject(), "type"));
    }

    /** Watch and buy: the room's product, bought now into the commit screen. */
    @Test
    public void watchAndBuyOpensCommit() throws Exception {
        TestApp.logIn(s);
        LiveRoomActivity room = room();
        WatchAndBuyFragment buy = page(room, 1, WatchAndBuyFragment.class);
        until(() -> buy.model != null);
        assertEquals("足金古法手镯", text(buy.getView(), R.id.product_name));
        android.widget.GridView sizes = buy.quantityView.findViewById(R.id.grid_specification_option);
        // The third option of the size grid is picked before buying.
        sizes.getAdapter().getView(2, null, sizes).performClick();
        buy.getView().findViewById(R.id.go_buy).performClick();
        until(() -> shadowOf(room).peekNextStartedActivity() != null);
        // Buying adds a line with spec p1001-2 to the three seeded cart lines, then opens the
        // commit screen.
        assertEquals(4, s.state.list("cart").size());
        assertEquals("p1001-2", str(s.state.list("cart").get(3).getAsJsonObject(), "specId"));
        next(room, OrdinaryCommitActivity.class);
    }

    /** Upcoming shows: the other rooms to come. */
    @Test
    public void announcementListsUpcoming() throws Exception {
        LiveRoomActivity room = room();
        AnnouncementFragment next = page(room, 2, AnnouncementFragment.class);
        until(() -> next.adapter != null);
        // The announcement tab lists two upcoming shows, the first from 珍珠坊.
        assertEquals(2, next.adapter.getCount());
        assertEquals("珍珠坊", text(next.adapter.getView(0, null, next.listView), R.id.list_advance_item_brand));
    }
}
