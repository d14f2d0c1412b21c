/*
 * Drives the order centre screens under Robolectric against a ShopServer that setUp starts and
 * logs into for each test, and that tearDown stops. Tests seed extra orders by copying the
 * server's first order, open OrderManagementActivity on a tab, reach the list's OrderGoodsAdapter
 * through findAdapter, click row buttons and confirm dialogs. They then poll with until and check
 * the stored orders through str. The logistics tests open LogisticsInfoActivity with a courier and
 * a bill number in its extras, and one of them swaps the server's logistics answer with s.on.
 */
package com.example.csmall.order.adapter;

import static com.example.csmall.TestApp.until;
import static com.example.csmall.business.login.AccountTesting.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static shopserver.ShopState.str;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.csmall.Activity.OrderManagement.OrderDetailActivity;
import com.example.csmall.Activity.OrderManagement.OrderManagementActivity;
import com.alipay.sdk.app.PayTask;
import com.example.csmall.R;
import com.example.csmall.TestApp;
import com.example.csmall.module.order.LogisticsInfoActivity;
import com.google.gson.JsonObject;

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
public class OrderCentreTest {
    /**
     * A fresh server for each test; its "orders" list is read and changed directly.
     */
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

    /**
     * The tab index goes to the activity as the "VALUE" extra; the tests use 0 for the unpaid tab
     * and 2 for the delivered tab.
     */
    OrderManagementActivity open(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderManagementActivity.class).putExtra("VALUE", tab);
        return Robolectric.buildActivity(OrderManagementActivity.class, intent).setup().get();
    }

    /** Unpaid tab: counts, cancelling an order (confirmed) updates the list and, by the broadcast, the counts. */
    @Test
    public void cancelUnpaidOrder() throws Exception {
        // deepCopy keeps the edits below off the original order, which is still in the server's
        // list.
        JsonObject second = s.state.list("orders").get(0).getAsJsonObject().deepCopy();
        second.addProperty("id", "o1004");
        // Status "0" is the variant whose cancel button must be hidden in the assertion below.
        second.addProperty("status", "0");
        s.state.list("orders").add(second);
        OrderManagementActivity centre = open(0);
        TextView unpaid = (TextView) centre.findViewById(R.id.tv_wait_pay);
        // The wait also requires a non-empty adapter, since findAdapter returns null until the
        // list has rows.
        until(() -> "+2".equals(unpaid.getText().toString()) && findAdapter(centre) != null);
        OrderGoodsAdapter adapter = findAdapter(centre);
        assertEquals(2, adapter.getCount());
        // first is the row of the original order, whatever order the server lists them in. If
        // o1004 comes first, first is 1 and fixed is row 0.
        int first = "o1004".equals(adapter.getOrder(0).id) ? 1 : 0;
        View fixed = adapter.getView(1 - first, null, null);
        // The copied order's cancel button must be hidden.
        assertEquals(View.GONE, fixed.findViewById(R.id.secondary_button).getVisibility());
        adapter.getView(first, null, null).findViewById(R.id.secondary_button).performClick();
        // Cancelling goes through the adapter's confirm dialog; the request is sent only after the
        // confirm click.
        adapter.dialog.getConfirmView().performClick();
        until(() -> "+1".equals(unpaid.getText().toString()));
        // Index 0 is the original order, o1001 in the other tests, and it is the one just
        // cancelled.
        assertEquals("cancel", str(s.state.list("orders").get(0).getAsJsonObject(), "currentStatus"));
        assertEquals(1, adapter.getCount());
        adapter.getView(0, null, null).findViewById(R.id.detail_button).performClick();
        next(centre, OrderDetailActivity.class);
    }

    /** Cancelling two orders one after the other, before the first answer is back, takes both off the list. */
    @Test
    public void cancelTwoOrdersInTurn() throws Exception {
        // The copy keeps the original status, so both rows can be cancelled.
        JsonObject second = s.state.list("orders").get(0).getAsJsonObject().deepCopy();
        second.addProperty("id", "o1004");
        s.state.list("orders").add(second);
        OrderManagementActivity centre = open(0);
        until(() -> findAdapter(centre) != null && findAdapter(centre).getCount() == 2);
        OrderGoodsAdapter adapter = findAdapter(centre);
        adapter.getView(0, null, null).findViewById(R.id.secondary_button).performClick();
        adapter.dialog.getConfirmView().performClick();
        // The second cancel is clicked at once, while the first request may still be in flight, so
        // both rows are still in the adapter.
        adapter.getView(1, null, null).findViewById(R.id.secondary_button).performClick();
        adapter.dialog.getConfirmView().performClick();
        until(() -> adapter.getCount() == 0);
        assertEquals("cancel", str(s.state.list("orders").get(0).getAsJsonObject(), "currentStatus"));
        // add appended the copy at index 3, which means the server held three orders before it.
        assertEquals("cancel", str(s.state.list("orders").get(3).getAsJsonObject(), "currentStatus"));
    }

    /** Pay popup: the 支付宝支付 row, label inside, asks the server for the trade and hands it to Alipay. */
    @Test
    public void payUnpaidOrderByAlipay() throws Exception {
        OrderManagementActivity centre = open(0);
        until(() -> findAdapter(centre) != null);
        findAdapter(centre).getView(0, null, null).findViewById(R.id.primary_button).performClick();
        TextView label = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.alipay_text);
        assertEquals("支付宝支付", label.getText().toString());
        ((View) label.getParent()).performClick();
        // The PayTask stub answers "6001" unless a test sets it, so the app is expected to show
        // the cancelled toast.
        until(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        // The last order sent to Alipay must be for o1001.
        assertTrue(PayTask.sent.get(PayTask.sent.size() - 1).startsWith("out_trade_no=\"o1001\""));
    }

    /** Opening the pay popup of another order while the first one's Alipay reply is on its way leaves that payment's amount as it was. */
    @Test
    public void alipayPaysTheAmountOfTheOrderAsked() throws Exception {
        JsonObject second = s.state.list("orders").get(0).getAsJsonObject().deepCopy();
        second.addProperty("id", "o1004");
        // The copy gets a different amount, so a payment that picked up the wrong order would show
        // 120.00.
        second.addProperty("amount", "120.00");
        s.state.list("orders").add(second);
        OrderManagementActivity centre = open(0);
        until(() -> findAdapter(centre) != null && findAdapter(centre).getCount() == 2);
        OrderGoodsAdapter adapter = findAdapter(centre);
        // first is the row of o1001.
        int first = "o1001".equals(adapter.getOrder(0).id) ? 0 : 1;
        adapter.getView(first, null, null).findViewById(R.id.primary_button).performClick();
        TextView label = (TextView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.alipay_text);
        ((View) label.getParent()).performClick();
        // The second order's popup opens before the first order's trade request has come back.
        adapter.getView(1 - first, null, null).findViewById(R.id.primary_button).performClick();
        int before = PayTask.sent.size();
        until(() -> PayTask.sent.size() > before);
        // The payment sent must still be o1001 at the 980.00 this test expects for it, not o1004's
        // 120.00.
        String order = PayTask.sent.get(PayTask.sent.size() - 1);
        assertTrue(order, order.startsWith("out_trade_no=\"o1001\""));
        assertTrue(order, order.contains("total_fee=\"980.00\""));
    }

    /** Delivered tab: logistics of a shipped order, then confirming receipt. */
    @Test
    public void logisticsAndReceipt() throws Exception {
        OrderManagementActivity centre = open(2);
        until(() -> findAdapter(centre) != null);
        OrderGoodsAdapter adapter = findAdapter(centre);
        adapter.getView(0, null, null).findViewById(R.id.primary_button).performClick();
        LogisticsInfoActivity logistics = next(centre, LogisticsInfoActivity.class);
        TextView state = (TextView) logistics.findViewById(R.id.txt_delivery_status);
        until(() -> "在途".equals(state.getText().toString()));
        // The count is three logistics rows plus one more view; billWithoutData expects 1 when
        // there are no rows at all.
        assertEquals(3 + 1, ((ListView) logistics.findViewById(R.id.logistics_listview)).getAdapter().getCount());
        // Back on the order row, the secondary button confirms receipt after the dialog is
        // confirmed.
        adapter.getView(0, null, null).findViewById(R.id.secondary_button).performClick();
        adapter.dialog.getConfirmView().performClick();
        // Index 1 is the delivered order; after receipt it moves to "uncomment" on the server.
        until(() -> "uncomment".equals(str(s.state.list("orders").get(1).getAsJsonObject(), "currentStatus")));
    }

    /** Unpaid tab reloads on resume: the list gives way to the placeholder when nothing is left unpaid, and comes back with a new order. */
    @Test
    public void unpaidListFollowsTheOrdersOnResume() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderManagementActivity.class).putExtra("VALUE", 0);
        // The controller is kept so the test can pause and resume the same activity, which makes
        // the unpaid tab reload.
        ActivityController<OrderManagementActivity> controller = Robolectric.buildActivity(OrderManagementActivity.class, intent).setup();
        OrderManagementActivity centre = controller.get();
        until(() -> findAdapter(centre) != null);
        View page = centre.getSupportFragmentManager().getFragments().get(0).getView();
        View list = page.findViewById(R.id.listView), empty = page.findViewById(R.id.empty_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, empty.getVisibility());
        // This is the order object stored in the server, so editing it changes what the next
        // reload returns.
        JsonObject order = s.state.list("orders").get(0).getAsJsonObject();
        order.addProperty("currentStatus", "cancel");
        controller.pause().resume();
        // With the only unpaid order cancelled, the placeholder replaces the list.
        until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        // Setting the order back to "unpay" brings it back for the next reload.
        order.addProperty("currentStatus", "unpay");
        controller.pause().resume();
        until(() -> list.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(1, findAdapter(centre).getCount());
    }

    /** Opens the logistics of bill SF000 and waits for its failure message. */
    private static LogisticsInfoActivity openFailedBill() {
        // The courier id, the name shown on screen and the bill number all come in as extras; the
        // default server fails this bill.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogisticsInfoActivity.class)
                .putExtra("CompanyID", "shunfeng").putExtra("CompanyName", "顺丰").putExtra("postId", "SF000");
        LogisticsInfoActivity logistics = Robolectric.buildActivity(LogisticsInfoActivity.class, intent).setup().get();
        TextView state = (TextView) logistics.findViewById(R.id.txt_delivery_status);
        until(() -> "物流信息获取失败".equals(state.getText().toString()));
        return logistics;
    }

    /** A bill the courier does not know: the screen says so and shows the bill from the order. */
    @Test
    public void unknownBill() throws Exception {
        LogisticsInfoActivity logistics = openFailedBill();
        // The company name shown on screen is the one given in the extras.
        assertEquals("顺丰", ((TextView) logistics.findViewById(R.id.txt_delivery_company_name)).getText().toString());
        assertEquals("物流信息获取失败", ShadowToast.getTextOfLatestToast());
    }

    /** A reply that carries no data at all: the same message, and no rows. */
    @Test
    public void billWithoutData() throws Exception {
        // The server's logistics answer is replaced with a success that carries a JSON null as
        // data.
        s.on("GET", "app", "/mall/order/logistics", r -> ShopServer.ok(com.google.gson.JsonNull.INSTANCE));
        LogisticsInfoActivity logistics = openFailedBill();
        // Only the one extra view is left, with no logistics rows.
        assertEquals(1, ((ListView) logistics.findViewById(R.id.logistics_listview)).getAdapter().getCount());
    }

    /**
     * Returns the first visible fragment's OrderGoodsAdapter whose list has at least one row, or
     * null. That is why tests poll it with until.
     */
    OrderGoodsAdapter findAdapter(OrderManagementActivity centre) {
        for (Fragment f : centre.getSupportFragmentManager().getFragments()) {
            // Hidden tab fragments and fragments without a view are skipped, so only the shown
            // tab's list counts.
            if (f.isHidden() || f.getView() == null) continue;
            // Tab layouts use one id or the other for their list.
            for (int id : new int[]{R.id.listView, R.id.list_view}) {
                View v = f.getView().findViewById(id);
                if (v instanceof ListView && ((ListView) v).getAdapter() != null && ((ListView) v).getAdapter().getCount() > 0) {
                    android.widget.ListAdapter a = ((ListView) v).getAdapter();
                    // A ListView with headers or footers wraps its adapter in a
                    // HeaderViewListAdapter, so the wrapped adapter is checked instead.
                    if (a instanceof android.widget.HeaderViewListAdapter) a = ((android.widget.HeaderViewListAdapter) a).getWrappedAdapter();
                    if (a instanceof OrderGoodsAdapter) return (OrderGoodsAdapter) a;
                }
            }
        }
        return null;
    }
}
