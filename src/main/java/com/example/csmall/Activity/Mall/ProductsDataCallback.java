/*
 * Handles the products response. It ends the refresh spinner, parses the body into the fragment's
 * products and, on success, passes them to the existing grid adapter and redraws the list. Unlike
 * the main-data callback, an empty or unsuccessful body leaves the screen unchanged and shows no
 * error.
 */
package com.example.csmall.Activity.Mall;

import android.util.Log;

import com.example.csmall.Util.JsonHelper;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.mall.MallProducts;

class ProductsDataCallback implements ResultListener<String> {

    final MallFragment fragment;

    ProductsDataCallback(MallFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean isSucess, String response) {
    	Log.d("Mall_Fragmetnt", "FAIL loadProductsData onSucess");
        // 结束后关闭刷新
        if (fragment.refreshListView != null)
            fragment.refreshListView.onRefreshComplete();
        
        if (!response.equals("")) {
            fragment.products = JsonHelper.fromJson(response, MallProducts.class);
            if (fragment.products != null && fragment.products.success) {                
                // Expects gridAdapter to have been created by the main-data callback before this
                // runs.
                fragment.gridAdapter.setProducts(fragment.products);
                fragment.gridAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onError(int code, String msg) {
        Log.d("Mall_Fragmetnt", "FAIL loadProductsData " + msg);
        // The failure toast appears only while the list view exists.
        if (fragment.refreshListView != null){
            fragment.refreshListView.onRefreshComplete();
            ToastUtils.showToast("数据加载失败...请重试");
        }
    }

}
