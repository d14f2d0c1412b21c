/*
 * List adapter for crowdfunding orders whose rows live in the owning fragment's dataList rather
 * than in the adapter. CrowdFundOrderCallback either replaces that list with setOrders for the
 * first page or extends it with appendOrders for later pages. getView binds each order's code,
 * time and amount. It picks the pay-button state from two payment status fields and nests a
 * ProductListAdapter for the order's items.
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
import com.example.csmall.model.order.CrowdFundOrderModel.Data;
import com.example.csmall.toolers.MyListView;

import java.util.List;

public class CrowdFundOrderAdapter extends OrderGoodsAdapter {
    /**
     * Owning fragment; its dataList is the backing store read by getCount and cancelOrder.
     */
    final CrowdFundOrderFragment outerFragment;

    public CrowdFundOrderAdapter(CrowdFundOrderFragment crowdfundorderfragment, Activity activity, OrderPay orderpay) {
        super(activity, orderpay);
        outerFragment = crowdfundorderfragment;
    }


    /**
     * Adds the page to the existing list, or adopts it when none exists yet; this does not notify
     * the list, so the caller must, as CrowdFundOrderCallback does.
     */
    public void appendOrders(List<Data> list) {
        if (outerFragment.dataList != null)
            outerFragment.dataList.addAll(list);
        else
            outerFragment.dataList = list;
    }


    /**
     * Returns the order at position i in the fragment's dataList without changing anything; used
     * for row binding and for opening the detail screen.
     */
    public Data cancelOrder(int i) {
        return outerFragment.dataList.get(i);
    }

    public void setOrders(List<Data> list) {
        outerFragment.dataList = list;
        notifyDataSetChanged();
        Log.i(CrowdFundOrderFragment.LOG_TAG, "首次刷新");
    }

    @Override
    public int getCount() {
        // Zero rows until the first page arrives.
        return outerFragment.dataList != null ? outerFragment.dataList.size() : 0;
    }

    @Override
    public View getView(int selected, View view, ViewGroup viewgroup) {
        CrowdFundOrderViewHolder viewHolder;
        // New rows inflate and cache their child views in a holder; recycled rows reuse the holder
        // stored in the view tag.
        if (view == null) {
            viewHolder = new CrowdFundOrderViewHolder(this);
            view = outerFragment.getActivity().getLayoutInflater().inflate(R.layout.item_crowdfund_order, null);
            viewHolder.titleView = (TextView) view.findViewById(R.id.product_name);
            viewHolder.codeView = (TextView) view.findViewById(R.id.order_code);
            viewHolder.amountView = (TextView) view.findViewById(R.id.order_amount);
            viewHolder.detailButton = (Button) view.findViewById(R.id.order_detail);
            viewHolder.payButton = (Button) view.findViewById(R.id.order_pay);
            viewHolder.cancelButton = (Button) view.findViewById(R.id.order_cancel);
            viewHolder.depositView = (TextView) view.findViewById(R.id.deposit_amount);
            view.setTag(viewHolder);
        } else {
            viewHolder = (CrowdFundOrderViewHolder) view.getTag();
        }
        Data order = cancelOrder(selected);
        viewHolder.titleView.setText("编号:" + order.code);

        String temp = DateUtils.formatUnixDate(order.time);
        viewHolder.codeView.setText(temp);
        viewHolder.amountView.setText("￥ " + order.amount);
        viewHolder.cancelButton.setVisibility(View.GONE);
        viewHolder.depositView.setText("定金金额：");
        Log.i(CrowdFundOrderFragment.LOG_TAG, "=====================" + order.paid);
        // Both status fields equal to 3 means fully paid, and payStatus alone at 3 means only the
        // deposit is paid; any other value leaves the button clickable to pay the deposit. For
        // example payStatus 3 with orderPayStatus 1 shows the deposit-paid label and disables the
        // click.
        if (order.payStatus == 3 && order.orderPayStatus == 3) {
            viewHolder.payButton.setText("支付完成");
            viewHolder.payButton.setClickable(false);
        } else {
            if (order.payStatus == 3) {
                viewHolder.payButton.setText("已支付定金");
                viewHolder.payButton.setClickable(false);
            } else {
                viewHolder.payButton.setText("支付定金");
                viewHolder.payButton.setClickable(true);
                payButton = viewHolder.payButton;
                // The listener carries this row's position through to showPayPopup.
                viewHolder.payButton.setOnClickListener(new PayClickListener(this, selected));
            }
        }
        MyListView myListView = (MyListView) view.findViewById(R.id.crowd_order_list);

        viewHolder.detailButton.setOnClickListener(new OrderDetailClickListener(this, selected));
        // A new product adapter is built on every bind, so the fragment's productAdapter ends up
        // pointing at the one for the row bound last.
        outerFragment.productAdapter = new ProductListAdapter(this, order.productList);
        myListView.setAdapter(outerFragment.productAdapter);
        return view;
    }


}
