/*
 * Fetches mall page JSON over HTTP when the network is up, and otherwise reads a per-type text
 * cache in the app files directory. Type codes 1000, 1001 and 1002 choose the cache file names;
 * other codes neither read nor write a cache. fetchData takes a listener held strongly and
 * fetchDataRef takes a weak reference; their callbacks deliver raw strings and write the cache on
 * a background thread.
 */
package com.example.csmall.business.request;

import android.util.Log;

import com.lidroid.xutils.http.client.HttpRequest;
import com.example.csmall.AppLog;
import com.example.csmall.MyApplication;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.component.net.NetworkUtil;
import com.example.csmall.model.LeftMenuListModel;
import com.example.csmall.model.mall.MallTopData;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.List;

public class MallDataHelper {
    /**
     * Returns the file contents with a newline after each line, or an empty string when the path
     * is a directory or the file is missing or unreadable, so the result is never null.
     */
    public static String readFile(final String dataType) {
        String URL = MyApplication.getInstance().getFilesDir().toString();
        URL = URL + "/" + dataType + ".txt";
        String Result = "";

        File urlFile = new File(URL);
        // Only a directory is checked here; a missing file is caught below as
        // FileNotFoundException.
        if (urlFile.isDirectory()) {
            Log.d("TestFile", "The File doesn't not exist.");
        } else {
            try {
                InputStream inputStream = new FileInputStream(urlFile);
                if (inputStream != null) {
                    InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                    BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                    String line;
                    while ((line = bufferedReader.readLine()) != null) {
                        Result += line + "\n";
                    }
                    inputStream.close();
                }
            } catch (FileNotFoundException e) {
                Log.d("TestFile", "The File doesn't not exist.");
            } catch (IOException e) {
                Log.d("TestFile", e.getMessage());
            }
        }
        return Result;
    }

    /**
     * Since readFile never returns null, a known type with no cache file still delivers an empty
     * string marked as cached; an unknown type leaves s null, and nothing is delivered.
     */
    public static void loadCachedData(int type, ResultListener<String> listener) {
        Log.d("MallDataHelper", "dataType = " + type);
        String s = null;

        switch (type) {
            case 1000:
                s = readFile("mall_top_data");
                break;
            case 1001:
                s = readFile("mall_middle_data");
                break;
            case 1002:
                s = readFile("mall_product_data");
                break;
        }
        if (s != null) {
            Log.d("MallDataHelper", "S = " + s);
            listener.onResult(true, s);
        }
    }

    /**
     * Unknown types are ignored, and nothing is written.
     */
    public static void saveCache(int type, String result) {
        String file = null;

        switch (type) {
            case 1000:
                file = "mall_top_data";
                break;
            case 1001:
                file = "mall_middle_data";
                break;
            case 1002:
                file = "mall_product_data";
                break;
        }

        if(file != null) {
            writeFile(result, file);
        }
    }

    /**
     * Uses the same lookup as loadCachedData but delivers through a weak reference, so a collected
     * listener receives nothing.
     */
    public static void loadDataRef(int type, WeakReference<ResultListener<String>> callback) {
        Log.d("MallDataHelper", "dataType = " + type);
        String s = null;

        switch (type) {
            case 1000:
                s = readFile("mall_top_data");
                break;
            case 1001:
                s = readFile("mall_middle_data");
                break;
            case 1002:
                s = readFile("mall_product_data");
                break;
        }
        if (s != null) {
            Log.d("MallDataHelper", "S = " + s);
            CallbackNotifier.notifySuccess(callback, s, true);
        }
    }

    /**
     * Online, MallRequestCallback passes the raw body on and caches it; offline, the cached copy
     * for dataType is delivered, marked as coming from the cache.
     */
    public static void fetchData(String url, int dataType, ResultListener<String> callback) {
        if (NetworkUtil.isNetworkAvailable()) {
            HttpHelper.send(HttpRequest.HttpMethod.GET, url, new MallRequestCallback(callback, url, dataType));
        } else {
            loadCachedData(dataType, callback);
        }
    }

    /**
     * Works like fetchData but holds the listener through a weak reference, using
     * MallRefreshCallback and loadDataRef.
     */
    public static void fetchDataRef(String url, int dataType, WeakReference<ResultListener<String>> callback) {
        if (NetworkUtil.isNetworkAvailable()) {
            HttpHelper.send(HttpRequest.HttpMethod.GET, url, new MallRefreshCallback(url, callback, dataType));
        } else {
            loadDataRef(dataType, callback);
        }
    }

    /**
     * Overwrites the whole file with result encoded in the platform default charset; I/O errors
     * are only printed.
     */
    public static void writeFile(final String result, final String fileName) {
        try {
            String URL = MyApplication.getInstance().getFilesDir().toString();
            URL = URL + "/" + fileName + ".txt";
            Log.d("MallDataHelper", "path = " + URL);
            File file = new File(URL);

            if (!file.exists()){
                // Creates the parent directory if needed before creating the file.
                new File(file.getParent()).mkdir();
                file.createNewFile();
            }

            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(result.getBytes());
            } finally {
                out.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static void fetchLeftMenu(WeakReference<ResultListener<LeftMenuListModel>> callback) {
        HttpHelper.send(HttpRequest.HttpMethod.GET, ApiUrls.leftMenuListUrl, new LeftMenuCallback(callback));
    }

    /**
     * Banner data is requested as type 1000, so it reads and writes the mall_top_data cache, and
     * MallBannerCallback turns the raw string into its popList entries.
     */
    public static void fetchBanner(WeakReference<ResultListener<List<MallTopData.SmallTopDataItem>>> callback) {
        AppLog.logInfo("MallDataHelper", "getBanner");
        fetchData(ApiUrls.indexTopUrl, 1000, new MallBannerCallback(callback));
    }
}
