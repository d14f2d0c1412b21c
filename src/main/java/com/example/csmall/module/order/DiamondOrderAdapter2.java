/*
 * Binds the fragment's order list to list rows. The adapter keeps no list of its own: it reads and
 * writes the fragment's orders field, so the row count and every row follow whatever that field
 * holds. setOrders replaces the list and refreshes. addOrders2 appends a later page without
 * refreshing. getView fills a new or recycled row, attaches pay and detail listeners that carry
 * the row position, and nests a product adapter for the order's items.
 */
package com.example.csmall.module.order;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.DateUtils;
import com.example.csmall.order.adapter.OrderGoodsAdapter;
import com.example.csmall.model.OrderPay;
import com.example.csmall.model.order.DiamondOrderModel;
import com.example.csmall.toolers.MyListView;

import java.util.List;

public class DiamondOrderAdapter2 extends OrderGoodsAdapter {
    /**
     * Owns the orders list and supplies the activity used for inflating rows and starting screens.
     */
    final DiamondOrderFragment fragment;
    public DiamondOrderAdapter2(DiamondOrderFragment fragment, Activity activity, OrderPay model) {
        super(activity, model);
        this.fragment = fragment;
    }

    /**
     * Appends in place when a list exists, otherwise adopts the passed list object itself. It does
     * not call notifyDataSetChanged, so the caller must refresh, as OrderListCallback does.
     */
    public void addOrders2(List<DiamondOrderModel.Data> orders) {
        if (fragment.orders != null) {
            fragment.orders.addAll(orders);
        } else {
            fragment.orders = orders;
        }
    }

    /**
     * Only returns the order at position in the fragment's list and removes nothing. It throws if
     * the list is null or the position is out of range.
     */
    public DiamondOrderModel.Data cancelOrder(int position) {
        return fragment.orders.get(position);
    }

    public void setOrders(List<DiamondOrderModel.Data> data) {
        fragment.orders = data;
        notifyDataSetChanged();
        Log.i("DiamondOrderFragment", "首次刷新");
    }

    @Override
    public int getCount() {
        // Reports zero rows until the first page arrives, so getView is not asked for rows while
        // orders is null.
        return fragment.orders == null ? 0 : fragment.orders.size();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        OrderViewHolder holder;
        // A new row inflates item_orders and caches its views in a holder stored as the tag. A
        // recycled row reuses that holder, so every label, listener and visibility below must be
        // set again on each bind.
        if (convertView == null) {
            holder = new OrderViewHolder(this);
            convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.item_orders, null);
            holder.codeText = (TextView) convertView.findViewById(R.id.order_code);
            holder.timeText = (TextView) convertView.findViewById(R.id.order_date);
            holder.priceText = (TextView) convertView.findViewById(R.id.order_price_deposit);
            holder.detailButton = (Button) convertView.findViewById(R.id.order_detail_btn);
            holder.payButton = (Button) convertView.findViewById(R.id.order_pay_btn);
            holder.cancelButton = (Button) convertView.findViewById(R.id.order_cancel_btn);
            holder.depositLabel = (TextView) convertView.findViewById(R.id
                    .order_price_deposit_label);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }

        holder.depositLabel.setText("钻石定金：");
        final DiamondOrderModel.Data order = this.cancelOrder(i);
        holder.codeText.setText("编号:" + order.code);
        holder.timeText.setText(DateUtils.formatUnixDate(order.time));
        holder.priceText.setText("￥ " + order.subscription);
        Log.i("DiamondOrderFragment", "=====================" + order.paid);
        // Status 99 or 3 shows a fixed label and makes the button unclickable. Any other status
        // shows the pay label and attaches a listener for this position.
        if (order.payStatus == 99) {
            holder.payButton.setText("已支付定金");
            holder.payButton.setClickable(false);
        } else if (order.payStatus == 3) {
            holder.payButton.setText("支付完成");
            holder.payButton.setClickable(false);
        } else {
            holder.payButton.setText("支付定金");
            holder.payButton.setClickable(true);
            holder.payButton.setOnClickListener(new PayClickListener2(this, i));
        }

        if (order.payStatus == 5) {
            holder.payButton.setVisibility(View.GONE);
            holder.cancelButton.setVisibility(View.GONE);
        } else {
            holder.payButton.setVisibility(View.VISIBLE);
        }

        // The cancel button is hidden on every row, whatever the status checked above.
        holder.cancelButton.setVisibility(View.GONE);
        MyListView listView = (MyListView) convertView.findViewById(R.id.order_product_list);
        holder.detailButton.setOnClickListener(new DetailClickListener(this, i));
        // Each bind replaces fragment.productAdapter, so that field refers to the adapter of
        // whichever row was bound last.
        fragment.productAdapter = new DiamondOrderAdapter(this, order, order.productList);
        listView.setAdapter(fragment.productAdapter);
        return convertView;
    }
}
