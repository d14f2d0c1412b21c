/*
 * Loads home page entries from the server when the network is up and from the local ORMLite table
 * otherwise, delivering lists through weak listener references. fetchFirstHome wraps a single-item
 * listener around a list fetch of page 1, and saveHomeList replaces the cached table contents with
 * a new list.
 */
package com.example.csmall.business.request;

import com.lidroid.xutils.http.client.HttpRequest;
import com.example.csmall.AppLog;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.component.ReportManager;
import com.example.csmall.component.db.DatabaseManager;
import com.example.csmall.component.net.NetworkUtil;
import com.example.csmall.model.HomeFragmentInfo;
import com.j256.ormlite.dao.Dao;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.List;

public class HomeDataHelper {
    private static final ReportManager logger = ReportManager.getInstance();

    /**
     * 查询当前首页数据
     */
    public static void fetchHomeData(int index, WeakReference<ResultListener<List<HomeFragmentInfo.data>>> callback) {
        if (NetworkUtil.isNetworkAvailable()) {
            // index and a page size of 10 fill the URL format in that order.
            HttpHelper.send(HttpRequest.HttpMethod.GET, String.format(ApiUrls.imageListUrl, index, 10), new HomeDataCallback(callback));
        } else {
            // Offline, cached rows are delivered instead of sending a request.
            loadHomeCache(callback);
        }
    }

    /**
     * 查询第一条数据
     */
    public static void fetchFirstHome(WeakReference<ResultListener<HomeFragmentInfo.data>> callback) {
        final HomeListCallback taskCallback = new HomeListCallback(callback);
        // The reference also holds the wrapper strongly, so it lives as long as the request does.
        HomeDataHelper.fetchHomeData(1, new WeakReference<ResultListener<List<HomeFragmentInfo.data>>>(taskCallback) {
            @SuppressWarnings("unused")
            private final HomeListCallback strongRef = taskCallback;
        });
    }

    public static void saveHomeList(List<HomeFragmentInfo.data> list) {
        try {
            Dao<HomeFragmentInfo.data, Integer> dao =
                    DatabaseManager.getHelper().getHomeFragmentDao();

            // Old rows are removed before the inserts, so the table holds only the latest list; an
            // SQL error partway through leaves it partly filled.
            dao.executeRaw(" delete from HomeImageInfo ; ");

            for (HomeFragmentInfo.data item : list) {
                dao.create(item);
            }
        } catch (SQLException e) {
            AppLog.logError("HomeDataHelper", "", e);
        }
    }

    public static void loadHomeCache(WeakReference<ResultListener<List<HomeFragmentInfo.data>>> callback) {
        try {
            Dao<HomeFragmentInfo.data, Integer> dao = DatabaseManager.getHelper()
                    .getHomeFragmentDao();
            List<HomeFragmentInfo.data> list = dao.queryForAll();
            // A null query result sends nothing, so the listener gets neither a success nor a
            // failure.
            if (list != null)
                CallbackNotifier.notifySuccess(callback, list, true);
        } catch (SQLException e) {
            // Database errors are reported with code 0 before being logged.
            CallbackNotifier.notifyFailure(callback, 0, "缓存数据库查询出错");
            AppLog.logError("HomeDataHelper", "", e);
        }
    }
}
