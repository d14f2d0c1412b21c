/*
 * Handles the HTTP reply for a WatchAndBuyFragment's product. On failure it shows an error with a
 * tap-to-retry listener. On success it parses the JSON into WatchAndBuyModel. When the model
 * parses and its success flag is set, the reply fills the product fields, builds the spec table
 * for the quantity view, takes the view's initial choice and fills the image list.
 */
package com.example.csmall.module.livecommodity;

import android.util.Log;

import com.example.csmall.Util.JsonHelper;
import com.example.csmall.business.specification.SpecTable;
import com.example.csmall.model.live.WatchAndBuyModel;

import java.util.ArrayList;

class ProductLoadCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String>
{
	final WatchAndBuyFragment fragment;
	
	ProductLoadCallback(WatchAndBuyFragment fragment)
	{
		this.fragment=fragment;
	}
	
	@Override
	public void onFailure(com.lidroid.xutils.exception.HttpException error, String msg)
	{
		Log.d("WatchAndBuyFragment","onFailure "+msg);
		fragment.loadingView.showError("网络异常,请重试...");
		// The retry listener repeats the request with the URL the fragment stored in productUrl.
		fragment.loadingView.setOnClickListener(new RetryClickListener2(this));			
	}

	@Override
	public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response)
	{
		// The loading view is hidden for any reply that arrives, before parsing.
		fragment.loadingView.hide();
		Log.d("WatchAndBuyFragment","onsuccess "+response.result);
		fragment.model=JsonHelper.fromJson(response.result
				,WatchAndBuyModel.class);
		if(fragment.model!=null&&fragment.model.success){
			fragment.showProduct(fragment.model);
			final ArrayList<String> imageUrls = new ArrayList<String>();
			for (int i = 0; i < fragment.model.data.images.size(); i++)
			{
				imageUrls.add(fragment.model.data.images.get(i).imgUrl);
			}
			// The table must be built and passed to the quantity view before reading its result.
			// That result gives the buy button a choice before the user touches the quantity.
			fragment.specification=new SpecTable(fragment.model.data.specification);
			fragment.quantityView.setData(fragment.specification);
			fragment.specResult=fragment.quantityView.getResult();
			// The URLs are copied into a new list, which ImagePagerAdapter then trims to four.
			fragment.imageListView.setAdapter(new ImagePagerAdapter(fragment,imageUrls));
		}	
	}
}
