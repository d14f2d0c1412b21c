/*
 * Binds one product line of a crowdfunding order detail into a shared order-item row with name,
 * price, item count and thumbnail. The image URL is built through DisplayUtils for a square a
 * third of the screen wide. A URL that comes out empty falls back to the default drawable.
 */
package com.example.csmall.module.order;

import android.app.Activity;
import android.text.TextUtils;

import com.example.csmall.Activity.OrderManagement.OrderItemAdapter;
import com.example.csmall.Activity.OrderManagement.OrderItemHolder;
import com.example.csmall.AppLog;
import com.example.csmall.R;
import com.example.csmall.Util.ImageOptions;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.model.order.StageOrderDetailModel.DataList;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

class CrowdFundProductAdapter extends OrderItemAdapter<DataList> {
    final CrowdFundOrderDetailActivity detailActivity;

    CrowdFundProductAdapter(CrowdFundOrderDetailActivity activity, List<DataList> list, Activity activity1) {
        super(activity, list, activity1);
        detailActivity = activity;
    }

    @Override
    public void bindItem(OrderItemHolder orderItemHolder, int i) {
        // Base binding runs first, so whatever is set below takes precedence for the same views.
        super.bindItem(orderItemHolder, i);
        DataList proList = getItemAt(i);
        orderItemHolder.titleView.setText(proList.name);
        orderItemHolder.priceView.setText("¥" + proList.price);
        orderItemHolder.countView.setText("共 " + proList.count + " 件");
        // Cleared so a recycled row shows no leftover status.
        orderItemHolder.statusView.setText("");
        // label is a base-class field overwritten on each bind, so it holds the code of the item
        // bound last.
        label = proList.code;
        ImageLoader imageloader = ImageLoader.getInstance();
        // Width and height are both a third of the screen width; for example, a 1080-pixel-wide
        // screen gives 360 by 360.
        String url = DisplayUtils.buildImageUrl(proList.pic, DisplayUtils.getScreenWidth(detailActivity) / 3,
                DisplayUtils.getScreenWidth(detailActivity) / 3, 80);
        // Checks the built URL, not pic itself, before loading.
        if (TextUtils.isEmpty(url)) {
            orderItemHolder.thumbnailView.setImageResource(R.drawable.im_default);
        }
        else {
           imageloader.displayImage(url, orderItemHolder.thumbnailView, ImageOptions.getInstance().getDefaultOptions(), null);
        }
        AppLog.log("CrowdFundOrderDetail", "proList.pic:" + proList.pic);
    }
}
