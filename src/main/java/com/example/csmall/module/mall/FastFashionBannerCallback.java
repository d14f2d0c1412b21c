/*
 * Loads the FastFashion header banner from a JSON response. When success is true it reads the
 * image path and link from data, builds an image URL sized to the screen width, and displays it in
 * the header image view.
 */
package com.example.csmall.module.mall;

import com.example.csmall.Util.DisplayUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

class FastFashionBannerCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final FastFashion fashion;

    FastFashionBannerCallback(final FastFashion fashion) {
        super();
        this.fashion = fashion;
    }

    @Override
    public void onFailure(final com.lidroid.xutils.exception.HttpException exception, final String strMsg) {

    }

    @Override
    public void onSuccess(final com.lidroid.xutils.http.ResponseInfo<String> response) {
        try {
            final JSONObject json = new JSONObject(response.result);
            // A missing, null or false success field ends handling and leaves the header
            // unchanged.
            if (json.isNull("success") || !json.getBoolean("success")) {
                return;
            }

            final JSONObject data = json.getJSONObject("data");
            final String path = data.getString("img");
            final String targetUrl = data.getString("href");
            // The screen width is passed for both the width and the height.
            final String url = DisplayUtils.buildImageUrl(path, DisplayUtils.getScreenWidth(this.fashion),
                    DisplayUtils.getScreenWidth(this.fashion), 80);
            ImageLoader.getInstance().displayImage(url, this.fashion.headerImage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
