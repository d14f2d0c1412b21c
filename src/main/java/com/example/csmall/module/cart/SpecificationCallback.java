/*
 * Receives a loaded specification for the cart row at editIndex and opens SpecificationActivity
 * with a SpecificationParam built from that row: type 4, the spec, the name as title, the price as
 * subtitle, and the current specId and count as the preselected choice. A null result goes to
 * onError, which shows a toast and dismisses the loading dialog.
 */
package com.example.csmall.module.cart;

import android.content.Intent;

import com.example.csmall.AppLog;
import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.business.specification.SpecificationChoice;
import com.example.csmall.model.mall.CommodityModel.Specification;
import com.example.csmall.module.mall.SpecificationActivity;
import com.example.csmall.module.mall.SpecificationParam;

class SpecificationCallback implements ResultListener<Specification> {
    final CartItemAdapter adapter;

    SpecificationCallback(CartItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResult(boolean success, Specification result) {
        if (result == null) {
            onError(0, "数据为空");
        } else {
            // The dialog exists here because SpecClickListener created it before the request.
            adapter.loadingDialog.dismiss();
            adapter.selectedSpec = result;
            Intent intent = new Intent(adapter.context, SpecificationActivity.class);
            SpecificationParam param = new SpecificationParam();
            param.type = 4;
            param.specification = adapter.selectedSpec;
            // Every row field is read through editIndex, set by the SpecClickListener that started
            // this load.
            param.title = adapter.cartActivity.cartItems.get(adapter.cartActivity.editIndex).name;
            param.subtitle = String.valueOf(adapter.cartActivity.cartItems.get(
                    adapter.cartActivity.editIndex).price);
            param.imageUrl = adapter.cartActivity.cartItems.get(
                    adapter.cartActivity.editIndex).code;
            param.selection = new SpecificationChoice();
            param.selection.stockId = adapter.cartActivity.cartItems.get(
                    adapter.cartActivity.editIndex).specId;
            // count is parsed from text; if it is not a number, quantity is left unassigned and
            // the exception is only logged.
            try {
                param.selection.quantity = Integer.parseInt(
                        adapter.cartActivity.cartItems.get(
                                adapter.cartActivity.editIndex).count);
            } catch (NumberFormatException e) {
                AppLog.logException("ShoppingCartActivity", e);
            }
            intent.putExtra("BUNDLE_KEY", param);
            // Request code 1 goes to adapter.context, so that activity receives the chosen
            // specification.
            adapter.context.startActivityForResult(intent, 1);
            adapter.context.overridePendingTransition(R.anim.slide_in_bottom, 0);
        }
    }

    @Override
    public void onError(int code, String msg) {
        ToastUtils.showToast("获取失败");
        adapter.loadingDialog.dismiss();
    }
}
