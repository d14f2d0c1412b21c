package com.example.csmall.business;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class StartImageCallback extends RequestCallBack<File> {
    final StartImageManager owner;
    final String localPath;
    StartImageCallback(StartImageManager owner, String localPath){
        this.owner = owner;
        this.localPath = localPath;
    }
    @Override
    public void onFailure(HttpException error, String msg) {
        Log.i("ConfigFromServer", "启动图下载失败");
        // Nothing is stored on failure, so the saved URL still differs and the next config fetch
        // downloads again.
        return;
    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        Log.i("ConfigFromServer", "启动图下载成功");
        SharedPreferences.Editor prefHelper = owner.context.getSharedPreferences(StartImageManager.PREF_FILE_NAME, Context.MODE_PRIVATE).edit();
        prefHelper.putString(StartImageManager.PREF_KEY_START_IMG_LOCAL, "file://"+localPath);
        prefHelper.putString(StartImageManager.PREF_KEY_START_IMG_URL, owner.config.data.startImg);
        prefHelper.apply();
    }
}
