/*
 * Inflates the commodity detail layout and keeps its pull-to-refresh container and list view in
 * fields inherited from ParamFragment, skipping inflation once the inherited ready flag is set.
 */
package com.example.csmall.module.mall;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.csmall.R;
import com.example.csmall.ui.view.DisplayAllListView;

public class CommodityDetailFragment extends ParamFragment {
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // When ready is already true no view is built, and returning null leaves this fragment
        // without a UI.
        if (this.ready) {
            return null;
        }

        final View view= inflater.inflate(R.layout.fragment_commodity_detail, container,
                false);
        this.refreshView = (com.handmark.pulltorefresh.library.PullToRefreshBase) view.findViewById(R.id.refresh_view);
        this.listView=(DisplayAllListView)view.findViewById(R.id.listview);

        return view;
    }
}
