/*
 * Loads product details and specifications over HTTP and keeps a local table of product images
 * keyed by codeServer. Both loads request the same product URL. CommodityCallback passes on the
 * whole data object and calls saveImageInfos, while SpecificationCallback passes on only the
 * specification. The image lookups read that table and return null when nothing is stored or a
 * query fails.
 */
package com.example.csmall.business.mall;

import android.text.TextUtils;

import com.example.csmall.AppLog;
import com.example.csmall.Util.ApiUrls;
import com.example.csmall.business.http.HttpHelper;
import com.example.csmall.business.request.ResultListener;
import com.example.csmall.component.db.DatabaseManager;
import com.example.csmall.model.mall.CommodityModel;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;

import java.lang.ref.WeakReference;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CommodityDataLoader {

    //加载商品详情数据
    public static void loadCommodity(String codeServer, WeakReference<ResultListener<CommodityModel.Data>> reference) {
        HttpHelper.get(ApiUrls.mallProductUrl + codeServer, new CommodityCallback(reference, codeServer));
    }

    //加载商品规格数据
    public static void loadSpecification(String codeServer, WeakReference<ResultListener<CommodityModel.Specification>> reference) {
        HttpHelper.get(ApiUrls.mallProductUrl + codeServer, new SpecificationCallback(reference));
    }

    /**
     * Replaces the stored images for one product: rows with this codeServer are deleted, then each
     * given image is tagged with codeServer and inserted. A SQLException is logged and ends the
     * loop, so images after the failing one are not written.
     */
    static void saveImageInfos(List<CommodityModel.ImageInfo> imageInfos, String codeServer) {
        try {
            Dao<CommodityModel.ImageInfo, Integer> dao = DatabaseManager.getHelper().getImageInfoDao();
            dao.executeRaw(" delete from ImageInfo where codeServer = ? ; ", codeServer);
            for (CommodityModel.ImageInfo imageInfo : imageInfos) {
                imageInfo.codeServer = codeServer;
                dao.create(imageInfo);
            }
        } catch (SQLException e) {
            AppLog.logError("CommodityDataHelper", "", e);
        }
    }

    /**
     * Returns the first stored image for codeServer, or null when there is none or the query
     * throws.
     */
    public static CommodityModel.ImageInfo findImageInfo(String codeServer) {
        try {
            Dao<CommodityModel.ImageInfo, Integer> dao = DatabaseManager.getHelper().getImageInfoDao();
            QueryBuilder<CommodityModel.ImageInfo, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.where().eq("codeServer", codeServer);
            List<CommodityModel.ImageInfo> imageInfos = queryBuilder.query();
            if (imageInfos == null || imageInfos.isEmpty()) {
                return null;
            }
            return imageInfos.get(0);
        } catch (SQLException e) {
            AppLog.logError("CommodityDataHelper", "", e);
            return null;
        }
    }

    public static String getImageUrl(String codeServer) {
        CommodityModel.ImageInfo imageInfo = findImageInfo(codeServer);
        return imageInfo != null ? imageInfo.imgUrl : null;
    }

    /**
     * Falls back to def_codeServer when the first lookup yields null or an empty string. If both
     * lookups miss, the result is null or empty.
     */
    public static String getImageUrlOrDefault(String codeServer, String def_codeServer) {
        String url = getImageUrl(codeServer);
        if (TextUtils.isEmpty(url)) {
            url = getImageUrl(def_codeServer);
        }
        return url;
    }

    /**
     * 获取有效参数(name和value都有值)
     */
    public static List<CommodityModel.CommodityParam> filterValidParams(List<CommodityModel.CommodityParam> params) {
        // Works on a copy, so the caller's list is left unchanged. Removing through the iterator
        // avoids a ConcurrentModificationException while filtering.
        List<CommodityModel.CommodityParam> newParams = new ArrayList<>();
        newParams.addAll(params);
        for (Iterator<CommodityModel.CommodityParam> iterator = newParams.iterator();
             iterator.hasNext();
        ) {
            CommodityModel.CommodityParam param = iterator.next();
            if (param == null) {
                iterator.remove();
                continue;
            }
            // Drops entries whose name or value is blank after trimming; for example, [(color,
            // red), (' ', x), null] keeps only (color, red).
            if (TextUtils.isEmpty(param.name.trim()) || TextUtils.isEmpty(param.value.trim())) {
                iterator.remove();
            }
        }
        return newParams;
    }

}
