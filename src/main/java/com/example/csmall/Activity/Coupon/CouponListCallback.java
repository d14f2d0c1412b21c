/*
 * Merges one page of claimable coupons into CouponsActivity. The activity's page counter decides
 * the path: on page 1 a new CouponAdapter replaces the list, and on later pages the rows are
 * appended. Each non-empty page moves page forward by one.
 */
package com.example.csmall.Activity.Coupon;

import android.view.View;
import android.widget.Toast;

import com.example.csmall.Util.UiHelper;
import com.example.csmall.adapter.CouponAdapter;
import com.example.csmall.model.AllCouponsInfo;

class CouponListCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final CouponsActivity activity;

    CouponListCallback(CouponsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        Toast.makeText(this.activity, "商家暂时没有发布优惠券", Toast.LENGTH_SHORT).show();
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
        System.out.println("Coupon result = " + response.result);
        this.activity.progressDialog.dismiss();
        try {
            UiHelper.getMessage(response.result);
            if (UiHelper.isSuccess(response.result)) {
                this.activity.couponsInfo = this.activity.gson.fromJson(response.result, AllCouponsInfo.class);
                // An empty page means two different things. With no adapter yet the screen swaps
                // to the empty view; otherwise the end of the data has been reached.
                if (this.activity.couponsInfo.data.size() > 0) {
                    if (this.activity.page == 1) {
                        // this.activity.activity is the CouponsActivity itself, assigned in
                        // onCreate.
                        this.activity.adapter = new CouponAdapter(this.activity.activity, this.activity.couponsInfo.data);
                        this.activity.listView.setAdapter(this.activity.adapter);
                        // After page 1 loads, page becomes 2, so the next request built from it
                        // asks for the following page.
                        this.activity.page++;
                    } else {
                        this.activity.adapter.addCoupons(this.activity.couponsInfo.data);
                        // Appended rows appear only after notifyDataSetChanged.
                        this.activity.adapter.notifyDataSetChanged();
                        this.activity.page++;
                    }
                } else if (this.activity.adapter == null) {
                    this.activity.listView.setVisibility(View.GONE);
                    this.activity.emptyView.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(this.activity.activity, "数据加载完毕", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            Toast.makeText(this.activity, "商家暂时没有发布优惠券", Toast.LENGTH_SHORT).show();
        }
    }
}
