/*
 * Opens CommodityDetailActivity for the commodity bound to a tapped view, passing that item's code
 * under the extra key BUNDLE_KEY_PARAM.
 */
package com.example.csmall.Activity;

import android.content.Intent;
import android.view.View;

import com.example.csmall.model.mall.CommodityListMode;
import com.example.csmall.module.mall.CommodityDetailActivity;

class CommodityItemClickListener implements View.OnClickListener {
	final CommodityListAdapter adapter;

	CommodityItemClickListener(CommodityListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view) {
		// The view's tag must be a DataList item; CommodityListAdapter.getView sets it on the
		// image view before attaching this listener.
		CommodityListMode.DataList data = (CommodityListMode.DataList) view.getTag();
		Intent intent = new Intent(adapter.context,
				CommodityDetailActivity.class);
		intent.putExtra("BUNDLE_KEY_PARAM", data.code);
		adapter.context.startActivity(intent);
	}
}
