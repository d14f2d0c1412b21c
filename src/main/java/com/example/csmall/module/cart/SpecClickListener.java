/*
 * Starts loading a cart item's specification when its spec area is clicked outside edit mode. It
 * shows the adapter's shared loading dialog, records the row in editIndex and requests the
 * specification by item code, with the adapter's specCallback receiving the result.
 */
package com.example.csmall.module.cart;

import android.view.View;

import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.mall.CommodityDataLoader;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.mall.CommodityModel.Specification;

import java.lang.ref.WeakReference;

class SpecClickListener implements View.OnClickListener {
    final CartItemAdapter adapter;
    final int position;

    SpecClickListener(CartItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (!adapter.cartActivity.editing) {
            if (adapter.loadingDialog == null) {
                adapter.loadingDialog = UiHelper.createLoadingDialog(adapter.context, "获取规格数据");
            }
            adapter.loadingDialog.show();
            // editIndex is how SpecificationCallback finds the row once the load returns.
            adapter.cartActivity.editIndex = position;
            CommodityDataLoader.loadSpecification(adapter.cartActivity.cartItems.get(position).code,
                    new WeakReference<ResultListener<Specification>>(adapter.specCallback));
        }
    }
}
