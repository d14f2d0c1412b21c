/*
 * Receives the exchangeable-product list that IntegralFragment requests when its view is created.
 * On a success response it parses the JSON into the fragment's shared forCeremony field, which
 * ExchangeClickListener reads later, and fills each slot's image and point label. A failed request
 * only shows a toast.
 */
package com.example.csmall.Activity.Mall;

import android.widget.Toast;

import com.example.csmall.MyApplication;
import com.example.csmall.Util.DisplayUtils;
import com.example.csmall.Util.ImageOptions;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.ForCeremonyModel;

/**
 * Callback for exchangeable product list.
 */
class ForCeremonyCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

    final IntegralFragment fragment;

    ForCeremonyCallback(IntegralFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException error, String message) {
        Toast.makeText(MyApplication.getInstance(), "获取换礼列表失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
        try {
            if (UiHelper.isSuccess(responseInfo.result)) {
                fragment.forCeremony = fragment.gson.fromJson(responseInfo.result, ForCeremonyModel.class);

                // Product i fills image slot i and point label i. The image URL is built from the
                // product's image path plus the fixed arguments 180, 180 and 80. The label shows
                // the points value followed by the points suffix.
                for (int i = 0; i < fragment.forCeremony.data.size(); ++i) {
                    String url = DisplayUtils.buildImageUrl(fragment.forCeremony.data.get(i).img, 180, 180, 80);
                    fragment.imageLoader.displayImage(url, fragment.exchangeImages[i], ImageOptions.getInstance().getDefaultOptions(), null);
                    fragment.exchangePointTexts[i].setText(fragment.forCeremony.data.get(i).integral + "积分");
                }
            }
        } catch (Exception e) {
            // Any exception from parsing or binding ends here, including a reply without a data
            // list, and only shows this toast.
            Toast.makeText(MyApplication.getInstance(), "暂无数据", Toast.LENGTH_SHORT).show();
        }
    }
}
