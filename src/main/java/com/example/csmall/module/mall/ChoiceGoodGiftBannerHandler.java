package com.example.csmall.module.mall;

import com.example.csmall.Util.DisplayUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

class ChoiceGoodGiftBannerHandler extends com.b.a.c.a.d<String> {

    final ChoiceGoodGiftActivity activity;

    ChoiceGoodGiftBannerHandler(ChoiceGoodGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(com.b.a.b.b_2 e, String msg) {

    }

    @Override
    public void a(com.b.a.c.i<String> responseInfo) {
        try {
            JSONObject object = new JSONObject(responseInfo.a);
            if (object.isNull("success")) {
                return;
            } else if (!object.getBoolean("success")) {
            } else {
                JSONObject data = object.getJSONObject("data");
                String imgUrl = data.getString("img");
                String hrefValue = data.getString("href");
                String url = DisplayUtils.buildImageUrl(imgUrl, DisplayUtils
                        .getScreenWidth(activity), DisplayUtils.getScreenWidth(activity), 80);

                ImageLoader.getInstance().displayImage(url, activity.headerImage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
