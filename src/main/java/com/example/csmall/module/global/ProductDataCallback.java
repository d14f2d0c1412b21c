/*
 * Receives each product page and either installs it in the grid or merges it into what is already
 * there. Page 1 creates a ProductAdapter over activity.productList and clears firstPage; later
 * pages end the pull refresh and are appended through the adapter. Errors and null data are
 * handled by firstPage: the full error view before page 1 loads, otherwise a toast with the page
 * index stepped back.
 */
package com.example.csmall.module.global;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.model.global.ProductModel;

import java.util.List;

class ProductDataCallback  implements ResultListener<ProductModel>  {
    final GlobalActivity activity;

    ProductDataCallback(GlobalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // Before page 1 succeeds a failure shows the blocking error view. Later failures only
        // toast, end the pull refresh and step the page index back, so the next pull asks again.
        if (activity.firstPage) {
            activity.loadingView.showError("网络加载失败，请点击重试");
            activity.productLoaded = false;
        } else {
            ToastUtils.showToast("网络加载失败，请稍候重试");
            activity.productGrid.onRefreshComplete();
            activity.pageIndex -= 1;
        }
    }

    @Override
    public void onResult(boolean success,  ProductModel result) {
        // Replaced on every response, so it holds only the latest page, not the running total.
        activity.productData = result.data;
        if (activity.productData == null) {
            if (activity.firstPage) {
                activity.loadingView.showError("网络加载失败，请点击重试");
            } else {
                ToastUtils.showToast("网络加载失败，请稍候重试");
                activity.productGrid.onRefreshComplete();
                activity.pageIndex -= 1;
            }
        } else {
            // Decided by the activity's pageIndex when the response arrives. A value of 1 replaces
            // the list, and any higher value appends; for example, pageIndex 3 adds its items
            // after pages 1 and 2.
            if (activity.pageIndex == 1) {
                activity.productList = activity.productData.list;
                activity.productAdapter = new ProductAdapter(activity);
                activity.productGrid.setAdapter(activity.productAdapter);
                activity.firstPage = false;
                activity.loadingView.hide();
            } else {
                activity.productGrid.onRefreshComplete();

                List<ProductModel.ProductList> newProducts = activity.productData.list;
                if (activity.productAdapter != null) {
                    activity.productAdapter.addProducts(newProducts);
                }
            }

            // Set on any successful page so that onLoadStateChanged stops showing the error view.
            activity.productLoaded = true;

        }


    }
}
