/*
 * Hosts the order-management screen: a title bar, five bottom tabs (unpaid, awaiting shipment,
 * awaiting receipt, awaiting review, help) and a container that shows one tab's fragment at a
 * time. showTab creates each fragment lazily on its first selection and afterwards only hides and
 * shows it, so each tab keeps its state while the activity lives. Per-status counts are fetched on
 * every resume and whenever the order-status broadcast arrives, and OrderCountCallback writes them
 * back through updateCounts. initViews must run before showTab or updateCounts, because both use
 * the views it looks up.
 */
package com.example.csmall.Activity.OrderManagement;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.ui.BaseActivity;

public class OrderManagementActivity extends BaseActivity implements View.OnClickListener {

    // region 成员变量
    private BroadcastReceiver orderStatusReceiver = new OrderStatusReceiver(this); // 订单状态更新接收器

    // 顶部标题栏
    private TextView titleTextView;
    private ImageView backImageView;

    // Fragment管理
    private FragmentManager fragmentManager;
    /**
     * Tab fragments are created on demand; null means the tab has not been opened in this activity
     * instance, so hideFragments skips it and showTab adds it.
     */
    private Fragment unpaidFragment;
    private Fragment undeliveredFragment;
    private Fragment deliveringFragment;
    private Fragment uncommentedFragment;
    private Fragment helpFragment;

    // 底部标签布局
    private RelativeLayout unpaidTabLayout;      // 待付款标签
    private RelativeLayout undeliveredTabLayout; // 待发货标签
    private RelativeLayout deliveringTabLayout;  // 待收货标签
    private RelativeLayout uncommentedTabLayout; // 待评价标签
    private RelativeLayout helpTabLayout;        // 订单帮助标签

    // 各状态数量显示
    private TextView unpaidCountTv;       // 待付款数量
    private TextView undeliveredCountTv;  // 待发货数量
    private TextView deliveringCountTv;   // 待收货数量
    private TextView uncommentedCountTv;  // 待评价数量

    // 各状态小红点标识
    private ImageView unpaidDot;          // 待付款未读标识
    private ImageView undeliveredDot;     // 待发货未读标识
    private ImageView deliveringDot;      // 待收货未读标识
    private ImageView uncommentedDot;     // 待评价未读标识
    // endregion

    // region 辅助方法
    /**
     * 隐藏所有Fragment（用于切换标签时的界面清理）
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Null checks skip tabs that were never opened. Hiding every created fragment leaves the
        // container empty until showTab adds or shows the chosen one in the same transaction.
        if (unpaidFragment != null) {
            transaction.hide(unpaidFragment);
        }
        if (undeliveredFragment != null) {
            transaction.hide(undeliveredFragment);
        }
        if (deliveringFragment != null) {
            transaction.hide(deliveringFragment);
        }
        if (uncommentedFragment != null) {
            transaction.hide(uncommentedFragment);
        }
        if (helpFragment != null) {
            transaction.hide(helpFragment);
        }
    }

    /**
     * 更新各状态订单数量及小红点显示
     *
     * @param unpaidNum     待付款数量
     * @param undeliveryNum 待发货数量
     * @param deliveryNum   待收货数量
     * @param uncommentNum  待评价数量
     */
    final void updateCounts(String unpaidNum, String undeliveryNum,
                            String deliveryNum, String uncommentNum) {
        // 初始化显示所有小红点
        unpaidDot.setVisibility(View.VISIBLE);
        undeliveredDot.setVisibility(View.VISIBLE);
        deliveringDot.setVisibility(View.VISIBLE);
        uncommentedDot.setVisibility(View.VISIBLE);
        // Every badge is made visible first, so one hidden by an earlier zero count reappears when
        // the count rises; each block below then hides its pair only on exactly "0".
        unpaidCountTv.setVisibility(View.VISIBLE);
        undeliveredCountTv.setVisibility(View.VISIBLE);
        deliveringCountTv.setVisibility(View.VISIBLE);
        uncommentedCountTv.setVisibility(View.VISIBLE);

        // 待付款更新
        if (unpaidNum.equals("0")) {
            // All four arguments must be non-null. Only the literal string "0" hides a badge: e.g.
            // "3" shows "+3", while "00" or "" would still show a badge with that text.
            unpaidCountTv.setVisibility(View.GONE);
            unpaidDot.setVisibility(View.GONE);
        } else {
            unpaidCountTv.setText("+" + unpaidNum);
        }

        // 待发货更新
        if (undeliveryNum.equals("0")) {
            undeliveredCountTv.setVisibility(View.GONE);
            undeliveredDot.setVisibility(View.GONE);
        } else {
            undeliveredCountTv.setText("+" + undeliveryNum);
        }

        // 待收货更新
        if (deliveryNum.equals("0")) {
            deliveringCountTv.setVisibility(View.GONE);
            deliveringDot.setVisibility(View.GONE);
        } else {
            deliveringCountTv.setText("+" + deliveryNum);
        }

        // 待评价更新
        if (uncommentNum.equals("0")) {
            uncommentedCountTv.setVisibility(View.GONE);
            uncommentedDot.setVisibility(View.GONE);
        } else {
            uncommentedCountTv.setText("+" + uncommentNum);
        }
    }

    /**
     * 初始化界面控件及点击事件
     */
    private void initViews() {
        // 顶部标题栏
        titleTextView = (TextView) findViewById(R.id.tv_hot_name);
        backImageView = (ImageView) findViewById(R.id.back_img);
        titleTextView.setText("订单管理");
        backImageView.setImageResource(R.drawable.title_back_white);
        backImageView.setVisibility(View.VISIBLE);
        backImageView.setOnClickListener(this);

        // 底部标签布局
        unpaidTabLayout = (RelativeLayout) findViewById(R.id.relative_wait_pay);
        // Each tab layout id here is matched to a tab index in onClick; the layout ids and the tab
        // names do not line up word for word, so change both places together.
        undeliveredTabLayout = (RelativeLayout) findViewById(R.id.relative_wait_apply);
        deliveringTabLayout = (RelativeLayout) findViewById(R.id.relative_delivering);
        uncommentedTabLayout = (RelativeLayout) findViewById(R.id.relative_wait_accept);
        helpTabLayout = (RelativeLayout) findViewById(R.id.relative_help);

        // 数量显示控件
        unpaidCountTv = (TextView) findViewById(R.id.tv_wait_pay);
        undeliveredCountTv = (TextView) findViewById(R.id.tv_wait_apply);
        deliveringCountTv = (TextView) findViewById(R.id.tv_wait_accept);
        uncommentedCountTv = (TextView) findViewById(R.id.tv_wait_comment);

        // 小红点控件
        unpaidDot = (ImageView) findViewById(R.id.img_wait_pay);
        undeliveredDot = (ImageView) findViewById(R.id.img_wait_apply);
        deliveringDot = (ImageView) findViewById(R.id.img_wait_accept);
        uncommentedDot = (ImageView) findViewById(R.id.img_wait_comment);

        // 标签点击事件
        unpaidTabLayout.setOnClickListener(this);
        undeliveredTabLayout.setOnClickListener(this);
        deliveringTabLayout.setOnClickListener(this);
        uncommentedTabLayout.setOnClickListener(this);
        helpTabLayout.setOnClickListener(this);
    }

    /**
     * 重置所有标签背景色（取消选中状态）
     */
    private void resetTabColors() {
        // Every tab gets the unselected color here, and showTab then recolors only the chosen tab.
        unpaidTabLayout.setBackgroundColor(getResources().getColor(R.color.personal_nav_category_text));
        undeliveredTabLayout.setBackgroundColor(getResources().getColor(R.color.personal_nav_category_text));
        deliveringTabLayout.setBackgroundColor(getResources().getColor(R.color.personal_nav_category_text));
        uncommentedTabLayout.setBackgroundColor(getResources().getColor(R.color.personal_nav_category_text));
        helpTabLayout.setBackgroundColor(getResources().getColor(R.color.personal_nav_category_text));
    }
    // endregion

    /**
     * 加载各状态订单数量
     */
    final void loadOrderCounts() {
        // The request is asynchronous; parsing the reply and calling updateCounts both happen
        // later in OrderCountCallback.
        String url = ApiUrls.orderStatusCountUrl;
        // 发送GET请求获取订单数量
        HttpHelper.send(com.lidroid.xutils.http.client.HttpRequest.HttpMethod.GET, url, new OrderCountCallback(this));
    }

    /**
     * Builds a single transaction: reset the tab colors, hide every existing fragment, then add or
     * show the chosen one and commit. For example, the first tap on tab 2 creates
     * DeliveredOrderFragment and adds it; a later tap only shows it. An index outside 0–4 still
     * commits, leaving every fragment hidden and no tab highlighted.
     */
    public void showTab(int tabIndex) {
        // 获取Fragment事务
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        resetTabColors(); // 重置所有标签样式

        // 隐藏所有Fragment
        hideFragments(transaction);

        switch (tabIndex) {
            case 0: // 待付款
                unpaidTabLayout.setBackgroundColor(getResources().getColor(R.color.personal_nav_category_text_selected));
                if (unpaidFragment == null) {
                    unpaidFragment = UnpaidOrderFragment.newInstance();
                    // A fragment is added only on first use; it then stays in the manager, so
                    // later visits call show instead of adding a duplicate.
                    transaction.add(R.id.order_list_fragment_container, unpaidFragment);
                } else {
                    transaction.show(unpaidFragment);
                }
                break;
            case 1: // 待发货
                undeliveredTabLayout.setBackgroundColor(getResources().getColor(R.color.personal_nav_category_text_selected));
                if (undeliveredFragment == null) {
                    undeliveredFragment = UndeliveredOrderFragment.newInstance();
                    transaction.add(R.id.order_list_fragment_container, undeliveredFragment);
                } else {
                    transaction.show(undeliveredFragment);
                }
                break;
            case 2: // 待收货
                deliveringTabLayout.setBackgroundColor(getResources().getColor(R.color.personal_nav_category_text_selected));
                if (deliveringFragment == null) {
                    deliveringFragment = DeliveredOrderFragment.newInstance();
                    transaction.add(R.id.order_list_fragment_container, deliveringFragment);
                } else {
                    transaction.show(deliveringFragment);
                }
                break;
            case 3: // 待评价
                uncommentedTabLayout.setBackgroundColor(getResources().getColor(R.color.personal_nav_category_text_selected));
                if (uncommentedFragment == null) {
                    uncommentedFragment = UncommentedOrderFragment.newInstance();
                    transaction.add(R.id.order_list_fragment_container, uncommentedFragment);
                } else {
                    transaction.show(uncommentedFragment);
                }
                break;
            case 4: // 订单帮助
                helpTabLayout.setBackgroundColor(getResources().getColor(R.color.personal_nav_category_text_selected));
                if (helpFragment == null) {
                    helpFragment = OrderHelpFragment.newInstance();
                    transaction.add(R.id.order_list_fragment_container, helpFragment);
                } else {
                    transaction.show(helpFragment);
                }
                break;
        }
        // commit schedules the transaction to run on the main thread; it is not applied
        // immediately.
        transaction.commit();
    }

    // 实现点击事件处理逻辑
    @Override
    public void onClick(View v) {
        // Each tab's layout id maps to its showTab index, and the back arrow closes the screen.
        switch (v.getId()) {
            // 顶部返回按钮：关闭Activity
            case R.id.back_img:
                finish();
                break;
            // 待付款标签：切换到待付款页面
            case R.id.relative_wait_pay:
                showTab(0);
                break;
            // 待发货标签：切换到待发货页面
            case R.id.relative_wait_apply:
                showTab(1);
                break;
            // 待收货标签：切换到待收货页面
            case R.id.relative_delivering:
                showTab(2);
                break;
            // 待评价标签：切换到待评价页面
            case R.id.relative_wait_accept:
                showTab(3);
                break;
            // 订单帮助标签：切换到帮助页面
            case R.id.relative_help:
                showTab(4);
                break;
            default:
                break;
        }
    }

    // 生命周期方法重写
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 不恢复系统保存的Fragment，由showTab统一重新创建
        super.onCreate(null);

        setContentView(R.layout.activity_order_list);

        // 初始化Fragment管理器
        fragmentManager = getSupportFragmentManager();
        // 初始化界面控件
        initViews();

        // 根据传递的参数显示指定标签
        int targetTab = getIntent().getIntExtra("VALUE", 0);
        // The "VALUE" extra selects the starting tab and defaults to 0 when absent; any value
        // outside 0–4 shows no tab until the user taps one.
        switch (targetTab) {
            case 0:
                showTab(0);
                break;
            case 1:
                showTab(1);
                break;
            case 2:
                showTab(2);
                break;
            case 3:
                showTab(3);
                break;
            case 4:
                showTab(4);
                break;
            default:
                break;
        }

        // 注册广播接收器（监听订单状态更新）
        IntentFilter orderFilter = new IntentFilter();
        // This action string must match the one OrderStatusReceiver compares against and the one
        // senders broadcast.
        orderFilter.addAction("更新订单状态");
        registerReceiver(orderStatusReceiver, orderFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销广播接收器
        unregisterReceiver(orderStatusReceiver);
    }

    @Override
    protected void onResume() {
        // 页面恢复时刷新订单数量
        loadOrderCounts();
        // Counts reload on every resume, including the first one right after onCreate, so the
        // initial fetch needs no separate call.
        super.onResume();
    }
}
