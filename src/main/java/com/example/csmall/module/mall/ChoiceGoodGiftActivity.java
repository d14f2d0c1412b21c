/*
 * Shows a gift product grid with a banner and a category tab header. onCreate sets the title,
 * inflates the layout and binds the views, then fires two independent HTTP requests, one for the
 * product list and one for the banner. The handlers hold this screen and fill the adapter and
 * fields when responses arrive. loadDetail(i) restarts listing at page 1 for the category at
 * position i of prizeItems and tells its handler which index was requested.
 */
package com.example.csmall.module.mall;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.adapter.ProductListAdapter;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.model.mall.ProductBaseModel;
import com.example.csmall.ui.view.LiveTabHeader;
import com.example.csmall.ui.view.LoadingView;
import com.example.csmall.ui.view.TabSelectListener;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;

import java.util.ArrayList;

public class ChoiceGoodGiftActivity extends ProductLoadModeFragment {
    ImageView headerImage;
    PullToRefreshGridView gridView;
    ProductListAdapter adapter;
    ProductBaseModel productModel;
    ArrayList<ProductBaseModel.PrizeListItem> prizeItems;
    LiveTabHeader tabHeader;
    ArrayList<String> names;
    String selectedId;
    /**
     * Paging counter that starts at 1; loadDetail resets it so a new category always begins on its
     * first page.
     */
    int page = 1;
    LoadingView loadingView4;
    private Activity activity;
    private OnRefreshListener2 refreshListener = new ChoiceGoodGiftGridRefreshListener(this);

    /**
     * Requests page 1 of the category at index i. i must be below prizeItems.size(), or get
     * throws. When prizeItems is still null, id stays null and the string concatenation sends
     * "id=null". Example: if prizeItems.get(2).id is "7", the URL becomes wapPrizeListUrl +
     * "?page=1&id=7" and the handler receives 2.
     */
    void loadDetail(int i) {
        page = 1;
        loadingView4.showLoading();
        String id = null;
        if (prizeItems != null) {
            id = prizeItems.get(i).id;
            selectedId = id;
        }
        String url = ApiUrls.wapPrizeListUrl + "?page=1&id=" + id;
        Log.d("ChoiceGoodGiftActivity", "url = " + url);
        HttpHelper.get(url, new ChoiceGoodGiftCategoryHandler(this, i));
    }

    TabSelectListener clickListener = new ChoiceGoodGiftSelectionListener(this);

    private void initViews() {

        tabHeader = (LiveTabHeader) findViewById(R.id.livestudio_listview_tab);
        gridView = (PullToRefreshGridView) findViewById(R.id.cy_listview);
        // PULL_FROM_END allows only the pull-up gesture at the bottom of the grid, so
        // refreshListener only fires for loading further items.
        gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        headerImage = (ImageView) findViewById(R.id.iv_head_image);

        // The adapter starts with an empty list; the response handlers supply the products later.
        ArrayList<ProductBaseModel.ProductListItem> items = new ArrayList<ProductBaseModel.ProductListItem>();
        adapter = new ProductListAdapter(this, items);
        gridView.setAdapter(adapter);
        gridView.setOnRefreshListener(refreshListener);

        loadingView4 = (LoadingView) findViewById(R.id.loadingView);

        topBar.setLeftClick(new ChoiceGoodGiftBackClickListener(this));
    }

    private void loadData() {

        loadList();
        loadBanner();
    }

    private void loadBanner() {
        String url = ApiUrls.wapPrizeBannerUrl;

        HttpHelper.get(url, new ChoiceGoodGiftBannerHandler(this));
    }

    final void loadList() {
        // Shows the inherited loadingView, while loadDetail uses loadingView4.
        loadingView.showLoading();
        String url = ApiUrls.wapPrizeListUrl;

        HttpHelper.get(url, new ChoiceGoodGiftDataHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        topBar.setTitle(getResources().getString(R.string.choice_good_gift));
        // setContentView must run before initViews, because findViewById returns null until the
        // layout is inflated.
        setContentView(R.layout.livestudio_main_fragment);

        activity = this;

        // Views are bound before the requests start, so fields such as adapter and loadingView4
        // are already set when a handler runs.
        initViews();
        loadData();
    }
}
