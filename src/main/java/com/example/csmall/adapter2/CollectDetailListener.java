/*
 * Opens a detail screen for one favorite when its row's detail text is tapped. The item's objectId
 * is passed as the extra "BUNDLE_KEY_PARAM", and the item's type string picks which activity
 * opens. Any type other than "0" or "1" does nothing, with no screen and no message.
 */
package com.example.csmall.adapter2;

import android.content.Intent;
import android.view.View;

import com.example.csmall.Util.ToastUtils;
import com.example.csmall.model.CollectModel;
import com.example.csmall.module.mall.CommodityDetailActivity;
import com.example.csmall.module.mall.DiamondActivity;

class CollectDetailListener implements View.OnClickListener{

	final CollectModel.data data;
	final CollectAdapter adapter;

	CollectDetailListener(CollectAdapter adapter,CollectModel.data data) {
		super();
		this.adapter = adapter;
		this.data = data;
	}

	@Override
	public void onClick(View v) {
		// type 为 "0" 打开商品详情，"1" 打开钻石页面
		if (this.data.type == null || this.data.type.isEmpty()) {
			// A missing or empty type stops here with a toast and starts no activity.
			ToastUtils.showToast("数据异常，请稍后再试");
		} else if (this.data.type.equals("0")) {
			Intent i = new Intent(adapter.activity,
					CommodityDetailActivity.class);
			i.putExtra("BUNDLE_KEY_PARAM", this.data.objectId);
			adapter.activity.startActivity(i);
		} else if (this.data.type.equals("1")) {
			Intent i = new Intent(adapter.activity, DiamondActivity.class);
			i.putExtra("BUNDLE_KEY_PARAM", this.data.objectId);
			adapter.activity.startActivity(i);
		}
	}

}
