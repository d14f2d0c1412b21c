/*
 * Feeds a list view with one row per order and drives the actions each row offers. getView lays
 * out a row from the order's currentStatus. Unpay rows offer payment and, when status is 1,
 * cancellation. Deliveryed rows offer logistics tracking and receipt confirmation. Undelivery and
 * uncomment rows hide both action buttons. A pay tap opens one popup built in the constructor and
 * records the row in selectedPosition, and the chosen pay option reads that field again. Cancel
 * and receipt taps go through the shared TipDialog, then send GET requests whose callbacks update
 * the list and show messages.
 */
package com.example.csmall.order.adapter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.DateUtils;
import com.example.csmall.Util.TipDialog;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.model.OrderPay;
import com.example.csmall.model.User;
import com.example.csmall.toolers.MyListView;
import com.example.csmall.wxapi.WxPayUtils;

import java.util.List;

/**
 * 显示全部， 代付款，待收货，待评价，代发货 订单这些界面
 */
public class OrderGoodsAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * One confirmation dialog shared by every row. The cancel and receipt prompts each re-wire its
     * buttons when they open it.
     */
    protected TipDialog dialog;
    /**
     * The primary button of the most recently bound row, reassigned on every getView call.
     * showPayPopup uses it only as the anchor view for showing the popup.
     */
    protected Button payButton;
    /**
     * The product adapter of the row bound last. It stays null for a status that none of the
     * getView branches match, so that row's product list gets no adapter.
     */
    protected ProductListAdapter productAdapter;
    /**
     * Created lazily on the first showPayPopup call. onClick and PayPopupTouchListener dismiss it,
     * and both are reached only from inside the popup, so it already exists by then.
     */
    PopupWindow popupWindow;
    private LinearLayout wechatLayout;
    private LinearLayout alipayLayout;
    private LinearLayout thirdPayLayout;

    private TextView wechatText;
    private TextView alipayText;

    Activity activity;
    /**
     * Stays null when the adapter is built with a null OrderPay until addOrders supplies a list.
     * getCount reports 0 in that state.
     */
    List<OrderPay.Data> orders;
    /**
     * Row whose order the pay popup acts on. It is set in showPayPopup and read again when a pay
     * option is tapped and when the Alipay request is sent.
     */
    int selectedPosition;
    private View popupView;
    /**
     * The secondary button of the last deliveryed row that was bound. ReceiptDialogConfirmListener
     * passes it to confirmReceipt as the view to relabel.
     */
    TextView receiptButton;

    private User.data user;

    /**
     * Inflates the pay popup once, and the same view is reused for every row. It hides the
     * tv_subscribe_finish view and makes the adapter itself handle taps on the WeChat and Alipay
     * options.
     */
    public OrderGoodsAdapter(Activity activity, OrderPay orderPay) {
        this.activity = activity;
        // A null orderPay leaves orders null, which getCount treats as an empty list.
        if (orderPay != null) {
            this.orders = orderPay.data;
        }
        dialog = new TipDialog(activity);
        popupView = activity.getLayoutInflater().inflate(R.layout.popup_paybill, null);
        popupView.findViewById(R.id.tv_subscribe_finish).setVisibility(View.GONE);
        wechatLayout = (LinearLayout) popupView.findViewById(R.id.llWechat);
        alipayLayout = (LinearLayout) popupView.findViewById(R.id.llAliPay);
        thirdPayLayout = (LinearLayout) popupView.findViewById(R.id.llThirdPay);

        wechatText = (TextView) popupView.findViewById(R.id.wechat_text);
        alipayText = (TextView) popupView.findViewById(R.id.alipay_text);

        wechatText.setText("微信支付");
        alipayText.setText("支付宝支付");

        // Only these two layouts get this listener, matching the two cases in onClick.
        wechatLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
    }

    /**
     * Builds the URL from the selected order's id. Send failures are printed, and the user is told
     * with a short message.
     */
    private void requestAlipay() {
        /*支付宝支付*/
        String url = ApiUrls.alipayPayUrl + getOrder(selectedPosition).id;
        try {
            // AlipayCallback reads the order amount through selectedPosition in its constructor,
            // right here, before onClick dismisses the popup.
            HttpHelper.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, url, new AlipayCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the receipt confirmation for the order id. tv is the view that ReceiptCallback
     * relabels on success. Exceptions while sending are only logged, so the user gets no message
     * for them.
     */
    final void confirmReceipt(final TextView tv, String id) {
        String url = ApiUrls.confirmReceivedUrl + id;
        try {
            HttpHelper.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, url, new ReceiptCallback(this, tv));
        } catch (Exception e) {
            AppLog.logException("OrderGoodsAdapter", e);
        }
    }

    /**
     * Sends the cancel request for the row at position. CancelOrderCallback captures that row's
     * order in its constructor, before the request goes out.
     */
    void cancelOrder(final int position) {
        user = ((MyApplication) activity.getApplication()).getUserData();
        String url = ApiUrls.cancelOrderUrl + getOrder(position).id;
        try {
            HttpHelper.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, url, new CancelOrderCallback(this, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list, and NullPointerException
     * while orders is still null.
     */
    public OrderPay.Data getOrder(int position) {
        return orders.get(position);
    }

    /**
     * Appends a page of orders to the current list, or adopts the caller's list object itself when
     * none exists yet. It does not call notifyDataSetChanged, so the caller must do that to
     * redraw.
     */
    public void addOrders(List<OrderPay.Data> orders) {
        if (this.orders != null) {
            this.orders.addAll(orders);
        } else {
            this.orders = orders;
        }
    }

    /**
     * Shows the pay popup full screen from the bottom for the given row. payButton only supplies
     * the anchor window, so at least one row must have been bound first.
     */
    public void showPayPopup(int position) {
        if (popupWindow == null) {
            popupWindow = new PopupWindow(popupView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            popupWindow.setFocusable(true);
            // The ARGB colour puts alpha 0x90 out of 0xFF over black, giving a translucent dimmed
            // backdrop behind the pay options.
            ColorDrawable dw = new ColorDrawable(0x90000000);
            popupWindow.setBackgroundDrawable(dw);
        }
        // Recorded before showing, so a later pay option tap acts on this row's order.
        selectedPosition = position;
        popupWindow.showAtLocation(payButton, Gravity.BOTTOM, 0, 0);
        // A fresh touch listener is set on each show. Touches on the popup background that no pay
        // option takes reach it and close the popup.
        popupView.setOnTouchListener(new PayPopupTouchListener(this));
    }

    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return getOrder(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Reuses a recycled row's holder from its tag or inflates a new row. It then rebinds text,
     * visibility and listeners, since a recycled view still carries the previous order's state.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder;
        if (convertView == null) {
            holder = new OrderViewHolder(OrderGoodsAdapter.this);
            convertView = activity.getLayoutInflater().inflate(R.layout.order_goods_item_layout, null);
            holder.orderNumberText = (TextView) convertView.findViewById(R.id.tv_order_number);
            holder.createTimeText = (TextView) convertView.findViewById(R.id.tv_create_time);
            holder.amountText = (TextView) convertView.findViewById(R.id.tv_amount);
            holder.detailButton = (Button) convertView.findViewById(R.id.detail_button);
            holder.primaryButton = (Button) convertView.findViewById(R.id.primary_button);
            holder.secondaryButton = (Button) convertView.findViewById(R.id.secondary_button);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }

        final OrderPay.Data order = getOrder(position);
        holder.orderNumberText.setText("编号:" + order.code);
        holder.createTimeText.setText(DateUtils.formatUnixDate(order.createTime));
        holder.amountText.setText("￥ " + order.amount + "");

        // Overwritten on each bind, so payButton ends up as the last row the list bound, not
        // necessarily the row tapped later.
        payButton = holder.primaryButton;

        MyListView productListView = (MyListView) convertView.findViewById(R.id.product_list);
        // Reset for each row, so a status that matches no branch below binds a null adapter
        // instead of the previous row's products.
        productAdapter = null;
        // currentStatus selects one of four layouts. The checks are independent ifs, and each
        // compares against a different literal, so at most one runs.
        if (order.currentStatus.equals("unpay")) { // 待付款
            holder.primaryButton.setVisibility(View.VISIBLE);
            // Cash-on-delivery orders show the primary button disabled with a waiting label, and
            // it gets no pay listener.
            if (OrderPay.isCod(order)) {
                productAdapter = new ProductListAdapter(activity, order.productList, "unpay", "货到付款");
                holder.primaryButton.setText("请等待收货");
                holder.primaryButton.setEnabled(false);
            } else {
                productAdapter = new ProductListAdapter(activity, order.productList, "unpay", "等待付款");
                holder.primaryButton.setText("付款");
                holder.primaryButton.setEnabled(true);
                holder.primaryButton.setOnClickListener(new PayClickListener(this, position));
            }
            // Cancellation is offered only for unpay orders whose status field is the string 1.
            // Any other status hides the secondary button.
            if (order.status.equals("1")) {
                holder.secondaryButton.setVisibility(View.VISIBLE);
                holder.secondaryButton.setEnabled(true);
                holder.secondaryButton.setText("取消订单");
                holder.secondaryButton.setOnClickListener(new CancelOrderClickListener(this, position));
            } else {
                holder.secondaryButton.setVisibility(View.GONE);
            }
        }
        if (order.currentStatus.equals("undelivery")) { // 待发货
            productAdapter = new ProductListAdapter(activity, order.productList, "undelivery", "等待发货");
            holder.primaryButton.setVisibility(View.GONE);
            holder.secondaryButton.setVisibility(View.GONE);
        }
        if (order.currentStatus.equals("deliveryed")) { //  已经发货
            productAdapter = new ProductListAdapter(activity, order.productList, "deliveryed", "等待收货");
            holder.primaryButton.setText("查看物流");
            holder.secondaryButton.setText("确认收货");
            holder.primaryButton.setVisibility(View.VISIBLE);
            holder.primaryButton.setEnabled(true);
            holder.secondaryButton.setVisibility(View.VISIBLE);
            holder.secondaryButton.setEnabled(true);

            // The logistics and receipt listeners capture the order object. The pay, cancel and
            // detail listeners capture the position and look the order up again when used.
            holder.primaryButton.setOnClickListener(new LogisticsClickListener(this, order));
            receiptButton = holder.secondaryButton;
            holder.secondaryButton.setOnClickListener(new ReceiptClickListener(this, order));
        }
        if (order.currentStatus.equals("uncomment")) { // 已完成，待评价
            productAdapter = new ProductListAdapter(activity, order.productList, "uncomment", "已完成");
            holder.primaryButton.setText("已完成");
            holder.primaryButton.setVisibility(View.GONE);
            holder.secondaryButton.setVisibility(View.GONE);
        }
        // Every row, whatever its status, gets the detail listener.
        holder.detailButton.setOnClickListener(new OrderDetailClickListener(this, position));
        productListView.setAdapter(productAdapter);
        return convertView;
    }

    /**
     * Handles taps on the two pay options inside the popup, and both read the row from
     * selectedPosition. WeChat closes the popup first and starts paying with the order id. Alipay
     * builds its request before the popup closes.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llWechat: // 微信支付
                popupWindow.dismiss();
                WxPayUtils wxPayUtils = new WxPayUtils(activity);
                wxPayUtils.startPay(getOrder(selectedPosition).id);
                break;
            case R.id.llAliPay: // 支付宝支付
                requestAlipay();
                popupWindow.dismiss();
                break;
            default:
                break;
        }
    }
}
