/*
 * Builds the brand page: it inflates a pull-to-refresh layout and wires pull-down to a listener
 * that asks the host activity to refresh. When the arguments carry a non-empty brand code, it also
 * starts a GET request for that brand's summary. The request handler receives both the fragment
 * and its content view, so the page is filled in after the network reply, not here. refreshView
 * must be assigned here, before the base class's onViewCreated applies the pull labels to it.
 */
package com.example.csmall.module.mall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.csmall.AppLog;
import com.example.csmall.R;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.model.mall.BrandModel;
import com.nostra13.universalimageloader.core.ImageLoader;

public class BrandFragment extends PullRefreshFragment {

    BrandModel brand;

    ImageView logoView;
    TextView nameView;
    LinearLayout layout;
    ImageView bannerView;
    Button button;

    /**
     * Singleton from Universal Image Loader; reading it here gives the shared instance and does
     * not create a new loader.
     */
    public static final ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View contentView = inflater.inflate(R.layout.layout_brand, container,
				false);
        refreshView = (com.handmark.pulltorefresh.library.PullToRefreshBase) contentView
				.findViewById(R.id.pull_refresh_brand);
        // Only pull-down gestures start a refresh, which matches the listener's empty
        // onPullUpToRefresh.
        refreshView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
        refreshView.setOnRefreshListener(new BrandRefreshListener(this));

        // With no arguments or no brand code, the bare layout is returned and no request is sent,
        // but pull-to-refresh stays wired.
        Bundle bundle = getArguments();
        if (bundle == null) {
            AppLog.warn("BrandFragment", "bundle == null");
            return contentView;
        }

        String code = bundle.getString("BUNDLE_KEY_PARAM");
        if (TextUtils.isEmpty(code)) {
            AppLog.warn("BrandFragment", "bundle == null");
            return contentView;
        }

        // The code is appended directly to the summary URL; for example, code "A01" requests
        // brandSummaryUrl + "A01".
        HttpHelper.get(ApiUrls.brandSummaryUrl + code, new BrandInfoHandler(
                this, contentView));

        return contentView;
    }
}
