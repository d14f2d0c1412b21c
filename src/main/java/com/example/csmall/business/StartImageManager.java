/*
 * Keeps a locally cached start-up image in step with the server config. fetchConfig requests the
 * config. ConfigCallback fills config and, when the image URL has changed, calls
 * deleteOldStartImage and then downloadStartImage. StartImageCallback then saves the local path
 * and URL in the ConfigFromServer preferences, which getLocalStartImage reads.
 */
package com.example.csmall.business;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.lidroid.xutils.http.callback.RequestCallBack;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.component.FileDownloader;
import com.example.csmall.model.ConfigModel;

import java.io.File;

public class StartImageManager {
    static final String PREF_FILE_NAME = "ConfigFromServer";
    static final String PREF_KEY_START_IMG_URL = "PREF_KEY_START_IMG_URL";
    //启动图下载成功后才写入本地路径，因此此key可以标识是否成功下载。
    static final String PREF_KEY_START_IMG_LOCAL = "PREF_KEY_START_IMG_LOCAL";


    public static final int FILE_FOR_STARTUPIMAGE = 1;



    /**
     * Set by ConfigCallback. downloadStartImage needs it to be non-null, so it runs only after a
     * successful fetch.
     */
    ConfigModel config;
    Context context;

    public StartImageManager(Context context) {
        this.context = context;
    }

    final void downloadStartImage() {
        // A null or empty image URL means there is no start image, so nothing is downloaded.
        if (TextUtils.isEmpty(config.data.startImg)) {
            return;
        }
        String downloadPath = PathUtil.getSplashImagePath();
        // No path when external storage is not mounted.
        if (downloadPath == null) {
            return;
        }
        Log.i("ConfigFromServer", "download file:" + downloadPath);
        RequestCallBack<File> call = new StartImageCallback(this, downloadPath);
        FileDownloader.download(config.data.startImg, downloadPath, call);
    }

    public String getLocalStartImage(int type) {
        String local = null;
        switch (type) {
            case FILE_FOR_STARTUPIMAGE:
                local = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).getString(PREF_KEY_START_IMG_LOCAL, "");
                break;
        }

        return local;
    }

    public void fetchConfig() {
        HttpHelper.get(ApiUrls.appConfigUrl, new ConfigCallback(this));
    }

    public void deleteOldStartImage() {
        Log.i("ConfigFromServer", "删除以前残留的启动图文件");
        String path = PathUtil.getSplashImagePath();
        if (path == null) {
            return;
        }
        File file = new File(path);
        // Only a regular file is removed; a missing path is skipped.
        if (file.isFile()) {
            file.delete();
        }
        file.exists();
    }
}
