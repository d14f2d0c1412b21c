/*
 * Shows the unpaid-order list with pull-to-refresh and load-more paging. Views are bound once in
 * onCreateView, but the user, Gson and a page-1 request are set up on every resume, so coming back
 * to the fragment always reloads from the start. Requests go through HttpHelper to
 * UnpaidOrdersCallback, which fills the list and advances pageIndex. Refresh and load-more are
 * deferred two seconds through a Handler.
 */
package com.example.csmall.Activity.OrderManagement;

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
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.model.OrderPay;
import com.example.csmall.model.User;
import com.example.csmall.order.adapter.OrderGoodsAdapter;
import com.example.csmall.toolers.XListView.XListView;
import com.example.csmall.toolers.XListView.XListViewListener;
import com.google.gson.Gson;

/**
 * Fragment类：显示待付款订单列表
 * 展示用户所有状态为"未支付"（unpay）的订单，支持下拉刷新和上拉加载更多
 */
public class UnpaidOrderFragment extends Fragment implements XListViewListener {
    // region 成员变量
    OrderPay orderPay;                         // 订单数据实体类（封装解析后的订单信息）
    private Handler mHandler = new Handler();  // 主线程Handler（用于延迟执行刷新/加载任务）
    private User.data user;                    // 当前登录用户信息

    // 布局控件
    XListView listView;                        // 支持下拉刷新/上拉加载的自定义列表视图
    LinearLayout emptyView;                    // 空状态提示布局

    // 数据加工与请求
    OrderGoodsAdapter orderAdapter;            // 订单商品适配器（绑定数据到列表）
    Gson gson;                                 // JSON解析工具（将网络数据转为订单实体类）
    int pageIndex = 1;                         // 分页索引（当前加载的页码，从1开始）
    // endregion

    // region 初始化与生命周期方法
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only views are bound here; loadPage cannot run until onResume has set user and gson.
        View view = inflater.inflate(R.layout.fragment_order_list, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        // 获取当前登录用户（用于请求参数中的uid）
        user = ((MyApplication) getActivity().getApplication()).getUserData();
        gson = new Gson(); // 初始化JSON解析工具


        // 重置分页索引并加载第一页数据
        pageIndex = 1;
        // Resetting pageIndex before the request makes the callback treat the reply as page 1 and
        // build a fresh adapter, replacing whatever was shown before.
        loadPage("1");
        super.onResume();
    }

    /**
     * 初始化视图控件（列表、空视图）
     * @param view 父布局视图（用于找到子控件）
     */
    private void initViews(View view) {
        // 初始化订单列表（XListView）
        listView = (XListView) view.findViewById(R.id.listView);
        emptyView = (LinearLayout) view.findViewById(R.id.empty_view);


        // 配置列表交互（启用上拉加载、绑定事件监听器）
        listView.setPullLoadEnable(true); // 开启上拉加载更多功能
        listView.setXListViewListener(this); // 绑定列表的刷新/加载监听（当前类需实现XListViewListener）
    }

    public static Fragment newInstance() {
        return new UnpaidOrderFragment();
    }
    // endregion

    // region 工具方法（数据请求、UI状态重置）


    final void stopRefreshing() {
        // The tasks call this right after sending a request, not when the reply arrives, so the
        // indicators stop before new data shows up.
        listView.stopRefresh(); // 停止下拉刷新动画
        listView.stopLoadMore(); // 停止上拉加载动画
        listView. setRefreshTime("刚刚"); // 更新刷新时间文本
    }

    /**
     * 加载指定页码的待付款订单数据（网络请求）
     * @param page 要加载的页码（字符串类型，与API要求一致）
     */
    void loadPage(String page) {
        // 1. 拼接API请求URL（包含用户ID、分页参数）
        String url = ApiUrls.orderListUrl+"/unpay?uid="+user.getToken()+"&page="+page+"&length=10";

        // 2. 构建HTTP请求参数（分页用）
        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();
        params.addBodyParameter("page", "1"); // 传递页码参数
        params.addBodyParameter("length", "10"); // 传递每页条数（10条）

        // 3. 发送GET请求（使用封装的HttpHelper工具类）
        HttpHelper.sendWithParams(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, url, params, new UnpaidOrdersCallback(this));
    }
    // endregion

    // region 列表刷新/加载监听实现
    /**
     * 下拉刷新回调（用户下拉列表时触发）
     * 延迟2秒执行刷新任务
     */
    @Override
    public void onRefresh() {
        // The Handler is bound to the thread that created the fragment, so the refresh task runs
        // there 2000 ms after the pull.
        mHandler.postDelayed(new UnpaidRefreshTask(this), 2000);
    }

    /**
     * 上拉加载更多回调（用户上拉列表到底部时触发）
     * 延迟2秒执行加载任务
     */
    @Override
    public void onLoadMore() {
        // Load-more uses whatever pageIndex the last successful reply left behind; e.g. after page
        // 1 loads the index is 2, so page 2 is requested.
        mHandler.postDelayed(new UnpaidLoadMoreTask(this), 2000);
    }
    // endregion


}
