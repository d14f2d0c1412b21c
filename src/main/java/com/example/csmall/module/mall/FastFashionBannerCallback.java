package com.example.csmall.module.mall;

import com.example.csmall.Util.DisplayUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

class FastFashionBannerCallback extends com.b.a.c.a.d<String> {
    final FastFashion fashion;

    FastFashionBannerCallback(final FastFashion fashion) {
        super();
        this.fashion = fashion;
    }

    @Override
    public void a(final com.b.a.b.b_2 exception, final String strMsg) {

    }

    @Override
    public void a(final com.b.a.c.i<String> response) {
        try {
            final JSONObject json = new JSONObject(response.a);
            if (json.isNull("success") || !json.getBoolean("success")) {
                return;
            }

            final JSONObject data = json.getJSONObject("data");
            final String path = data.getString("img");
            final String targetUrl = data.getString("href");
            final String url = DisplayUtils.buildImageUrl(path, DisplayUtils.getScreenWidth(this.fashion),
                    DisplayUtils.getScreenWidth(this.fashion), 80);
            ImageLoader.getInstance().displayImage(url, this.fashion.headerImage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
