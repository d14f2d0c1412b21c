/*
 * Shows one order's details, taken from an OrderPay.Data passed as the serializable 'value' extra:
 * code, creation date, amount, consignee name, phone and address, and the product list. When the
 * extra is missing, the activity reports the error and closes itself. The order's status code is
 * turned into a Chinese label and handed, together with the raw code, to ProductListAdapter, which
 * fills the list.
 */
package com.example.csmall.Activity.OrderManagement;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.ui.BaseActivity;
import com.example.csmall.Util.DateUtils;
import com.example.csmall.component.ReportManager;
import com.example.csmall.model.OrderPay;
import com.example.csmall.order.adapter.ProductListAdapter;
import com.example.csmall.toolers.MyListView;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener{

    private TextView title;
    private ImageView leftImage;
    private TextView orderCode;
    private TextView orderDate;
    private TextView tvPrice;
    private TextView tvName;
    private TextView mobile;
    private TextView address;
    private MyListView listView;

    private ProductListAdapter adapter;

    /**
     * Holds the order being displayed; it is set once in onCreate and is never null past the early
     * return.
     */
    private OrderPay.Data datas;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_order_details);

        // 获取Intent中传递的订单数据
        datas = (OrderPay.Data) getIntent().getSerializableExtra("value");
        // finish does not end onCreate, so the return is required before any field of datas is
        // read below.
        if (datas == null) {
            ReportManager.getInstance().reportErrorMessage("OrderDetailActivity", "datas == null");
            finish(); // 数据为空时直接关闭当前Activity
            return;
        }

        // 初始化基础控件
        title = (TextView) findViewById(R.id.tv_hot_name);
        leftImage = (ImageView) findViewById(R.id.back_img);
        title.setText("订单详情");
        leftImage.setImageResource(R.drawable.title_back_white);
        leftImage.setVisibility(View.VISIBLE);
        leftImage.setOnClickListener(this);

        // 初始化详情页各控件
        orderCode = (TextView) findViewById(R.id.tv_order_info);
        orderDate = (TextView) findViewById(R.id.tv_goods_countt);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvName = (TextView) findViewById(R.id.tv_info_name);
        mobile = (TextView) findViewById(R.id.tv_info_mobile);
        address = (TextView) findViewById(R.id.tv_info_address);
        listView = (MyListView) findViewById(R.id.list_order_products);


        orderCode.setText("编号:" + datas.code);
        orderDate.setText(DateUtils.formatUnixDate(datas.createTime));
        tvPrice.setText("￥ " + datas.amount);

        tvName.setText(datas.consigneeName);
        mobile.setText("手机号码:" + datas.consigneeMobile);
        address.setText("收货地址:" + datas.deliveryAddress);



        // 解析订单状态，转换为描述文本
        String status = null;
        // currentStatus must be non-null for equals. Codes map as follows, e.g. 'deliveryed'
        // becomes 待收货 and 'uncomment' becomes 已完成; any other code leaves status null when it
        // reaches the adapter.
        if (datas.currentStatus.equals("unpay")) {
            status = "待付款";
        } else if (datas.currentStatus.equals("undelivery")) {
            status = "待发货";
        } else if (datas.currentStatus.equals("deliveryed")) {
            status = "待收货";
        } else if (datas.currentStatus.equals("uncomment")) {
            status = "已完成";
        }
        // The adapter receives both the raw code and its label, so it can branch on the code and
        // display the label.
        adapter = new ProductListAdapter(this, datas.productList, datas.currentStatus, status);
        listView.setAdapter(adapter);
    }



    // 实现点击事件处理逻辑
    @Override
    public void onClick(View v) {
        // Only the back arrow registers this activity as its listener, so every other id falls
        // through to default.
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            default:
                break;
        }
    }
}
