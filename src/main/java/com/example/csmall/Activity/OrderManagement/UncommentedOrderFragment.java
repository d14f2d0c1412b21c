/*
 * Fragment listing awaiting-review orders, with pull-to-refresh and load-more. When the view is
 * created, it builds its own HTTP client, Gson and user reference, then requests page 1.
 * UncommentedOrdersCallback parses each reply into the shared package fields and advances
 * pageIndex. Refresh and load-more wait two seconds on a Handler before their tasks run.
 */
package com.example.csmall.Activity.OrderManagement;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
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

public class UncommentedOrderFragment extends Fragment implements XListViewListener{

    OrderPay orderPay;
    private Handler mHandler=new Handler();
    private com.lidroid.xutils.HttpUtils httpClient;
    private Dialog loadingDialog = null;
    private User.data user;
    XListView listView;
    Gson gson;
    OrderGoodsAdapter orderAdapter;

    /**
     * The next page to request. It starts at 1, refresh resets it to 1, and the callback advances
     * it only when a page returns orders.
     */
    int pageIndex=1;

    LinearLayout emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 启用Fragment的选项菜单支持
        setHasOptionsMenu(true);
        // 加载Fragment布局文件
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        //获取当前登录用户
        user = ((MyApplication) getActivity().getApplication()).getUserData();
        // 5000 is the client timeout in milliseconds. A cache expiry of 0 sends each GET to the
        // network, so refreshes see current orders.
        httpClient = new com.lidroid.xutils.HttpUtils(5000);
        httpClient.configCurrentHttpCacheExpiry(0L);
        gson=new Gson();
        initViews(view);
        return view;
    }

    private void initViews(View view){

        listView=(XListView)view.findViewById(R.id.listView);
        emptyView=(LinearLayout)view.findViewById(R.id.empty_view);
        listView.setPullLoadEnable(true);
        listView.setXListViewListener(this);
        // user, httpClient and gson are all set in onCreateView before initViews is called, so
        // this first request can use them.
        loadPage("1");
    }

    public static Fragment newInstance() {
        return new UncommentedOrderFragment();
    }

    final void stopRefreshing() {
        listView.stopRefresh();
        listView.stopLoadMore();
        listView. setRefreshTime("刚刚");
    }

    void loadPage(String page) {
        // uid carries the user's token, and the page number and a fixed length of 10 go in the
        // query string.
        String url= ApiUrls.orderListUrl+"/uncomment?uid="+user.getToken()+"&page="+page+"&length=10";
        com.lidroid.xutils.http.RequestParams params=new com.lidroid.xutils.http.RequestParams();
        params.addBodyParameter("page","1");
        params.addBodyParameter("length","10");
        httpClient.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET,url,params,new UncommentedOrdersCallback(this));
    }


    @Override
    public void onRefresh() {
        // The Handler is bound to the thread that created the fragment, so the task runs there
        // after 2000 ms.
        mHandler.postDelayed(new UncommentedRefreshTask(this), 2000);
    }

    @Override
    public void onLoadMore() {
        mHandler.postDelayed(new UncommentedLoadMoreTask(this), 2000);
    }

}
