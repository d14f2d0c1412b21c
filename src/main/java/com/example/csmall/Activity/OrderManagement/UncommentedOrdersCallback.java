/*
 * Applies an awaiting-review list reply to its fragment. A successful, non-empty page either
 * builds a new adapter (when pageIndex is 1) or appends to the existing one, and in both cases
 * advances pageIndex. An empty page shows the empty view only when nothing has been listed yet.
 * Network failures and parse errors end in the same toast.
 */
package com.example.csmall.Activity.OrderManagement;

import android.view.View;
import android.widget.Toast;

import com.example.csmall.MyApplication;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.OrderPay;
import com.example.csmall.order.adapter.OrderGoodsAdapter;

class UncommentedOrdersCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String>{
    final UncommentedOrderFragment fragment;

    UncommentedOrdersCallback(UncommentedOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg) {
        Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {

        try{

            if(UiHelper.isSuccess(response.result)){
                fragment.orderPay = fragment.gson.fromJson(response.result,OrderPay.class);
                if(fragment.orderPay.data.size()>0){
                    // Example: after a refresh resets pageIndex to 1, a new adapter replaces the
                    // old list and the index moves to 2; a later load-more appends page 2 and
                    // moves it to 3.
                    if (fragment.pageIndex==1){
                        fragment.orderAdapter=new OrderGoodsAdapter(fragment.getActivity(), fragment.orderPay);
                        fragment.listView.setAdapter(fragment.orderAdapter);
                        fragment.pageIndex++;
                    }else{
                        fragment.orderAdapter.addOrders(fragment.orderPay.data);
                        fragment.orderAdapter.notifyDataSetChanged();
                        fragment.pageIndex++;
                    }
                }else {
                    // An empty later page leaves the existing list as it is, and pageIndex does
                    // not change, so the next load-more asks for that page again.
                    if(fragment.orderAdapter==null || fragment.pageIndex==1){
                        fragment.listView.setVisibility(View.GONE);
                        fragment.emptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        catch (Exception ex){
            Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
        }


    }
}
