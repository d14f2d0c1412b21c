/*
 * Hosts two pull-to-refresh scroll views, one added to the top area and one to the bottom area of
 * the bounce layout supplied by BounceActivity. Both are inflated from the same layout and can be
 * pulled from either end. Each view gets its own refresh listener, and each listener holds this
 * activity and the view it serves.
 */
package com.example.csmall.module.mall;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.example.csmall.R;
import com.example.csmall.ui.BounceActivity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class BuyGloballyActivity extends BounceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Passing false inflates the view with topContainer's layout params but does not attach
        // it; addViewToTop attaches it afterwards.
        PullToRefreshScrollView view1 = (PullToRefreshScrollView) inflater.inflate(R.layout.layout_loop_view_pager, topContainer, false);
        view1.setBackgroundColor(Color.GREEN);
        // Mode.BOTH enables both pull-down from the start and pull-up from the end, so either
        // gesture reaches the listener.
        view1.setMode(PullToRefreshBase.Mode.BOTH);
        addViewToTop(view1);
        view1.setOnRefreshListener(new BuyGloballyRefreshListener(this, view1));

        PullToRefreshScrollView view2 = (PullToRefreshScrollView) inflater.inflate(R.layout.layout_loop_view_pager, topContainer, false);
        view2.setBackgroundColor(Color.BLUE);
        view2.setMode(PullToRefreshBase.Mode.BOTH);
        addViewToBottom(view2);
        view2.setOnRefreshListener(new BuyGloballyAltRefreshListener(this, view2));
    }
}
