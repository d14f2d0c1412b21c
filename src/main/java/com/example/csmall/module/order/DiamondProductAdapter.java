/*
 * Binds one product line of a diamond order detail into a shared order-item row with name, price,
 * item count and thumbnail. Unlike CrowdFundProductAdapter, pic goes to the image loader as it is,
 * with no resizing. An empty pic shows the default drawable.
 */
package com.example.csmall.module.order;

import android.app.Activity;
import android.text.TextUtils;

import com.example.csmall.Activity.OrderManagement.OrderItemAdapter;
import com.example.csmall.Activity.OrderManagement.OrderItemHolder;
import com.example.csmall.R;
import com.example.csmall.Util.ImageOptions;
import com.example.csmall.model.order.StageOrderDetailModel.DataList;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class DiamondProductAdapter extends OrderItemAdapter<DataList> {
    final DiamondOrderDetailActivity detailActivity;


    DiamondProductAdapter(DiamondOrderDetailActivity activity, List<DataList> list, Activity activity1) {
        super(activity, list, activity1);
        detailActivity = activity;
    }

    @Override
    public void bindItem(OrderItemHolder orderItemHolder, int i) {
        super.bindItem(orderItemHolder, i);
        DataList proList = getItemAt(i);
        orderItemHolder.titleView.setText(proList.name);
        orderItemHolder.priceView.setText("¥" + proList.price);
        orderItemHolder.countView.setText("共 " + proList.count + " 件");
        // Cleared so a recycled row keeps no old status text.
        orderItemHolder.statusView.setText("");
        // label is a base-class field, so after binding it holds the code of the item bound last.
        label = proList.code;
        ImageLoader imageloader = ImageLoader.getInstance();
        if (TextUtils.isEmpty(proList.pic)) {
            orderItemHolder.thumbnailView.setImageResource(R.drawable.im_default);
        } else {
            imageloader.displayImage(proList.pic, orderItemHolder.thumbnailView, ImageOptions.getInstance().getDefaultOptions(), null);
        }
    }
}
