/*
 * Shows the user's delivered orders in a paged pull-to-refresh XListView, ten per page.
 * onCreateView creates Gson and the views, and initViews then sends the page-1 request at once. A
 * pull-down resets pageIndex to 1 and reloads; a pull-up requests the page named by pageIndex.
 * Replies go to DeliveredOrderCallback, which reads and writes listView, adapter, pageIndex,
 * emptyLayout and orderPay here and calls refreshComplete.
 */
package com.example.csmall.Activity.OrderManagement;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.model.OrderPay;
import com.example.csmall.order.adapter.OrderGoodsAdapter;
import com.example.csmall.toolers.XListView.XListView;
import com.example.csmall.toolers.XListView.XListViewListener;
import com.google.gson.Gson;

public class DeliveredOrderFragment extends android.support.v4.app.Fragment implements XListViewListener{

    XListView listView;
    OrderGoodsAdapter adapter;
    Gson gson;
    /**
     * Next page to request; the callback advances it after each non-empty page.
     */
    int pageIndex = 1;
    LinearLayout emptyLayout;
    /**
     * Holds only the most recently parsed page, not the accumulated list.
     */
    OrderPay orderPay;

    public static android.support.v4.app.Fragment newInstance() {
        DeliveredOrderFragment fragment = new DeliveredOrderFragment();
        return fragment;
    }

    public DeliveredOrderFragment() {
    }

    private void initViews(View view){
        listView = (XListView) view.findViewById(R.id.listView);
        emptyLayout = (LinearLayout) view.findViewById(R.id.without_order_layout);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        loadPage("1");

    }
    private void loadPage(String page){
        // The page travels in the query string; for example, page "3" gives
        // .../deliveryed?page=3&length=10.
        String url = ApiUrls.orderListUrl + "/deliveryed?page="+page+"&length=10";
        Log.i("PendingReceiving","订单URL："+url);
        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        params.addBodyParameter("page","1");
        params.addBodyParameter("length","10");

        HttpHelper.sendWithParams(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, url, params, new DeliveredOrderCallback(this));

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_order_delivered,
                container, false);
        // Created before initViews because initViews sends the first request, and its callback
        // parses with this instance.
        gson = new Gson();
        initViews(view);
        return view;
    }

    /**
     * The callback calls this on success and on failure, so it stops both the refresh and the
     * load-more indicators, whichever was running.
     */
    final void refreshComplete() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }

    @Override
    public void onRefresh() {
        // Reset before the request so the callback treats the reply as page 1 and rebuilds the
        // adapter.
        pageIndex = 1;
        loadPage("1");
    }

    @Override
    public void onLoadMore() {
        // pageIndex already points past the last loaded page, so no increment is needed here.
        loadPage(String.valueOf(pageIndex));
    }
}
