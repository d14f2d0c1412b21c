/*
 * Opens a new CommodityDetailActivity for the recommended commodity tapped in the horizontal
 * strip, passing its code under BUNDLE_KEY_PARAM.
 */
package com.example.csmall.module.mall;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class RecommendItemClickListener implements AdapterView.OnItemClickListener
{


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        Bundle b = new Bundle();
        Intent intent = new Intent();
        intent.setClass(adapter.callback.fragment.getActivity(), CommodityDetailActivity.class);
        // position indexes recommend.data, the same list RecommendAdapter draws, so each tapped
        // item lines up with its data entry.
        b.putString("BUNDLE_KEY_PARAM", adapter.callback.fragment.recommend.data.get(position).code);
        Log.i("CommodityDetailFragment", "点了看了又看 code为:"+adapter.callback.fragment.recommend.data.get(position).code);
        intent.putExtras(b);
        adapter.callback.fragment.startActivity(intent);

    }

    final RecommendAdapter adapter;

    RecommendItemClickListener(RecommendAdapter owner)
    {
        adapter = owner;
    }

}
