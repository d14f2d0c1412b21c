/*
 * Opens the commodity list filtered by the current brand when the recommendation header's more row
 * is clicked.
 */
package com.example.csmall.module.mall;

import android.content.Intent;
import android.view.View;

import com.example.csmall.Activity.CommodityListActivity;
import com.example.csmall.R;

class MoreClickListener implements View.OnClickListener
{


    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.layout_more:
                // The filter is passed as a key/value pair of extras, "b" with the brand id, so
                // args.brand must be non-null at click time.
                Intent intent = new Intent(fragment.getActivity(), CommodityListActivity.class);
                intent.putExtra("key", "b");
                intent.putExtra("value", fragment.args.brand.id);
                fragment.startActivity(intent);
                break;
        }
    }

    final RecommendFragment fragment;

    MoreClickListener(RecommendFragment owner)
    {
        fragment = owner;
    }
}
