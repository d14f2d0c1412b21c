/*
 * Acts as an abstract base for recommendation-style pages and hands two steps to subclasses. It
 * validates the parceled CommodityArgs from the fragment arguments and inflates a pull-to-refresh
 * list. Setup runs in a fixed order: setupListView sees the list before the refresh mode, listener
 * and adapter are attached, and loadRecommendData runs last, after the adapter is in place. A
 * missing bundle, args or product code makes onCreateView return null, so the fragment shows no
 * view.
 */
package com.example.csmall.module.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.csmall.R;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.mall.CommodityDataLoader;
import com.example.csmall.model.mall.CommodityModel;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public abstract class CommodityRecommendBaseFragment extends PullRefreshFragment {

    protected CommodityArgs args;

    List<String> descImages;

    protected String code;

    protected PullToRefreshListView listView;

    ImageLoader imageLoader = ImageLoader.getInstance();

    /**
     * Holds only the entries kept by CommodityDataLoader.filterValidParams.
     */
    private List<CommodityModel.CommodityParam> params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle bundle = getArguments();

        if (bundle == null) {
            return null;
        }

        args = bundle.getParcelable("CommodityDetailFragment");

        if (args == null) {
            ToastUtils.showToast("产品推荐参数为空");
            return null;
        }

        descImages = args.descImages;
        code = args.code;

        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("产品推荐参数为空");
            return null;
        }

        View root = inflater.inflate(R.layout.view_pulltorefresh_listview, container, false);

        listView = (PullToRefreshListView) root.findViewById(R.id.listview);

        setupListView();

        // refreshView is pointed at the same list so that the refresh mode and listener set below
        // apply to it.
        refreshView = listView;

        // Only pulling from the top starts a refresh.
        refreshView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
        refreshView.setOnRefreshListener(new ScrollViewRefreshListener(this));

        params = CommodityDataLoader.filterValidParams(args.params);

        listView.setAdapter(new ImageAdapter(this));

        loadRecommendData();

        return root;
    }

    /**
     * Called last in onCreateView, once listView has its adapter.
     */
    protected abstract void loadRecommendData();

    /**
     * Called right after listView is found, before refresh setup and before any adapter is set.
     */
    protected abstract void setupListView();

}
