/*
 * Starts an asynchronous file download to the given path through a new HttpUtils client, reporting
 * to the given callback.
 */
package com.example.csmall.component;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

public class FileDownloader {

    public static void download(String url, String path, RequestCallBack<File> h) {
        HttpUtils httpClient = new HttpUtils();
        httpClient.download(url, path, true, false, h);
    }
}
