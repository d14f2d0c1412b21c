/*
 * Fashion product grid with a banner and two text tabs. onCreate sets the title, inflates the
 * layout and binds the views, then requests the full product list and the banner separately. Their
 * callbacks hold this screen. A tab click recolours the two tabs and calls loadDetail with 0 or 1,
 * which requests page 1 of that category from prizeItems. Pull-up paging on the grid goes to
 * FastFashionRefreshListener.
 */
package com.example.csmall.module.mall;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.adapter.ProductListAdapter;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.model.mall.ProductBaseModel;
import com.example.csmall.ui.view.LoadingView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

import java.util.ArrayList;

public class FastFashion extends ProductLoadModeFragment implements View.OnClickListener {
    ImageView headerImage;
    PullToRefreshGridView gridView;
    ProductListAdapter adapter;
    ProductBaseModel productModel;
    ArrayList<ProductBaseModel.PrizeListItem> prizeItems;
    TextView tabFirst, tabSecond;
    String selectedId;
    /**
     * Paging counter that starts at 1 and is reset by loadDetail whenever a category is chosen.
     */
    int page = 1;
    LoadingView loadingView5;
    private Activity activity;
    private OnRefreshListener2 refreshListener = new FastFashionRefreshListener(this);

    /**
     * Returns without a request while prizeItems is null, so page and the loading view are left
     * untouched. Otherwise i must be below prizeItems.size(). Example: with item 1 having id "12",
     * the URL becomes wapFashionListUrl + "?page=1&id=12" and the callback receives 1.
     */
    void loadDetail(int i) {
        if (prizeItems == null) {
            return;
        }
        page = 1;
        loadingView5.showLoading();
        String id = null;
        // prizeItems is loaded by this point, so id and selectedId are taken from item i.
        if (prizeItems != null) {
            id = prizeItems.get(i).id;
            selectedId = id;
        }
        String url = ApiUrls.wapFashionListUrl + "?page=1&id=" + id;
        Log.d("FastFashion", "url = " + url);
        HttpHelper.get(url, new FastFashionPageCallback(this, i));
    }

    private void initViews() {
        gridView = (PullToRefreshGridView) findViewById(R.id.cy_listview);
        // Only pulling up from the bottom triggers refreshListener; pull-down is disabled.
        gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        headerImage = (ImageView) findViewById(R.id.iv_head_image);

        ArrayList<ProductBaseModel.ProductListItem> items = new ArrayList<ProductBaseModel.ProductListItem>();
        adapter = new ProductListAdapter(this, items);
        gridView.setAdapter(adapter);
        gridView.setOnRefreshListener(refreshListener);

        tabFirst = (TextView) findViewById(R.id.tab1);
        tabSecond = (TextView) findViewById(R.id.tab2);
        // Both tabs share this screen's onClick, which tells them apart by view id.
        tabFirst.setOnClickListener(this);
        tabSecond.setOnClickListener(this);

        loadingView5 = (LoadingView) findViewById(R.id.loadingView);

        topBar.setLeftClick(new FastFashionBackListener(this));
    }

    private void loadData() {
        loadList();
        loadBanner();
    }

    private void loadBanner() {
        String url = ApiUrls.wapFashionBannerUrl;
        HttpHelper.get(url, new FastFashionBannerCallback(this));
    }

    final void loadList() {
        // Shows the inherited loadingView, while loadDetail uses loadingView5.
        loadingView.showLoading();
        String url = ApiUrls.wapFashionListUrl;
        HttpHelper.get(url, new FastFashionProductCallback(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topBar.setTitle(getResources().getString(R.string.fast_fashion));
        // The layout must be set before initViews, because findViewById returns null until then.
        setContentView(R.layout.fashion_main_fragment);

        activity = this;

        initViews();
        loadData();
    }

    @Override
    public void onClick(View v) {
        // tab1 turns itself black and tab2 gray and loads category 0; tab2 does the reverse and
        // loads category 1. The colours change even when loadDetail returns early because no
        // categories are loaded yet.
        switch (v.getId()) {
            case R.id.tab1:
                tabFirst.setTextColor(Color.BLACK);
                tabSecond.setTextColor(Color.GRAY);
                loadDetail(0);
                break;
            case R.id.tab2:
                loadDetail(1);
                tabFirst.setTextColor(Color.GRAY);
                tabSecond.setTextColor(Color.BLACK);
                break;
            default:
                break;
        }
    }
}
