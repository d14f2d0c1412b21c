/*
 * Decides whether a product grid may load more. Once the adapter holds at least the server's total
 * count, pulling is disabled; otherwise pulling from the end is enabled.
 */
package com.example.csmall.module.mall;

import com.example.csmall.adapter.ProductListAdapter;
import com.example.csmall.model.mall.ProductBaseModel;
import com.example.csmall.ui.TopBarLoadingActivity;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

public class ProductLoadModeFragment extends TopBarLoadingActivity {
    protected void updateLoadMode(ProductListAdapter adpter, ProductBaseModel.ProductData data, PullToRefreshGridView refreshGridView) {
        // For example, 40 items of a total of 40 disables pulling, while 20 of 40 allows a pull
        // from the end.
        if (adpter.getCount() >= data.totalLength) {
            refreshGridView.setMode(Mode.DISABLED);
        } else {
            refreshGridView.setMode(Mode.PULL_FROM_END);
        }
    }
}
