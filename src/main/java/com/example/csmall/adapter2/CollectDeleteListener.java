/*
 * Forwards a tap on a row's delete text to CollectAdapter.deleteItem, with the item's objectId and
 * the position captured at bind time.
 */
package com.example.csmall.adapter2;

import android.view.View;

import com.example.csmall.model.CollectModel;

class CollectDeleteListener implements View.OnClickListener{

	final CollectModel.data data;
	final int position;
	final CollectAdapter adapter;

	CollectDeleteListener(CollectAdapter adapter,CollectModel.data data,int position) {
		super();
		this.adapter = adapter;
		this.data = data;
		this.position = position;

	}

	@Override
	public void onClick(View v) {
		this.adapter.deleteItem(this.data.objectId, this.position);

	}

}
