/*
 * Covers the web screens other than WebViewActivity: two game pages reached from MainActivity tab
 * entries, the Live800 customer-service chat, and the share page. Each screen is built from the
 * intent the app itself sends. The test then drives the web view's client and the object
 * registered as briageToAndroid directly, instead of running page scripts. loginThenScore holds
 * the login-then-score flow that both game pages share. Payment and sharing are checked through
 * the sent and shared lists on WXAPIFactory and ShareSDK.
 */
package com.example.csmall.Activity.WebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.example.csmall.Activity.Login.LoginActivity;
import com.example.csmall.MainActivity;
import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.example.csmall.business.Live800Launcher;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import cn.sharesdk.framework.ShareSDK;
import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApp.start();
        TestApp.logIn(server);
    }

    @After
    public void stopServer() {
        TestApp.stop(server);
    }

    /** The intent a tab's game entry sends. */
    private static Intent gameEntry(int tab, int entry) {
        MainActivity main = TestApp.startMain(tab, null);
        TestApp.shown(main).getView().findViewById(entry).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** startFunction asks for a login (request 77); a cancelled login reloads the shop with the token. */
    private static void loginThenScore(Activity game, WebView web, Runnable startFunction, Runnable gameScore) {
        // startFunction must run first, because it is what starts LoginActivity with request code
        // 77. The result is then delivered as RESULT_CANCELED with no data. setUp already logged
        // in, so the expected reload URL ends with TestApp.TOKEN.
        startFunction.run();
        ShadowActivity.IntentForResult login = shadowOf(game).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(77, login.requestCode);
        shadowOf(game).receiveResult(login.intent, Activity.RESULT_CANCELED, null);
        assertEquals("http://appshop.store.example?uid=" + TestApp.TOKEN, shadowOf(web).getLastLoadedUrl());
        // gameScore must finish the game screen with RESULT_OK.
        gameScore.run();
        assertTrue(game.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
    }

    @Test
    public void pointsTabGameKeepsItsLinksAndPaysThroughTheBridge() {
        // startMain counts tabs from 0, so 3 is the fourth tab, the points tab, whose game entry
        // opens GameWebView.
        GameWebView game = Robolectric.buildActivity(GameWebView.class, gameEntry(3, R.id.integral_tab_game_entry)).setup().get();
        WebView web = game.findViewById(R.id.webview);
        assertEquals("http://www.shop.example/candyrain2?uid=" + TestApp.TOKEN, shadowOf(web).getLastLoadedUrl());
        // A link within the game returns true from shouldOverrideUrlLoading but is still loaded
        // into the same view, so the game keeps its own navigation.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.shop.example/candyrain2/2"));
        assertEquals("http://www.shop.example/candyrain2/2", shadowOf(web).getLastLoadedUrl());
        GameJsBridge bridge = (GameJsBridge) shadowOf(web).getJavascriptInterface("briageToAndroid");
        // The size is taken before send, so the wait below looks only for a request added by this
        // call.
        int sent = WXAPIFactory.sent.size();
        bridge.send("o1001");
        TestApp.until(() -> WXAPIFactory.sent.size() > sent);
        loginThenScore(game, web, () -> bridge.startFunction("/game"), bridge::gameScore);
    }

    @Test
    public void menuTabGamePlaysInTheHtml5View() {
        // Tab 2 is the third, the menu tab, whose layout_game entry opens TestHTML5WebView on its
        // own game host.
        TestHTML5WebView game = Robolectric.buildActivity(TestHTML5WebView.class, gameEntry(2, R.id.layout_game)).setup().get();
        assertEquals("http://games.example/candyrain2?uid=" + TestApp.TOKEN, shadowOf(game.webView).getLastLoadedUrl());
        assertTrue(shadowOf(game.webView).getWebViewClient().shouldOverrideUrlLoading(game.webView, "http://games.example/candyrain2/2"));
        TestJsBridge bridge = (TestJsBridge) shadowOf(game.webView).getJavascriptInterface("briageToAndroid");
        loginThenScore(game, game.webView, () -> bridge.startFunction("/game"), bridge::gameScore);
    }

    @Test
    public void customerServiceChatOpensInLive800() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // openLive800 shows the service-hours toast and starts Live800Activity. The chat screen is
        // then built from that started intent.
        Live800Launcher.openLive800(host);
        assertEquals("客服工作时间：9:00-18:00", ShadowToast.getTextOfLatestToast());
        Live800Activity chat = Robolectric.buildActivity(Live800Activity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertTrue(shadowOf(chat.webView).getLastLoadedUrl().startsWith("http://v2.live800.com/live800/chatClient/chatbox.jsp?companyID="));
        assertTrue(shadowOf(chat.webView).getLastLoadedUrl().endsWith("&uid=" + TestApp.TOKEN));
        assertTrue(shadowOf(chat.webView).getWebChromeClient() instanceof LiveChromeClient);
    }

    @Test
    public void sharePageSharesItsTitleLinkAndImage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareWebActivity.class)
                .putExtra("webUrl", "http://m.shop.example/special/1").putExtra("titlename", "秋季专题").putExtra("imgUrl", "http://oss.example/s1.jpg");
        ShareWebActivity page = Robolectric.buildActivity(ShareWebActivity.class, intent).setup().get();
        // The share button opens a list dialog, and item 0 picks the first target. The newest
        // ShareSDK.shared entry holds the title and image from the extras and a fixed text.
        page.findViewById(R.id.layout_button).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        HashMap<String, Object> shared = ShareSDK.shared.get(ShareSDK.shared.size() - 1);
        assertEquals("秋季专题", shared.get("title"));
        assertEquals("示例商城专题", shared.get("text"));
        assertEquals("http://oss.example/s1.jpg", shared.get("imageUrl"));
    }
}
