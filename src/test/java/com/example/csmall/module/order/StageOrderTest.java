/*
 * Runs Robolectric tests of the crowdfunding and diamond order screens against a ShopServer. setUp
 * starts the server, logs in and seeds orders for user u1001, and tearDown stops it. Each test
 * builds a list activity, waits with until for data that loads off the main thread, clicks rows
 * and popups, and follows the activity that opens with next. Payments are checked through the
 * lists that the PayTask and WXAPIFactory stubs keep, and server-side effects by reading s.state
 * directly.
 */
package com.example.csmall.module.order;

import static com.example.csmall.TestApp.until;
import static com.example.csmall.business.login.AccountTesting.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.PopupWindow;

import com.alipay.sdk.app.PayTask;
import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.example.csmall.module.cart.CartTest;
import com.example.csmall.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
public class StageOrderTest {
    /**
     * A fresh server for each test; tests read and change its JSON state in place, so edits take
     * effect on the next request.
     */
    ShopServer s;

    @Before
    public void setUp() throws Exception {
        s = TestApp.start();
        TestApp.logIn(s);
        // Each triple is the state key, the order id and the crowdfundingId. This gives two
        // crowdfunding orders, cf1001 and cf1002, under "cfOrders", and one diy order, dy1001,
        // without a crowdfunding id under "diyOrders".
        for (String[] o : new String[][]{{"cfOrders", "cf1001", "c1"}, {"cfOrders", "cf1002", "c2"}, {"diyOrders", "dy1001", ""}}) {
            // An empty crowdfundingId picks an amount of 11800.00, otherwise 1000.00. For example,
            // cf1001 gets amount 1000.00 and orderId "bcf1001", while dy1001 gets 11800.00. All
            // three start with payStatus 1.
            JsonObject order = JsonParser.parseString("{\"orderId\":\"b" + o[1] + "\",\"code\":\"" + o[1].toUpperCase() + "\",\"time\":\"1765756800\","
                    + "\"amount\":\"" + (o[2].isEmpty() ? "11800.00" : "1000.00") + "\",\"amountForShow\":\"11800.00\",\"subscription\":\"1000.00\",\"payStatus\":1,\"orderPayStatus\":1,"
                    + "\"status\":1,\"statusText\":\"待付定金\",\"consigneeName\":\"王小明\",\"consigneeMobile\":\"13800000000\",\"deliveryAddress\":\"北京\","
                    + "\"crowdfundingId\":\"" + o[2] + "\",\"canPayTime\":4070908800,\"canPayEndTime\":4102444800,"
                    + "\"productList\":[{\"code\":\"p1007\",\"name\":\"冰种翡翠手镯\",\"price\":\"11800\",\"count\":\"1\",\"pic\":\"images/product/p1007.jpg\"}]}").getAsJsonObject();
            order.addProperty("id", o[1]);
            // The per-user array is created on first use, so the two cfOrders entries share one
            // array and keep their insertion order.
            if (!s.state.obj(o[0]).has("u1001")) s.state.obj(o[0]).add("u1001", new JsonArray());
            s.state.obj(o[0]).getAsJsonArray("u1001").add(order);
        }
    }

    @After
    public void tearDown() {
        TestApp.stop(s);
    }

    /** Pre-sale orders: the list, a detail, its deposit paid by WeChat (answered cancelled), the balance outside its time window. */
    @Test
    public void crowdFundOrderDepositAndBalance() throws Exception {
        CrowdFundOrderActivity list = Robolectric.buildActivity(CrowdFundOrderActivity.class).setup().get();
        CrowdFundOrderFragment fragment = (CrowdFundOrderFragment) list.getSupportFragmentManager().getFragments().get(0);
        // Only the two cfOrders rows are expected, because the diy order lives under another key.
        until(() -> fragment.adapter.getCount() == 2);
        // The count is read before the click, so the wait below sees only the order this click
        // sends.
        int paid = PayTask.sent.size();
        fragment.adapter.getView(1, null, null).findViewById(R.id.order_pay).performClick();
        fragment.payPopupView.findViewById(R.id.pay_alipay_layout).performClick();
        until(() -> PayTask.sent.size() > paid);
        // The Alipay order carries the 1000.00 amount seeded for the crowdfunding order, not
        // amountForShow's 11800.00.
        assertTrue(PayTask.sent.get(paid).contains("total_fee=\"1000.00\""));
        fragment.adapter.getView(1, null, null).findViewById(R.id.order_detail).performClick();
        CrowdFundOrderDetailActivity detail = next(list, CrowdFundOrderDetailActivity.class);
        until(() -> detail.orderDetail != null);
        assertEquals("cf1001", detail.orderDetail.data.id);
        detail.findViewById(R.id.payButton).performClick();
        // This count is read after payButton opens the popup but before the WeChat row is clicked,
        // so only that row's request is awaited.
        int sent = WXAPIFactory.sent.size();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.layout_wechat_pay).performClick();
        until(() -> WXAPIFactory.sent.size() > sent);
        // The entry activity is built with the WeChat reply from CartTest, and the toast that
        // follows must be the failure message.
        Robolectric.buildActivity(WXPayEntryActivity.class, CartTest.wxAnswer()).setup();
        assertEquals("支付失败... ", ShadowToast.getTextOfLatestToast());
        JsonObject stored = s.state.obj("cfOrders").getAsJsonArray("u1001").get(0).getAsJsonObject();
        // A failed WeChat reply leaves the server's payStatus at 1. Index 0 is cf1001, the first
        // order added in setUp.
        assertEquals(1, stored.get("payStatus").getAsInt());
        // Moving the stored order to payStatus 3 and reloading is what makes payTypeView appear
        // for the balance step.
        stored.addProperty("payStatus", 3);
        detail.loadOrderDetail("cf1001");
        until(() -> detail.payTypeView.getVisibility() == android.view.View.VISIBLE);
        detail.payTypeView.performClick();
        // The click is expected to show the pay-date hint instead of paying, given the canPayTime
        // and canPayEndTime seeded in setUp.
        until(() -> detail.hintView.getText().toString().startsWith("亲爱的用户，支付日期为："));
    }

    /** Diamond orders: the list loads and a row opens its detail with the deposit due. */
    @Test
    public void diamondOrderDetail() throws Exception {
        DiamondOrderActivity list = Robolectric.buildActivity(DiamondOrderActivity.class).setup().get();
        DiamondOrderFragment fragment = null;
        // Each fragment is cast, so a fragment of another type would throw here. The loop keeps
        // the last one, or null if there are none.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) fragment = (DiamondOrderFragment) f;
        // The lambdas below need an effectively final variable, and fragment is reassigned in the
        // loop.
        DiamondOrderFragment shown = fragment;
        // One row, dy1001, the only diyOrders entry.
        until(() -> shown.adapter.getCount() == 1);
        shown.adapter.getView(0, null, null).findViewById(R.id.order_detail_btn).performClick();
        DiamondOrderDetailActivity detail = next(list, DiamondOrderDetailActivity.class);
        until(() -> detail.orderDetail != null);
        assertTrue(detail.contentView.isShown() || detail.contentView.getVisibility() == android.view.View.VISIBLE);
        // For dy1001 the amount is 11800.00 and the subscription is 1000.00, so the deposit line
        // follows the subscription field.
        assertEquals("应付定金：1000.00", ((android.widget.TextView) detail.findViewById(R.id.freightView)).getText().toString());
    }
}
