/*
 * Handles the app-config HTTP response for StartImageManager. On success it parses the JSON into
 * the owner's config, then compares the new start-image URL with the URL saved after the last
 * successful download. If they differ, it deletes the local image and starts a new download.
 * Failures are only logged.
 */
package com.example.csmall.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.example.csmall.AppLog;
import com.example.csmall.Util.UiHelper;
import com.example.csmall.model.ConfigModel;
import com.google.gson.Gson;

class ConfigCallback extends RequestCallBack<String> {

    ConfigCallback(StartImageManager owner) {
        this.owner = owner;
    }

    final StartImageManager owner;

    @Override
    public void onFailure(HttpException exception, String msg) {
        AppLog.logError("ConfigFromServer", msg, exception);
        Log.i("ConfigFromServer", "获取配置信息失败");
    }

    @Override
    public void onSuccess(ResponseInfo<String> response) {
        // Responses that UiHelper does not judge successful are dropped, and config is left
        // unchanged.
        if (UiHelper.isSuccess(response.result)) {
            SharedPreferences.Editor prefHelper = owner.context.getSharedPreferences(StartImageManager.PREF_FILE_NAME, Context.MODE_PRIVATE).edit();
            Gson gson = new Gson();
            owner.config = gson.fromJson(response.result, ConfigModel.class);
            Log.i("ConfigFromServer", "配置信息：" + response.result);
            Log.i("ConfigFromServer", "获取配置信息成功");

            String newStartImageUrl = owner.config.data.startImg;
            // Only StartImageCallback writes the stored URL, after a download succeeds, so a
            // failed download keeps the URLs different and the next fetch tries again. A null
            // startImg also counts as changed: the old file is deleted and downloadStartImage
            // returns without downloading.
            String oldStartImageUrl = owner.context.getSharedPreferences(StartImageManager.PREF_FILE_NAME, Context.MODE_PRIVATE).getString(StartImageManager.PREF_KEY_START_IMG_URL, "");
            if (oldStartImageUrl.equals(newStartImageUrl)) {
                //新旧相同说明已经下载了，或者曾经下载过，若需要重新下载需要删除旧的文件才可以；
                Log.i("ConfigFromServer", "启动图片和上次相同");
            } else {
                Log.i("ConfigFromServer", "启动图片更改");
                //删除旧的文件，启动并下载新的
                owner.deleteOldStartImage();
                owner.downloadStartImage();
            }
            prefHelper.apply();
        }
    }
}
