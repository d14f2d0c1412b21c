/*
 * Abstract base for order-list fragments that builds a pull-to-refresh list with a loading view
 * and an empty view, plus a payment-choice popup inflated once per view creation. Subclasses
 * supply the actual payment steps through payWeChat and payAlipay. A row's pay action calls
 * showPayPopup, which records the row position in selectedIndex. The WeChat and Alipay option
 * listeners then dismiss the popup and hand that stored index to the subclass. The popup view is
 * inflated before initViews runs because setupPopupListeners looks up its child views.
 */
package com.example.csmall.module.order;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.order.adapter.OrderGoodsAdapter;
import com.example.csmall.ui.view.LoadingView;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public abstract class BaseOrderFragment extends android.support.v4.app.Fragment {

    protected PullToRefreshListView listView;
    protected LoadingView loadingView;
    /**
     * 1-based number of the next page to request; reset to 1 on resume and on pull-down, and
     * advanced by subclass callbacks after each successful load.
     */
    protected int pageIndex = 1;
    protected LinearLayout emptyView;
    protected Gson gson = new Gson();
    protected View payPopupView;
    protected PopupWindow payPopup;
    /**
     * Row position captured by showPayPopup and read back when a payment option is tapped.
     */
    protected int selectedIndex;
    private OrderGoodsAdapter orderAdapter;


    private void initViews(View view) {
        loadingView = (LoadingView) view.findViewById(R.id.view_loading_view);
        listView = (PullToRefreshListView) view.findViewById(R.id.product_listView);
        emptyView = (LinearLayout) view.findViewById(R.id.view_empty);
        // Placeholder adapter with no order data; subclasses may replace it after
        // super.onCreateView returns, as CrowdFundOrderFragment does.
        orderAdapter = new OrderGoodsAdapter(getActivity(), null);
        listView.setAdapter(orderAdapter);
        listView.setEmptyView(emptyView);

        listView.setOnRefreshListener(new OrderRefreshListener(this));

        setupPopupListeners();
    }

    protected void setupPopupListeners() {
        LinearLayout wechatLayout = (LinearLayout) payPopupView.findViewById(R.id.pay_wechat_layout);
        LinearLayout alipayLayout = (LinearLayout) payPopupView.findViewById(R.id.pay_alipay_layout);
        LinearLayout thirdPayLayout = (LinearLayout) payPopupView.findViewById(R.id.pay_third_layout);
        TextView wxPayText = (TextView) payPopupView.findViewById(R.id.pay_wechat_text);
        TextView alipayText = (TextView) payPopupView.findViewById(R.id.pay_alipay_text);
        wxPayText.setText("微信支付");
        alipayText.setText("支付宝支付");

        wechatLayout.setOnClickListener(new PayWeChatClickListener(this));

        alipayLayout.setOnClickListener(new PayAlipayClickListener(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        if (getActivity() != null) {
            LayoutInflater factory = getActivity().getLayoutInflater();
            payPopupView = factory.inflate(R.layout.popup_pay_choice, null);
            // Hides the pay_choice_layout section of the popup, leaving the other options shown.
            payPopupView.findViewById(R.id.pay_choice_layout).setVisibility(View.GONE);
        }
        // Must come after the popup inflation above, since listener setup reads views from
        // payPopupView.
        initViews(view);
        return view;
    }

    abstract void payWeChat(int chocie);

    abstract void payAlipay(int chocie);

    /**
     * The PopupWindow is created lazily on first use and then reused; it fills the parent, sits on
     * a translucent black ARGB backdrop and is focusable.
     */
    protected void showPayPopup(View v, int position) {
        if (payPopup == null) {

            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int heigth = ViewGroup.LayoutParams.MATCH_PARENT;

            payPopup = new PopupWindow(payPopupView, width, heigth);
            payPopup.setFocusable(true);
            ColorDrawable dw = new ColorDrawable(0x90000000);
            payPopup.setBackgroundDrawable(dw);
        }
        // Stored before showing so whichever option is tapped pays for this row.
        selectedIndex = position;
        payPopup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // The touch listener is set again on every show; it dismisses the popup when a touch on
        // its view is lifted.
        payPopupView.setOnTouchListener(new PopupTouchListener(this));
    }

    // Restart paging from the first page
    @Override
    public void onResume() {
        pageIndex = 1;
        super.onResume();
    }

}
