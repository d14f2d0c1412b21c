/*
 * Handles the submit button on GiftCommitActivity. If an address is selected, it posts the gift
 * exchange for the activity's product ids through GiftExchangePost, and the reply goes to the
 * activity's callback. Without an address it only shows a toast.
 */
package com.example.csmall.module.cart;

import android.view.View;

import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.request.GiftExchangePost;

import java.lang.ref.WeakReference;

class GiftCommitClickListener implements View.OnClickListener {
    final GiftCommitActivity activity;

    GiftCommitClickListener(GiftCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_cmt_to_pay:
                if (activity.selectedAddress == null) {
                    ToastUtils.showToast("请确认选择了正确的地址。");
                } else {
                    // Only a WeakReference is passed, so the activity's callback field keeps the
                    // listener alive until the reply arrives.
                    GiftExchangePost.postExchange(activity.productIds, activity.selectedAddress, new WeakReference<>(activity.callback));
                }
                break;
        }
    }
}
