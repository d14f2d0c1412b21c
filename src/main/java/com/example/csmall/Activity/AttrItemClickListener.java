/*
 * Handles a tap on one value in an attribute group's grid. It colors the tapped cell red. If the
 * cell's text is non-empty, it records that text as the group's selection, redraws the filter
 * headers and requests a new result count.
 */
package com.example.csmall.Activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

    class AttrItemClickListener implements AdapterView.OnItemClickListener {
        final int groupIndex;
        final CommodityFilterAdapter adapter;

        AttrItemClickListener(CommodityFilterAdapter commodityFilterAdapter, int groupPosition) {
            this.adapter = commodityFilterAdapter;
            this.groupIndex = groupPosition;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (view instanceof TextView) {
                TextView txt = (TextView) view;

                // The red color is applied even to an empty cell, whose text is then not recorded.
                txt.setTextColor(0xffff0000);
                if (!txt.getText().toString().equals("")) {

                    adapter.selectedValues.put(groupIndex, txt.getText()
                            .toString());
                    adapter.activity.filterAdapter.notifyDataSetChanged();

                    adapter.reloadList();

                }
            }
        }
    }
