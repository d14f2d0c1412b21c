/*
 * Finishes a pull-up page load for ChoiceGoodGiftActivity. On success, the new products are
 * appended to the grid adapter and the load mode is updated. In every case the refresh indicator
 * is ended.
 */
package com.example.csmall.module.mall;

import com.example.csmall.Util.JsonHelper;
import com.example.csmall.model.mall.ProductBaseModel;

class ChoiceGoodGiftPageHandler extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

    final ChoiceGoodGiftGridRefreshListener listener;

    ChoiceGoodGiftPageHandler(ChoiceGoodGiftGridRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException e, String msg) {
        // Undoing the earlier increment leaves page at the last page that loaded.
        listener.activity.page--;
        listener.activity.gridView.onRefreshComplete();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
        listener.activity.gridView.onRefreshComplete();
        // This overwrites the activity's productModel with the page response, so anything read
        // from it afterwards reflects only the latest page.
        listener.activity.productModel = JsonHelper.fromJson(responseInfo.result, ProductBaseModel.class);
        if (listener.activity.productModel == null || !listener.activity.productModel.success) {
            return;
        }
        if (listener.activity.adapter != null) {
            listener.activity.adapter.appendItems(listener.activity.productModel.data.productList);
            listener.activity.updateLoadMode(listener.activity.adapter,
                    listener.activity.productModel.data, listener.activity.gridView);
        }
    }
}
