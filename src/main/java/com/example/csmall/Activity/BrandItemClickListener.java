/*
 * Handles a tap in the brand grid by storing the tapped name as the selection of group 0. It then
 * redraws the filter headers and requests a new result count.
 */
package com.example.csmall.Activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

    class BrandItemClickListener implements AdapterView.OnItemClickListener {
        final CommodityFilterAdapter adapter;

        BrandItemClickListener(CommodityFilterAdapter commodityFilterAdapter) {
            this.adapter = commodityFilterAdapter;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (view instanceof TextView) {
                String txt = ((TextView) view).getText().toString();
                Log.d("CommodityListActivity", "onclick brand = "
                        + txt);

                // Key 0 is the brand group, so a later tap replaces the earlier brand. Unlike
                // attribute taps, an empty name is stored as well.
                adapter.selectedValues.put(0, txt);

                adapter.activity.filterAdapter.notifyDataSetChanged();

                adapter.reloadList();

            }
        }
    }
