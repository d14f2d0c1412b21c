/*
 * Builds the recommendation page of the commodity detail pager from the parceled CommodityArgs
 * stored under "CommodityDetailFragment". onCreateView validates the arguments and adds a header
 * holding the brand logo, the brand name, a more link and a horizontal strip. It then lists the
 * description images below the header and starts the recommendation request. RecommendCallback
 * later stores the parsed result in recommend and fills the strip, so recommend stays null until a
 * successful response arrives. Invalid arguments make onCreateView return null.
 */
package com.example.csmall.module.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.Util.ToastUtils;
import com.example.csmall.business.mall.CommodityDataLoader;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.business.http.ImageUrls;
import com.example.csmall.model.mall.CommodityModel;
import com.example.csmall.model.mall.RecommendModel;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.meetme.android.horizontallistview.HorizontalListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class RecommendFragment extends PullRefreshFragment {

    CommodityArgs args;

    private String code;

    private PullToRefreshListView listView;

    HorizontalListView horizontalList;

    ImageLoader imageLoader = ImageLoader.getInstance();

    private List<CommodityModel.CommodityParam> recommendParams;

    RecommendModel recommend;
    /**
     * RecommendImageAdapter.getCount reads this list directly, so it must be non-null once the
     * adapter is set.
     */
    List<String> descImages;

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

        View recommendHeadView = View.inflate(getActivity(), R.layout.view_listview_header_recommend, null);
        listView.b(recommendHeadView);

        recommendHeadView.findViewById(R.id.layout_more).setOnClickListener(moreClickListener);
        horizontalList = (HorizontalListView) recommendHeadView.findViewById(R.id.lv_horizontal_list);

        ImageView logoImage = (ImageView) recommendHeadView.findViewById(R.id.iv_logo_list_header);
        TextView tvName = (TextView) recommendHeadView.findViewById(R.id.tv_commodity_name_list_header);

        // refreshView, the field RecommendRefreshListener works through, is pointed at this list
        // before the listener is registered.
        refreshView = listView;

        refreshView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
        refreshView.setOnRefreshListener(new RecommendRefreshListener(this));

        // args.brand must be present here, and a null or empty logo falls back to the no-data
        // placeholder drawable.
        if (TextUtils.isEmpty(args.brand.logo)) {
            logoImage.setImageResource(R.drawable.ic_newlist_nodata_img);
        } else {

            // A size of 0 by 0 is passed to thumbnailUrlExact, and what that yields is decided by
            // ImageUrls.
            String url = ImageUrls.thumbnailUrlExact(args.brand.logo,0,0);
            imageLoader.displayImage(url,logoImage);
        }

        tvName.setText(args.brand.name);

        recommendParams = CommodityDataLoader.filterValidParams(args.params);

        // The body rows are the description images; the horizontal strip in the header is filled
        // separately once the response arrives.
        listView.setAdapter(new RecommendImageAdapter(this));

        // The product code is appended to the recommendation URL unchanged.
        HttpHelper.get(ApiUrls.productRecommendUrl + code, new RecommendCallback(this));
        return root;
    }

    /**
     * Created by a field initializer during construction, so it exists before onCreateView
     * attaches it to the header.
     */
    private View.OnClickListener moreClickListener = new MoreClickListener(this);
}
