package com.example.csmall.Activity.OrderManagement;

import android.view.View;
import android.widget.Toast;

import com.example.csmall.MyApplication;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.OrderPay;
import com.example.csmall.order.adapter.OrderGoodsAdapter;

class UncommentedOrdersCallback extends com.b.a.c.a.d<String>{
    final UncommentedOrderFragment fragment;

    UncommentedOrdersCallback(UncommentedOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(com.b.a.b.b_2 error, String msg) {
        Toast.makeText(MyApplication.getInstance(), "获取网络数据失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void a(com.b.a.c.i<String> response) {

        try{

            if(UiHelper.isSuccess(response.a)){
                fragment.orderPay = fragment.gson.fromJson(response.a,OrderPay.class);
                if(fragment.orderPay.data.size()>0){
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
