/*
 * Tests WebViewActivity through its webUrl extra, its WebViewClient and its JsBridge registered as
 * briageToAndroid. page(url) builds and sets up the activity from just that extra, and
 * next(activity) names the activity it started. setUp starts the server without logging in, so
 * each test that needs a user calls TestApp.logIn itself. Two tests check how a login before or
 * during pause shows up at resume. Payment calls are observed through PayTask.sent and
 * WXAPIFactory.sent.
 */
package com.example.csmall.Activity.WebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.csmall.Activity.CommodityListActivity;
import com.example.csmall.Activity.Login.LoginActivity;
import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.example.csmall.Util.ActivityNavigator;
import com.example.csmall.business.login.LoginManager;
import com.example.csmall.module.mall.CommodityDetailActivity;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    private ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = TestApp.start();
    }

    @After
    public void stopServer() {
        TestApp.stop(server);
    }

    static String next(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so repeated calls walk through the
        // started activities in order.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    static ActivityController<WebViewActivity> page(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("webUrl", url);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup();
    }

    /** A brand page as the type-based navigation opens it: its title, the token in the URL, and each bridge call. */
    @Test
    public void brandPageLoadsWithTheTokenAndTheBridgeActs() {
        TestApp.logIn(server);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Type "brand" with id b1 builds the intent that opens this page. Its title and the brand
        // URL, with the user's uid appended, come from that intent.
        ActivityNavigator.switchOtherActivity(host, "brand", "b1");
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("新品", ((TextView) page.findViewById(R.id.title_tx)).getText().toString());
        assertEquals("http://shop.example/product/?brandId=b1&uid=" + TestApp.TOKEN, shadowOf(page.webView).getLastLoadedUrl());

        JsBridge bridge = (JsBridge) shadowOf(page.webView).getJavascriptInterface("briageToAndroid");
        // goProductList must start CommodityListActivity. aliPay with order o1001 and amount 980
        // builds an order string with total_fee "980.00", and the payment is then reported as
        // cancelled by toast.
        bridge.goProductList();
        assertEquals(CommodityListActivity.class.getName(), next(page));
        bridge.send("aliPay", "o1001", "980");
        TestApp.until(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("out_trade_no=\"o1001\"&subject=\"足金转运珠手链\"&total_fee=\"980.00\"", PayTask.sent.get(PayTask.sent.size() - 1));
        int sent = WXAPIFactory.sent.size();
        // wechatAppPay with an empty amount still adds a PayReq at the index counted just before.
        bridge.send("wechatAppPay", "o1001", "");
        TestApp.until(() -> WXAPIFactory.sent.size() > sent);
        assertTrue(WXAPIFactory.sent.get(sent) instanceof PayReq);
        // startFunction("1") opens LoginActivity, and gameScore then finishes the page with
        // RESULT_OK.
        bridge.startFunction("1");
        assertEquals(LoginActivity.class.getName(), next(page));
        bridge.gameScore();
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    /** Without a user the URL stays as given; product and diamond links open the native detail, others stay. */
    @Test
    public void productLinksOpenTheNativeDetailAndAMissingUrlClosesThePage() {
        // Nobody is logged in, so the URL is loaded exactly as given and the title is the shop
        // name.
        WebViewActivity page = page("http://www.shop.example/help/?id=3075").get();
        assertEquals("示例商城", ((TextView) page.findViewById(R.id.title_tx)).getText().toString());
        assertEquals("http://www.shop.example/help/?id=3075", shadowOf(page.webView).getLastLoadedUrl());
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        // A product item link and a diamond link with a non-empty id return true and start
        // CommodityDetailActivity with that id in BUNDLE_KEY_PARAM; from product/item/p1001.html
        // the id is p1001. A diamond link with an empty id and any other link return false,
        // leaving the web view to load them.
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "http://m.shop.example/product/item/p1001.html"));
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(CommodityDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p1001", detail.getStringExtra("BUNDLE_KEY_PARAM"));
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "http://m.shop.example/dDiy/diamond.php?id=d7"));
        assertEquals("d7", shadowOf(page).getNextStartedActivity().getStringExtra("BUNDLE_KEY_PARAM"));
        assertFalse(client.shouldOverrideUrlLoading(page.webView, "http://m.shop.example/dDiy/diamond.php?id="));
        assertFalse(client.shouldOverrideUrlLoading(page.webView, "http://shop.example/brandlist/"));

        Intent noUrl = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        // Without webUrl the page is already finishing after create(), so no further lifecycle
        // step is needed to check it.
        assertTrue(Robolectric.buildActivity(WebViewActivity.class, noUrl).create().get().isFinishing());
    }

    /** A login while the page is open (LoginManager's post-login broadcast) reloads the shop page with the token. */
    @Test
    public void aLoginWhileThePageIsOpenReloadsItWithTheToken() {
        ActivityController<WebViewActivity> controller = page("http://www.shop.example/candyrain2");
        // The page is paused and System.gc runs before the login, so the page's listener must
        // survive a collection. The logout before resume means the token URL can only come from
        // the login that happened while paused.
        controller.pause();
        System.gc();
        TestApp.logIn(server);
        LoginManager.getInstance().logout();
        controller.resume();
        assertEquals("http://appshop.store.example?uid=" + TestApp.TOKEN, shadowOf(controller.get().webView).getLastLoadedUrl());
    }

    /** A page opened logged out asks for login; after it, its pay call reaches the pay request. */
    @Test
    public void aPageOpenedLoggedOutPaysAfterLogin() {
        ActivityController<WebViewActivity> controller = page("http://www.shop.example/candyrain2");
        JsBridge bridge = (JsBridge) shadowOf(controller.get().webView).getJavascriptInterface("briageToAndroid");
        // Logged out, startFunction opens LoginActivity. The login then happens while the page is
        // paused, and after resume an aliPay call must produce an order string for o1001.
        bridge.startFunction("1");
        assertEquals(LoginActivity.class.getName(), next(controller.get()));
        controller.pause();
        TestApp.logIn(server);
        controller.resume();
        int sent = PayTask.sent.size();
        bridge.send("aliPay", "o1001", "980");
        TestApp.until(() -> PayTask.sent.size() > sent);
        assertTrue(PayTask.sent.get(sent).startsWith("out_trade_no=\"o1001\""));
    }

    /** A product link with a query, or a diamond link with more parameters, opens the product it names. */
    @Test
    public void productLinksWithParametersOpenTheirProduct() {
        // Parameters after the .html name, or after the diamond id, are dropped. p1001 and d7 are
        // still the ids passed on.
        WebViewActivity page = page("http://m.shop.example/special/1").get();
        WebViewClient client = shadowOf(page.webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "http://m.shop.example/product/item/p1001.html?from=/special/1"));
        assertEquals("p1001", shadowOf(page).getNextStartedActivity().getStringExtra("BUNDLE_KEY_PARAM"));
        assertTrue(client.shouldOverrideUrlLoading(page.webView, "http://m.shop.example/dDiy/diamond.php?id=d7&from=home"));
        assertEquals("d7", shadowOf(page).getNextStartedActivity().getStringExtra("BUNDLE_KEY_PARAM"));
    }
}
