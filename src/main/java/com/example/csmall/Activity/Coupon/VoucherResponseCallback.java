/*
 * Handles the reply to a VoucherActivity request and fills one of two lists, chosen by the status
 * the callback was built with. After closing the progress dialog it parses the reply into
 * VoucherModel. A non-empty list goes into a fresh VoucherAdapter, shown in unusedList when the
 * status contains "unused" and in usedList otherwise. The other list and the container are hidden.
 * An empty list hides both lists and shows the container instead.
 */
package com.example.csmall.Activity.Coupon;

import android.view.View;
import android.widget.Toast;

import com.example.csmall.Util.UiHelper;
import com.example.csmall.adapter.VoucherAdapter;
import com.example.csmall.model.VoucherModel;

class VoucherResponseCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final VoucherActivity activity;
    /**
     * Status this request was made for; the only check on it is whether it contains "unused".
     */
    final String status;

    VoucherResponseCallback(VoucherActivity vouchera, String s) {
        activity = vouchera;
        status = s;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException httpexception, String s) {
        // A network failure shows the same toast as a parse error, then closes the dialog.
        Toast.makeText(activity, "\u6682\u65E0\u4EE3\u91D1\u5238", Toast.LENGTH_SHORT).show();
        activity.progressDialog.dismiss();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> httpresponse) {
        System.out.println((new StringBuilder()).append("Coupon result = ").append(httpresponse.result).toString());
        activity.progressDialog.dismiss();
        try {
            UiHelper.getMessage(httpresponse.result);
            if (!UiHelper.isSuccess(httpresponse.result)) {
                return;
            }
            activity.model = activity.gson.fromJson(httpresponse.result, VoucherModel.class);
            if (activity.model.data.size() > 0) {
                // Matching is by substring, so any status containing "unused" takes this branch.
                // The adapter bound to unusedList is stored in the usedAdapter field here, and the
                // else branch pairs them the other way round.
                if (status.contains("unused")) {
                    activity.usedAdapter = new VoucherAdapter(activity, activity.model.data);
                    activity.unusedList.setAdapter(activity.usedAdapter);
                    activity.unusedList.setVisibility(View.VISIBLE);
                    activity.usedList.setVisibility(View.GONE);
                    activity.container.setVisibility(View.GONE);
                    return;
                } else
                {
                    activity.unusedAdapter = new VoucherAdapter(activity, activity.model.data);
                    activity.usedList.setAdapter(activity.unusedAdapter);
                    activity.usedList.setVisibility(View.VISIBLE);
                    activity.unusedList.setVisibility(View.GONE);
                    activity.container.setVisibility(View.GONE);
                    return;
                }
            } else
            {
                // With zero vouchers both lists are hidden and the container is shown.
                activity.usedList.setVisibility(View.GONE);
                activity.unusedList.setVisibility(View.GONE);
                activity.container.setVisibility(View.VISIBLE);
                return;
            }
        } catch (Exception exception) {
            Toast.makeText(activity, "\u6682\u65E0\u4EE3\u91D1\u5238", Toast.LENGTH_SHORT).show();
        }
    }
}
