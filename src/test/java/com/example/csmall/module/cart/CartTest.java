/*
 * Tests the cart and the commit screens for ordinary, pre-sale, diamond and gift orders against
 * the local shop server with user u1001 logged in. Extra cart lines are seeded straight into
 * server state with addLine, and the screens are driven through their views. The tests then check
 * the orders, cart and gift lists the server stored, and the payment requests recorded by the
 * WeChat and Alipay classes. Where a payment is made, its answer comes back cancelled or failed,
 * and the test checks which order screen opens next.
 */
package com.example.csmall.module.cart;

import static com.example.csmall.TestApp.until;
import static com.example.csmall.business.login.AccountTesting.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.example.csmall.Activity.OrderManagement.OrderManagementActivity;
import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.example.csmall.module.order.CrowdFundOrderActivity;
import com.example.csmall.module.order.DiamondOrderActivity;
import com.example.csmall.wxapi.WXPayEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

import static shopserver.ShopState.str;

@RunWith(RobolectricTestRunner.class)
public class CartTest {
    ShopServer s;

    @Before
    public void setUp() throws Exception {
        s = TestApp.start();
        TestApp.logIn(s);
    }

    @After
    public void tearDown() {
        TestApp.stop(s);
    }

    JsonObject lastOrder(String table) {
        // Ordinary orders are one flat list; the other order tables are keyed by user, so the
        // user's array is taken. The last entry is the order the test has just made.
        com.google.gson.JsonArray all = table.equals("orders") ? s.state.list("orders") : s.state.obj(table).getAsJsonArray("u1001");
        return all.get(all.size() - 1).getAsJsonObject();
    }

    /**
     * Writes the line straight into server state rather than going through the app. The owner is
     * the same token the gift test uses to find the user, count is always 1, and cfId is set only
     * when given.
     */
    void addLine(String kind, String specId, String cfId) {
        JsonObject line = new JsonObject();
        line.addProperty("owner", "5f4dcc3b5aa765d61d8327deb882cf99");
        line.addProperty("kind", kind);
        line.addProperty("specId", specId);
        line.addProperty("count", 1);
        line.addProperty("desc", "");
        if (cfId != null) line.addProperty("cfId", cfId);
        s.state.list("cart").add(line);
    }

    /** WeChat's answer, as the stand-in sent it to the app's entry screen. */
    public static Intent wxAnswer() {
        // Drains the application's queue of started activities, discarding other intents, until
        // the WeChat entry screen's intent turns up. It fails if none was started.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; )
            if (i.getComponent().getClassName().equals(WXPayEntryActivity.class.getName())) return i;
        throw new AssertionError("no answer reached WXPayEntryActivity");
    }

    /** The cart: ticking a row syncs it, settling opens the commit screen. */
    @Test
    public void cartTicksAndSettles() throws Exception {
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        until(() -> cart.cartItems.size() == 3);
        // The cart loads three lines, two of them ticked, totalling 3878.00.
        assertEquals("结算 (2)", cart.actionText.getText().toString());
        assertEquals("¥3878.00", cart.priceLabel.getText().toString());
        // Ticking the third line syncs it to the server, and the totals become three lines and
        // 4037.00, so that line costs 4037.00 − 3878.00 = 159.00.
        cart.adapter.getView(2, null, cart.listView).findViewById(R.id.selected).performClick();
        until(() -> "结算 (3)".equals(cart.actionText.getText().toString()));
        assertEquals("¥4037.00", cart.priceLabel.getText().toString());
        assertTrue(s.state.list("cart").get(2).getAsJsonObject().get("isChecked").getAsBoolean());
        cart.findViewById(R.id.settle_layout).performClick();
        next(cart, OrdinaryCommitActivity.class);
        // Settling starts the commit screen and finishes the cart.
        assertTrue(cart.isFinishing());
    }

    /** After a spec change the sync answers for the cart; a later return to the cart loads it again. */
    @Test
    public void cartReloadsOnResumeAfterASpecChange() throws Exception {
        org.robolectric.android.controller.ActivityController<ShoppingCartActivity> screen = Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        ShoppingCartActivity cart = screen.get();
        until(() -> cart.cartItems.size() == 3);
        cart.editIndex = 0;
        com.example.csmall.business.specification.SpecificationChoice choice = new com.example.csmall.business.specification.SpecificationChoice();
        choice.stockId = "p1001-1";
        choice.quantity = 2;
        screen.pause();
        cart.onActivityResult(1, android.app.Activity.RESULT_OK, new Intent().putExtra("BUNDLE_KEY_RESULT", choice));
        screen.resume();
        until(() -> "2".equals(cart.cartItems.get(0).count));
        // A line added on the server shows up only after another pause and resume reload the cart,
        // giving four lines.
        addLine("mall", "p1009-0", null);
        screen.pause().resume();
        until(() -> cart.cartItems.size() == 4);
    }

    /** Ordinary order paid by WeChat: the order is made, WeChat answers cancelled, the order centre opens. */
    @Test
    public void ordinaryOrderByWeChatStaysUnpaid() throws Exception {
        OrdinaryCommitActivity commit = Robolectric.buildActivity(OrdinaryCommitActivity.class).setup().get();
        // The commit screen loads the two ticked lines and the default address.
        until(() -> commit.items.size() == 2 && "王小明".equals(commit.consigneeText.getText().toString()));
        assertEquals("3878.00", commit.payText.getText().toString());
        // Opening the payment row and then clicking child 1 of the goods list picks WeChat, stored
        // as pay type 1.
        commit.paymentRow.performClick();
        commit.goodsList.getChildAt(1).performClick();
        assertEquals(1, commit.selectedPayType);
        // The number of WeChat requests is read before submitting, so the wait can detect the new
        // one.
        int sent = WXAPIFactory.sent.size();
        commit.findViewById(R.id.button_bottom).performClick();
        until(() -> WXAPIFactory.sent.size() > sent);
        JsonObject order = lastOrder("orders");
        assertEquals("unpay", str(order, "currentStatus"));
        assertEquals("wechat", str(order, "payType"));
        assertEquals("北京 北京市 朝阳区建国路1号", str(order, "deliveryAddress"));
        // The prepay id sent to WeChat ends with the new order's id, which ties the payment
        // request to that order.
        assertTrue(((PayReq) WXAPIFactory.sent.get(WXAPIFactory.sent.size() - 1)).prepayId.endsWith(str(order, "id")));
        assertEquals(1, s.state.list("cart").size()); // the unticked line stays
        // Given the answer intent, the entry screen finishes at once, and the commit screen goes
        // on to order management.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, wxAnswer()).setup().get();
        assertTrue(entry.isFinishing());
        next(commit, OrderManagementActivity.class);
    }

    /** The commit screen's stepper sends the new count, and the amount to pay follows it. */
    @Test
    public void commitCountChangesTheAmount() throws Exception {
        OrdinaryCommitActivity commit = Robolectric.buildActivity(OrdinaryCommitActivity.class).setup().get();
        until(() -> commit.items.size() == 2);
        commit.adapter.getView(0, null, null).findViewById(R.id.field_add).performClick();
        until(() -> "7158.00".equals(commit.payText.getText().toString()));
    }

    /** Without an address the order is not sent. */
    @Test
    public void noAddressNoOrder() throws Exception {
        // An empty address array for the user makes the default-address lookup fail when the
        // screen opens.
        s.state.obj("addresses").add("u1001", new com.google.gson.JsonArray());
        OrdinaryCommitActivity commit = Robolectric.buildActivity(OrdinaryCommitActivity.class).setup().get();
        until(() -> "默认地址获取失败".equals(ShadowToast.getTextOfLatestToast()) && commit.items.size() == 2);
        int orders = s.state.list("orders").size();
        commit.findViewById(R.id.button_bottom).performClick();
        assertEquals("地址信息为空", ShadowToast.getTextOfLatestToast());
        // The order count is read again only after TestApp.quiet, so it is compared once requests
        // have settled.
        TestApp.quiet();
        assertEquals(orders, s.state.list("orders").size());
    }

    /** Pre-sale deposit by Alipay: Alipay answers cancelled, the pre-sale order list opens with the order unpaid. */
    @Test
    public void crowdFundDepositByAlipay() throws Exception {
        // A pre-sale line for spec p1007-0 in crowd-fund c1; its deposit is 1000.00.
        addLine("cforder", "p1007-0", "c1");
        CrowdFundCommitActivity commit = Robolectric.buildActivity(CrowdFundCommitActivity.class).setup().get();
        until(() -> "1000.00".equals(commit.payText.getText().toString()) && commit.selectedAddress != null);
        commit.findViewById(R.id.button_bottom).performClick();
        until(commit::isFinishing);
        JsonObject order = lastOrder("cfOrders");
        assertEquals(1, order.get("payStatus").getAsInt());
        // payStatus 1, and the Alipay order string carries total_fee 1000.00, so the deposit
        // rather than a full price was requested.
        assertTrue(PayTask.sent.get(PayTask.sent.size() - 1).contains("total_fee=\"1000.00\""));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        CrowdFundOrderActivity list = next(commit, CrowdFundOrderActivity.class);
        until(() -> list.findViewById(R.id.order_amount) != null);
        assertEquals("定金金额：￥ 1000.00", ((TextView) list.findViewById(R.id.deposit_amount)).getText() + "" + ((TextView) list.findViewById(R.id.order_amount)).getText());
        // The cart is back to its three seeded lines, so the ordered pre-sale line was removed.
        assertTrue(s.state.list("cart").size() == 3);
    }

    /** Diamond order: deposit of the diamond, order list after the payment answer. */
    @Test
    public void diamondDeposit() throws Exception {
        // The two lines d1 and r1-10 become the diamond order's two items.
        addLine("diy", "d1", null);
        addLine("diy", "r1-10", null);
        DiamondCommitActivity commit = Robolectric.buildActivity(DiamondCommitActivity.class).setup().get();
        // The screen shows a deposit of 500.00, while the stored order amount is the full
        // 10799.00.
        until(() -> "500.00".equals(commit.subscriptionText.getText().toString()) && commit.selectedAddress != null);
        assertEquals(2, commit.items.size());
        commit.findViewById(R.id.button_bottom).performClick();
        until(commit::isFinishing);
        assertEquals("10799.00", str(lastOrder("diyOrders"), "amount"));
        next(commit, DiamondOrderActivity.class);
    }

    /** Gift exchange: the gift is sent to the chosen address as an undelivered order. */
    @Test
    public void giftExchange() throws Exception {
        JsonObject gift = new JsonObject();
        gift.addProperty("productId", "p1004");
        gift.addProperty("count", "1");
        // The gift goes into the user's own gifts array; the exchange empties it again.
        s.state.userByToken("5f4dcc3b5aa765d61d8327deb882cf99").getAsJsonArray("gifts").add(gift);
        // productIds tells the commit screen which gift is being exchanged.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GiftCommitActivity.class).putExtra("productIds", "p1004");
        GiftCommitActivity commit = Robolectric.buildActivity(GiftCommitActivity.class, intent).setup().get();
        until(() -> commit.selectedAddress != null);
        commit.findViewById(R.id.order_cmt_to_pay).performClick();
        // Gift orders take no payment step and are stored straight away as undelivery.
        until(() -> "undelivery".equals(str(lastOrder("orders"), "currentStatus")));
        assertEquals(0, s.state.userByToken("5f4dcc3b5aa765d61d8327deb882cf99").getAsJsonArray("gifts").size());
    }
}
