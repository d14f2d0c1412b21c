/*
 * Lists the current user's orders from the undelivery endpoint in a paged pull-to-refresh
 * XListView, ten per page. onCreateView reads the user from the application and creates its own
 * HttpUtils client and Gson; initViews then requests page 1. Replies go to
 * UndeliveredOrderCallback, which updates listView, adapter, pageIndex and emptyLayout here. Pull
 * gestures are not handled at once: each one posts a RefreshTask or LoadMoreTask that sends the
 * request two seconds later.
 */
package com.example.csmall.Activity.OrderManagement;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.model.OrderPay;
import com.example.csmall.model.User;
import com.example.csmall.order.adapter.OrderGoodsAdapter;
import com.example.csmall.toolers.XListView.XListView;
import com.example.csmall.toolers.XListView.XListViewListener;
import com.google.gson.Gson;

public class UndeliveredOrderFragment extends android.support.v4.app.Fragment implements XListViewListener{

    XListView listView;
    OrderGoodsAdapter adapter;
    /**
     * Next page to request; the callback raises it after each non-empty page, and RefreshTask
     * resets it to 1.
     */
    int pageIndex = 1;
    private com.lidroid.xutils.HttpUtils httpClient;
    /**
     * Set in onCreateView; its token goes into every request URL, so it must be set before
     * loadPage runs.
     */
    private User.data user;
    Gson gson;
    OrderPay orderPay;
    LinearLayout emptyLayout;

    /**
     * Bound to the thread that constructs the fragment, normally the main thread, so posted tasks
     * can touch views.
     */
    private Handler handler = new Handler();
    private Dialog dialog = null;
    /**
     * 返回一个Fragment对象
     */
    public static android.support.v4.app.Fragment newInstance() {
        UndeliveredOrderFragment fragment = new UndeliveredOrderFragment();

        return fragment;
    }

    public UndeliveredOrderFragment() {
    }

    private void initViews(View view){
        listView = (XListView) view.findViewById(R.id.listView);
        emptyLayout = (LinearLayout) view.findViewById(R.id.without_order_layout);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        loadPage("1");

    }
    void loadPage(String page){
        // For example, page "2" gives .../undelivery?uid=, then the user's token, then
        // &page=2&length=10.
        String url = ApiUrls.orderListUrl + "/undelivery?uid="+user.getToken()+"&page="+page+"&length=10";
        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        params.addBodyParameter("page","1");
        params.addBodyParameter("length","10");

        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, url, params, new UndeliveredOrderCallback(this));

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_order_delivered,
                container, false);
        user = ((MyApplication) getActivity().getApplication()).getUserData();
        // Sets a 5000 ms connection timeout; a cache expiry of 0 keeps GET replies from being
        // served from the xUtils cache, so each reload reaches the server.
        httpClient = new com.lidroid.xutils.HttpUtils(5000);
        httpClient.configCurrentHttpCacheExpiry(0L);
        // Must exist before initViews, because the reply to its first request is parsed with this
        // instance.
        gson = new Gson();
        initViews(view);
        return view;
    }

    /**
     * Called by RefreshTask and LoadMoreTask, not by the callback.
     */
    final void refreshComplete() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setRefreshTime("刚刚");
    }

    @Override
    public void onRefresh() {
        // Each pull posts its own task, so two pulls within the 2000 ms window send two reloads.
        handler.postDelayed(new RefreshTask(this), 2000);

    }

    @Override
    public void onLoadMore() {
        handler.postDelayed(new LoadMoreTask(this), 2000);
    }
}
