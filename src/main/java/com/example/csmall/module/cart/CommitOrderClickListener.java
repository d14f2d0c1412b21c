/*
 * Single click handler for the commit screen, dispatching on the clicked view's id. The two
 * address rows open address activities with request codes 1 and 2, the bottom button builds a
 * CommitOrderParam from selectedAddress and the chosen PayWay and hands it to submitCommit, and
 * the payment row switches the goods list to a PayTypeAdapter. PayTypeAdapter and its click
 * listener reach the activity through this listener's field.
 */
package com.example.csmall.module.cart;

import android.content.Intent;
import android.view.View;

import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;
import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.pay.PayWay;
import com.example.csmall.model.cart.CommitOrderParam;
import com.example.csmall.module.address.AddressNewActivity;
import com.example.csmall.module.address.AddressOperateActivity;

class CommitOrderClickListener implements View.OnClickListener {
    final BaseCommitActivity activity;

    CommitOrderClickListener(BaseCommitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.address_row: {
                Intent intent = new Intent(MyApplication.getInstance(), AddressOperateActivity.class);
                // Request code 1 tells this result apart from the new-address request, which uses
                // 2.
                activity.startActivityForResult(intent, 1);
                break;
            }
            case R.id.address_choose_button: {
                Intent intent = new Intent(MyApplication.getInstance(), AddressNewActivity.class);
                activity.startActivityForResult(intent, 2);
                break;
            }
            case R.id.button_bottom: {
                // Submission needs an address; without one it stops before any loading dialog is
                // created.
                if (activity.selectedAddress == null) {
                    ToastUtils.showToast("地址信息为空");
                    AppLog.logError("CommitOrderActivity", "地址信息为空");
                    return;
                }
                // A new dialog is created per submission and stored on the activity, where the
                // commit callbacks dismiss it.
                activity.loadingDialog = UiHelper.createLoadingDialog(activity, "提交订单中..");
                activity.loadingDialog.show();
                CommitOrderParam param = new CommitOrderParam();
                param.consigneeMobile = activity.selectedAddress.mobile;
                param.consigneeName = activity.selectedAddress.consignee;
                // Area and street are joined with one space, e.g. area "X" and address "Y" give "X
                // Y".
                param.deliveryAddress = activity.selectedAddress.area + " " +
                        activity.selectedAddress.address;
                param.deliveryType = "logistics";
                // selectedPayType is an index into paymentTypes, the same index PayTypeAdapter
                // marks as selected.
                PayWay payType = activity.paymentTypes.get(activity.selectedPayType);
                param.payType = payType.typeId;
                param.payAccountId = payType.wayId;
                activity.submitCommit(param);
                break;
            }
            case R.id.payment_row: {
                // The goods list is reused to show the payment choices, and the coupon and payment
                // rows are hidden while it does.
                activity.goodsList.setAdapter(new PayTypeAdapter(this));
                activity.goodsList.setVisibility(View.VISIBLE);
                activity.couponRow.setVisibility(View.GONE);
                activity.paymentRow.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
    }
}
