/*
 * Handles the reply to a MyCouponActivity page request. It closes the progress dialog and parses
 * the JSON into AllCouponsInfo. For page 1 it builds a new CouponAdapter, and for later pages it
 * appends to the existing one. Each non-empty page advances the activity's page counter, which is
 * the value the load-more task sends next. If no adapter exists after parsing, the list is swapped
 * for the empty view.
 */
package com.example.csmall.Activity.Coupon;

import android.view.View;
import android.widget.Toast;

import com.example.csmall.adapter.CouponAdapter;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.AllCouponsInfo;

class MyCouponResponseCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final MyCouponActivity activity;

    MyCouponResponseCallback(MyCouponActivity mycouponactivity) {
        activity = mycouponactivity;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException httpexception, String s) {
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> httpresponse) {
        System.out.println((new StringBuilder()).append("Coupon result = ").append(httpresponse.result).toString());
        activity.progressDialog.dismiss();
        try {
            UiHelper.getMessage(httpresponse.result);
            // A reply that UiHelper does not count as a success ends here with no view change, so
            // the list keeps its current rows.
            if (!UiHelper.isSuccess(httpresponse.result)) {
                return;
            }
            activity.couponsInfo = activity.gson.fromJson(httpresponse.result, AllCouponsInfo.class);
            if (activity.couponsInfo.data.size() > 0) {
                // Page 1 replaces the adapter and later pages append to it. Since page starts at
                // 1, two non-empty loads leave page at 3, and an empty page leaves it unchanged.
                if (activity.page == 1) {
                    activity.couponStore = new CouponAdapter(activity.activity, activity.couponsInfo.data);
                    activity.listView.setAdapter(activity.couponStore);
                    activity.page = 1 + activity.page;
                } else {
                    activity.couponStore.addCoupons(activity.couponsInfo.data);
                    activity.couponStore.notifyDataSetChanged();
                    activity.page = 1 + activity.page;
                }
            }
            // couponStore is still null only when no non-empty page has arrived yet; in that case
            // the list is hidden and the empty view shown.
            if (activity.couponStore == null) {
                activity.listView.setVisibility(View.GONE);
                activity.emptyView.setVisibility(View.VISIBLE);
            }
        } catch (Exception exception) {
            Toast.makeText(activity, "\u5546\u5BB6\u6682\u65F6\u6CA1\u6709\u53D1\u5E03\u4F18\u60E0\u5238", Toast.LENGTH_SHORT).show();
        }
    }
}
