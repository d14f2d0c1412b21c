/*
 * Forwards a tap on a row's delete text to ActionBandAdapter.deleteItem, with the item's objectId
 * and the row position captured when getView bound it.
 */
package com.example.csmall.adapter2;

import android.view.View;

import com.example.csmall.model.ActtionBandModel;

class ActionBandDeleteListener implements View.OnClickListener {

    final ActtionBandModel.data data;
    final int position;
    final ActionBandAdapter adapter;

    ActionBandDeleteListener(ActionBandAdapter adapter, ActtionBandModel.data data, int position) {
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
