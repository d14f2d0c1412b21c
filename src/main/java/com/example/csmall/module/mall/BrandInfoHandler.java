/*
 * Fills the brand fragment's view from the brand detail HTTP response. On a successful result it
 * swaps the loading view for the info view and parses the JSON into a BrandModel held on the
 * fragment. It then binds the logo, the intro text and, if the brand has an activity, its banner,
 * and gives the banner and detail button listeners that read that stored model back. A failure is
 * only logged, so the loading view stays on screen.
 */
package com.example.csmall.module.mall;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.csmall.AppLog;
import com.example.csmall.R;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.business.http.ImageUrls;
import com.example.csmall.model.mall.BrandModel;
import com.google.gson.Gson;

class BrandInfoHandler extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

    final View view;
    final BrandFragment fragment;

    BrandInfoHandler(BrandFragment fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException e, String msg) {
        AppLog.log("BrandFragment", msg, e);
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response) {
        // The raw body is checked before parsing; if the check fails, nothing is shown and the
        // loading view stays visible.
        if (UiHelper.isSuccess(response.result)) {
            view.findViewById(R.id.brandLoadingView).setVisibility(View.GONE);
            view.findViewById(R.id.brandInfoView).setVisibility(View.VISIBLE);

            Gson gson = new Gson();
            // The parsed model is kept on the fragment because both click listeners read it later
            // through this handler.
            fragment.brand = gson.fromJson(response.result, BrandModel.class);
            AppLog.log("BrandFragment", "*--------------------------------" + fragment.brand.data.logo);
            fragment.logoView = (ImageView) view.findViewById(R.id.brandLogo);

            fragment.nameView = (TextView) view.findViewById(R.id.brandName);
            fragment.button = (Button) view.findViewById(R.id.detail);
            //活动
            fragment.layout = (LinearLayout) view.findViewById(R.id.layoutBanner);
            fragment.bannerView = (ImageView) view.findViewById(R.id.banner);

            // With no logo path, the bundled brand logo drawable is used instead of a network
            // load.
            if (!TextUtils.isEmpty(fragment.brand.data.logo)) {
                String url = ImageUrls.thumbnailUrlExact(fragment.brand.data.logo, 0,
                        0);
                BrandFragment.imageLoader.displayImage(url, fragment.logoView);
            } else {
                fragment.logoView.setImageResource(R.drawable.ic_logo_brand);
            }

            fragment.nameView.setText(fragment.brand.data.intro);
            // The banner layout is made visible only when the brand has an activity; otherwise it
            // keeps the visibility set by the layout.
            if (fragment.brand.data.activity != null) {
                AppLog.log("BrandFragment", "*--------------------------------" +
                        fragment.brand.data.activity.imgUrl);
                fragment.layout.setVisibility(View.VISIBLE);
                String url = DisplayUtils.buildImageUrl(fragment.brand
                        .data.activity.imgUrl, 0, 0, 0);
                BrandFragment.imageLoader.displayImage(url, fragment.bannerView);
                fragment.bannerView.setOnClickListener(new BrandBannerClickListener(this));

            }

            fragment.button.setOnClickListener(new BrandDetailClickListener(this));


        }


    }
}
