/*
 * Shows the header banner of ChoiceGoodGiftActivity from a JSON response. The body needs a true
 * success flag and a data object holding img and href. The image URL is then built from img and
 * displayed in the activity's header image. A missing or false flag, a failed request or bad JSON
 * leave the header unchanged.
 */
package com.example.csmall.module.mall;

import com.example.csmall.Util.DisplayUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONException;
import org.json.JSONObject;

class ChoiceGoodGiftBannerHandler extends com.lidroid.xutils.http.callback.RequestCallBack<String> {

    final ChoiceGoodGiftActivity activity;

    ChoiceGoodGiftBannerHandler(ChoiceGoodGiftActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(com.lidroid.xutils.exception.HttpException e, String msg) {

    }

    @Override
    public void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> responseInfo) {
        try {
            JSONObject object = new JSONObject(responseInfo.result);
            if (object.isNull("success")) {
                return;
            } else if (!object.getBoolean("success")) {
            } else {
                JSONObject data = object.getJSONObject("data");
                String imgUrl = data.getString("img");
                String hrefValue = data.getString("href");
                // Both size arguments use the screen width from DisplayUtils.
                String url = DisplayUtils.buildImageUrl(imgUrl, DisplayUtils
                        .getScreenWidth(activity), DisplayUtils.getScreenWidth(activity), 80);

                ImageLoader.getInstance().displayImage(url, activity.headerImage);
            }
        } catch (JSONException e) {
            // Parse errors, including a missing data, img or href key that makes a getter throw,
            // are only printed.
            e.printStackTrace();
        }
    }
}
